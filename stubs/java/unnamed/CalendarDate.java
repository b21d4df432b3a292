// Stands in for the CalendarView library's CalendarDate (com.sch.calendar), which the project's
// code names unnamed.CalendarDate. Not served by any registry.
package unnamed;

/** A month shown by {@link com.sch.calendar.CalendarView}: its year and month (1 to 12). */
public class CalendarDate {
    private final int year;
    private final int month;

    public CalendarDate(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
