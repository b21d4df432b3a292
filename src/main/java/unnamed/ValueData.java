/*
 * Holds a string value and an int code, with an expiry timestamp in epoch milliseconds.
 */
package unnamed;

public class ValueData {
    public String value;
    public int code;
    public long expired;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 1000*60*60*24 = 86,400,000 ms fits in an int, so expiry is exactly 24 hours after
        // construction.
        this.expired = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }

}
