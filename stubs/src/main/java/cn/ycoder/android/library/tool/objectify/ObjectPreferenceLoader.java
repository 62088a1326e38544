/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library.tool.objectify;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps one object as JSON in SharedPreferences under its key.
 */
public class ObjectPreferenceLoader {
    private static final String FILE = "objectify";
    private final SharedPreferences preferences;
    private final String key;
    private final Class<?> type;
    private final Gson gson = new Gson();

    public ObjectPreferenceLoader(Context context, String key, Class<?> type) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        this.key = key;
        this.type = type;
    }

    public Object load() throws NoSuchPreferenceFoundException {
        String json = preferences.getString(key, null);
        if (json == null) {
            throw new NoSuchPreferenceFoundException(key);
        }
        return gson.fromJson(json, type);
    }

    public void save(Object object) {
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    public void remove() {
        preferences.edit().remove(key).apply();
    }
}
