/*
 * Converter factory for Retrofit that builds converters from one shared Gson. Outgoing bodies are
 * serialised to JSON unchanged. Incoming bodies are read whole, percent-decoded as UTF-8 and only
 * then parsed.
 */
package cn.com.norronix.gsqmcb.api.tool;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URLDecoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Sends request bodies as Gson JSON, and reads answers whose whole body is URL-encoded (UTF-8)
 * JSON.
 */
public class DecodeConverterFactory extends Converter.Factory {
    /**
     * The content type attached to every request body this factory creates.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    /**
     * Private, so instances come only from create.
     */
    private DecodeConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static DecodeConverterFactory create(Gson gson) {
        return new DecodeConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // Reads the entire body into memory before decoding. URLDecoder also turns
                    // each '+' into a space, so '%2B' is the way to get a literal plus. A
                    // malformed '%' escape throws IllegalArgumentException rather than
                    // IOException.
                    return gson.fromJson(URLDecoder.decode(value.string(), "UTF-8"), type);
                } finally {
                    // Runs even when decoding or parsing throws, so the body is always released.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // No URL encoding on this side: the request body is the plain Gson JSON of value.
                return RequestBody.create(JSON, gson.toJson(value));
            }
        };
    }
}
