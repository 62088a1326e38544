/*
 * Base request body with an auth token, a source that defaults to "android", and an extParam map
 * that starts out empty.
 */
package cn.com.norronix.gsqmcb.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Request {
    public String token; // Authorization token
    public String source = "android";
    @SerializedName("extParam")
    public Map<String, Object> extParam = new HashMap<>();
}
