/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads an integer, giving the default for an empty string or anything that is not a number.
 */
public class IntegerDefaultAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    private final int defaultValue;

    public IntegerDefaultAdapter(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            return json.getAsInt();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
