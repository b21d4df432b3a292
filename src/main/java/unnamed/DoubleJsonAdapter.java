/*
 * Gson adapter for Double. It writes values unchanged. When reading, it maps blank or "null" text
 * to 0 and normalizes other numbers through BigDecimal.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DoubleJsonAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        double value = 0;
        try {
            // Unparseable text such as "abc" throws inside the try; the error is printed and the
            // value stays 0.
            if (!json.getAsString().equals("") && !json.getAsString().equals("null")) {
                value = json.getAsDouble();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // BigDecimal takes the exact double, and trailing zeros are stripped before it is turned
        // back into plain text; e.g. 100.0 becomes "100" and then 100.0.
        String strValue = new BigDecimal(value).stripTrailingZeros().toPlainString();
        try {
            return Double.valueOf(strValue);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
