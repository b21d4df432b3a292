package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.u10df;
import com.alibaba.fastjson.parser.u157b;
import com.alibaba.fastjson.parser.ub2b;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Time;

/**
 * Builds java.sql.Time from an object holding millis, a number, a date string, an all-digit
 * string, or an hh:mm:ss string.
 */
public class TimeDeserializer implements ObjectDeserializer {

    public final static TimeDeserializer INSTANCE = new TimeDeserializer();

    @Override
    public <T> T deserialize(u157b parser, Type clazz, Object fieldName) {
        u10df lexer = parser.ய;
        // object form holding the time in millis
        if (lexer.ᰖ() == 16) {
            // The tokens must appear in exactly this order. Any mismatch throws "syntax error".
            lexer.ᶹ(4);
            if (lexer.ᰖ() != 4) {
                throw new JSONException("syntax error");
            }
            lexer.ᙇ(2);
            if (lexer.ᰖ() != 2) {
                throw new JSONException("syntax error");
            }
            long longVal = lexer.ᅾ();
            lexer.ᶹ(13);
            if (lexer.ᰖ() != 13) {
                throw new JSONException("syntax error");
            }
            lexer.ᶹ(16);
            return (T) new Time(longVal);
        }
        Object val = parser.ሷ();

        if (val == null) {
            return null;
        }

        if (val instanceof Time) {
            return (T) val;
        }

        if (val instanceof BigDecimal) {
            return (T) new Time(NumberUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new Time(((Number) val).longValue());
        }

        if (val instanceof String) {
            String strVal = (String) val;
            // An empty string gives null instead of an error.
            if (strVal.length() == 0) {
                return null;
            }
            ub2b scanner = new ub2b(strVal);
            // A string the scanner reads as a date comes first. Otherwise an all-digit string is
            // taken as millis, e.g. "3600000". Anything else goes to Time.valueOf, which throws
            // for text that is not hh:mm:ss.
            long longVal;
            if (scanner.ጇ()) {
                longVal = scanner.ᤐ().getTimeInMillis();
            } else {
                boolean isMillis = true;
                for (int i = 0; i < strVal.length(); ++i) {
                    char ch = strVal.charAt(i);
                    if (ch < '0' || ch > '9') {
                        isMillis = false;
                        break;
                    }
                }

                if (!isMillis) {
                    scanner.close();
                    return (T) Time.valueOf(strVal);
                }

                // A digit string outside the long range throws NumberFormatException.
                longVal = Long.parseLong((String) val);
            }
            scanner.close();
            return (T) new Time(longVal);
        }

        // Any other value type, such as a boolean, is rejected.
        throw new JSONException("parse error");
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
