/*
 * Contract for building fastjson deserializers and serializers for a given raw class, each against
 * the parser or serializer configuration passed in.
 */
package unnamed;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;

/**
 * 编解码Provider
 *
 */
public interface CodecProvider {

    ObjectDeserializer createDeserializer(ParserConfig config, Class type);

    ObjectSerializer createSerializer(SerializeConfig config, Class type);
}
