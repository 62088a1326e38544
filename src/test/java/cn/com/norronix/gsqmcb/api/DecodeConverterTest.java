/*
 * Runs the factory's response converter on a URL-encoded JSON envelope and checks that the text
 * fields come back decoded and that an empty numeric field is read as 0. It then runs the
 * factory's request converter on a Version and checks that the body matches plain Gson output.
 */
package cn.com.norronix.gsqmcb.api;

import cn.com.norronix.gsqmcb.AppTest;
import cn.com.norronix.gsqmcb.api.tool.DecodeConverterFactory;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.Version;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.net.URLEncoder;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;

/** The app's converter and Gson: URL-encoded answers, numbers that can't be read. */
public class DecodeConverterTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void answersAreUrlDecodedAndBadNumbersDefault() throws Exception {
        DecodeConverterFactory factory = DecodeConverterFactory.create(MainRetrofit.GSON);
        String json = "{\"status\":0,\"msg\":\"成功 100%\",\"result\":{\"aVersion\":\"\",\"content\":\"a+b c\"}}";
        // The whole JSON string is URL-encoded before conversion, so the converter has to decode
        // the body before parsing. In "成功 100%", the space becomes "+" and the "%" becomes "%25",
        // while the "+" in "a+b c" becomes "%2B". Both texts must come back unchanged.
        Response<Version> response = (Response<Version>) factory.responseBodyConverter(
                new TypeToken<Response<Version>>(){}.getType(), new Annotation[0], null)
                .convert(ResponseBody.create(null, URLEncoder.encode(json, "UTF-8")));
        assertEquals("成功 100%", response.getMsg());
        assertEquals("a+b c", response.result.content);
        // The JSON gives aVersion as an empty string, yet 0 is expected, so the Gson in use must
        // turn an unreadable number into 0 instead of failing.
        assertEquals(0, response.result.aVersion);


        Buffer sent = new Buffer();
        ((Converter<Object, RequestBody>) factory.requestBodyConverter(Version.class, new Annotation[0], new Annotation[0], null))
                .convert(new Version()).writeTo(sent);
        // No encoding is expected on the request side.
        assertEquals(MainRetrofit.GSON.toJson(new Version()), sent.readUtf8());
    }
}
