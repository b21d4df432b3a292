/*
 * fastjson serializer and deserializer for Optional, OptionalInt, OptionalLong and OptionalDouble.
 * Reading parses the wrapped value and wraps it, turning a null result into the empty form.
 * Writing unwraps the value, writes JSON null for null or absent input, and throws JSONException
 * for any other type. One shared instance is exposed.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.util.TypeUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

public class OptionalCodec implements ObjectSerializer, ObjectDeserializer {
    public static OptionalCodec INSTANCE = new OptionalCodec();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object arg2) {
        // The three primitive optionals are matched by exact class; any other type is treated as
        // an Optional of some element type.
        if (type == OptionalInt.class) {
            // A null after casting becomes OptionalInt.empty() instead of being unboxed; the long
            // and double branches follow the same pattern.
            Integer value = TypeUtils.castToInt(parser.parseObject(Integer.class));
            if (value == null) {
                return (T) OptionalInt.empty();
            }
            return (T) OptionalInt.of(value);
        } else if (type == OptionalLong.class) {
            Long value = TypeUtils.castToLong(parser.parseObject(Long.class));
            if (value == null) {
                return (T) OptionalLong.empty();
            }
            return (T) OptionalLong.of(value);
        } else if (type == OptionalDouble.class) {
            Double value = TypeUtils.castToDouble(parser.parseObject(Double.class));
            if (value == null) {
                return (T) OptionalDouble.empty();
            }
            return (T) OptionalDouble.of(value);
        } else {
            // Asks TypeUtils for the element type inside the Optional so the parser reads that
            // type directly.
            Type itemType = TypeUtils.unwrapOptional(type);
            Object value = parser.parseObject(itemType);
            // In this branch a null parse result becomes Optional.empty(), so the caller never
            // gets a null reference.
            if (value == null) {
                return (T) Optional.empty();
            } else {
                return (T) Optional.of(value);
            }
        }
    }

    @Override
    public int getFastMatchToken() {
        // Reports the token the parser may match quickly before calling deserialze.
        return 12;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // A null reference and an empty optional both come out as JSON null.
        if (object == null) {
            serializer.writeNull();
            return;
        }
        if (object instanceof Optional) {
            Optional optVal = (Optional) object;
            // An empty Optional hands null to serializer.write instead of calling writeNull
            // directly.
            Object objVal = optVal.isPresent() ? optVal.get() : null;
            serializer.write(objVal);
        } else if (object instanceof OptionalDouble) {
            OptionalDouble optVal = (OptionalDouble) object;
            if (optVal.isPresent()) {
                serializer.write(optVal.getAsDouble());
            } else {
                serializer.writeNull();
            }
        } else if (object instanceof OptionalInt) {
            OptionalInt optVal = (OptionalInt) object;
            if (optVal.isPresent()) {
                // Int and long values go straight to the output writer, while the double branch
                // goes through serializer.write.
                serializer.out.writeInt(optVal.getAsInt());
            } else {
                serializer.writeNull();
            }
        } else if (object instanceof OptionalLong) {
            OptionalLong optVal = (OptionalLong) object;
            if (optVal.isPresent()) {
                serializer.out.writeLong(optVal.getAsLong());
            } else {
                serializer.writeNull();
            }
        } else {
            // Reached only when this codec is asked to write a type outside the four handled
            // above.
            throw new JSONException("not support optional : " + object.getClass());
        }
    }

}
