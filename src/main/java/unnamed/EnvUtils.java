/*
 * verifyStrings has an empty body and returns normally; the static block creates values it does
 * not keep.
 */
package unnamed;

public class EnvUtils {
    public static void verifyStrings(String... param) throws Exception {
    }

    static {
        System.getProperty("line.separator");
        new ThreadLocal<Integer>() {
            @Override
            protected Integer initialValue() {
                return 0;
            }
        };
    }
}
