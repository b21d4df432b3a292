/*
 * Turns JSON values into java.sql.Time for fastjson. deserialze either reads an inline object form
 * token by token, or lets the parser produce a value and converts it by its type. INSTANCE is a
 * shared instance for registration.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Time;

public class TimeDeserializer implements ObjectDeserializer {

    public final static TimeDeserializer INSTANCE = new TimeDeserializer();

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
        JSONLexer lexer = parser.lexer;
        // object form holding the time in millis
        if (lexer.token() == 16) {
            // The object form is read as a fixed run of tokens: an opening one, a numeric one
            // whose long value is the millis, and a closing one. Any mismatch throws a syntax
            // error.
            lexer.nextToken(4);
            if (lexer.token() != 4) {
                throw new JSONException("syntax error");
            }
            lexer.nextTokenWithColon(2);
            if (lexer.token() != 2) {
                throw new JSONException("syntax error");
            }
            long longVal = lexer.longValue();
            lexer.nextToken(13);
            if (lexer.token() != 13) {
                throw new JSONException("syntax error");
            }
            lexer.nextToken(16);
            return (T) new Time(longVal);
        }
        // Otherwise the parser produces a plain value: null returns null, and a Time is returned
        // as is.
        Object val = parser.parse();

        if (val == null) {
            return null;
        }

        if (val instanceof Time) {
            return (T) val;
        }

        // BigDecimal is checked before Number because it is also a Number; TypeUtils.longValue
        // converts it.
        if (val instanceof BigDecimal) {
            return (T) new Time(TypeUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new Time(((Number) val).longValue());
        }

        // An empty string gives null, and an ISO-8601 date gives its calendar millis. An all-digit
        // string is read as millis, so "3600000" gives Time(3600000). Anything else, including a
        // leading minus sign, goes to Time.valueOf, which accepts hh:mm:ss such as "10:15:30" and
        // otherwise throws IllegalArgumentException.
        if (val instanceof String) {
            String strVal = (String) val;
            if (strVal.length() == 0) {
                return null;
            }
            JSONScanner scanner = new JSONScanner(strVal);
            long longVal;
            if (scanner.scanISO8601DateIfMatch()) {
                longVal = scanner.getCalendar().getTimeInMillis();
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

                // A digit string too long for a long throws NumberFormatException.
                longVal = Long.parseLong((String) val);
            }
            scanner.close();
            return (T) new Time(longVal);
        }

        // Any other parsed type, such as a boolean or an array, ends in a parse error.
        throw new JSONException("parse error");
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
