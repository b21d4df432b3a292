/*
 * Registers as a JAX-RS body reader and writer for every media type. isReadable and isWriteable
 * return true for any type, so the runtime may choose this provider for any entity, and readFrom
 * or writeTo then throw UnsupportedOperationException. getSize returns -1, the JAX-RS value for an
 * unknown length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

@Consumes("*/*")
@Produces("*/*")
@Provider
public class JsonMessageProvider implements MessageBodyReader<Object>, MessageBodyWriter<Object> {

	@Deprecated
	protected com.alibaba.fastjson.serializer.SerializerFeature[] serializers;

	static {
		Class<StreamingOutput> streamingOutputClass = StreamingOutput.class;
		Class<Response> responseClass = Response.class;
	}

	/**
	 * Sets serializers to an empty array. The charset lookup and the JsonProviderConfig are
	 * created and then discarded, as are the class references in the static block.
	 */
	public JsonMessageProvider() {
		Charset.forName("UTF-8");
		serializers = new com.alibaba.fastjson.serializer.SerializerFeature[0];
		new JsonProviderConfig();
	}

	// writing is not implemented
	@Override
	public void writeTo(Object obj, Class<?> type, Type genericType, Annotation[] annotations,
                        MediaType mediaType, MultivaluedMap<String, Object> headers, OutputStream entity)
			throws IOException, WebApplicationException {
		throw new UnsupportedOperationException();
	}

	public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		return true;
	}

	// reading is not implemented
	@Override
	public Object readFrom(Class<Object> clazz, Type type, Annotation[] annotations, MediaType mediaType,
                           MultivaluedMap<String, String> headers, InputStream in) throws IOException, WebApplicationException {
		throw new UnsupportedOperationException();
	}

	public long getSize(Object t, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		return -1;
	}

	public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		return true;
	}
}
