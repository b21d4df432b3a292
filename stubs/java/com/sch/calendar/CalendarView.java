// Stands in for the CalendarView library's com.sch.calendar.CalendarView (com.sch.calendar), not
// served by any registry. Written from its one caller.
package com.sch.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sch.calendar.adapter.VagueAdapter;

import java.util.Calendar;
import java.util.Locale;

import unnamed.CalendarDate;

/**
 * A month calendar: a header with the month's title and last / next month buttons, a week-day
 * row, six weeks of day cells drawn by the {@link VagueAdapter}, and a footer. The month changes
 * through the buttons or, when dragging is on, a horizontal swipe.
 */
public class CalendarView extends LinearLayout {

    /** Told the month now shown. */
    public interface OnMonthChangedListener {
        void onMonthChanged(CalendarDate date);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView lastMonthButton;
    private final TextView nextMonthButton;
    private final TextView titleView;
    private final LinearLayout header;
    private final LinearLayout grid;
    private final FrameLayout footer;
    private final Calendar month = Calendar.getInstance();
    @SuppressWarnings("rawtypes")
    private VagueAdapter vagueAdapter;
    private OnMonthChangedListener onMonthChangedListener;
    private boolean canDrag = true;
    private boolean scaleEnable;
    private boolean showOverflowDate = true;
    private float downX;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);

        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        lastMonthButton = new TextView(context);
        lastMonthButton.setText("<");
        lastMonthButton.setOnClickListener(v -> moveMonth(-1));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        nextMonthButton = new TextView(context);
        nextMonthButton.setText(">");
        nextMonthButton.setOnClickListener(v -> moveMonth(1));
        header.addView(lastMonthButton);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(nextMonthButton);
        addView(header);

        LinearLayout weekRow = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            TextView view = new TextView(context);
            view.setText(day);
            view.setGravity(Gravity.CENTER);
            weekRow.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekRow);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        footer = new FrameLayout(context);
        addView(footer);
        refresh();
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /** Square day cells (their height follows their width) when on. */
    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
        refresh();
    }

    /** Whether cells of the previous and next month fill the first and last weeks. */
    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        refresh();
    }

    public void setNextMonthButtonVisibility(int visibility) {
        nextMonthButton.setVisibility(visibility);
    }

    public void setLastMonthButtonVisibility(int visibility) {
        lastMonthButton.setVisibility(visibility);
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    @SuppressWarnings("rawtypes")
    public VagueAdapter getVagueAdapter() {
        return vagueAdapter;
    }

    /** Sets the adapter and redraws the month with it. */
    public void setVagueAdapter(VagueAdapter<?> adapter) {
        vagueAdapter = adapter;
        refresh();
    }

    private void moveMonth(int delta) {
        month.add(Calendar.MONTH, delta);
        refresh();
        if (onMonthChangedListener != null) onMonthChangedListener.onMonthChanged(currentDate());
    }

    private CalendarDate currentDate() {
        return new CalendarDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }

    private void refresh() {
        CalendarDate date = currentDate();
        titleView.setText(String.format(Locale.CHINA, "%d年%d月", date.getYear(), date.getMonth()));
        grid.removeAllViews();
        if (vagueAdapter == null) return;
        vagueAdapter.onBindHeader(header, date);
        vagueAdapter.onBindFooter(footer);
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                View cell = inflater.inflate(vagueAdapter.getDayLayout(), row, false);
                boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                vagueAdapter.renderDay(cell, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                        day.get(Calendar.DAY_OF_MONTH));
                if (!inMonth && !showOverflowDate) cell.setVisibility(INVISIBLE);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleEnable && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int cell = MeasureSpec.getSize(widthMeasureSpec) / 7;
            for (int i = 0; i < grid.getChildCount(); i++) {
                View row = grid.getChildAt(i);
                LayoutParams lp = (LayoutParams) row.getLayoutParams();
                if (lp != null && lp.height != cell) {
                    lp.height = cell;
                    row.setLayoutParams(lp);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canDrag) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > getWidth() / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) moveMonth(dx < 0 ? 1 : -1);
            return true;
        }
        return true;
    }
}
