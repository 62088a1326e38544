/*
 * Holds app-wide tags in an in-memory map and also persists the "user" tag through
 * ObjectPreferenceLoader. setTag writes the user through to preferences. getTag falls back to the
 * saved preference when the map has no user.
 */
package cn.com.norronix.gsqmcb.store;

import android.content.Context;

import cn.com.norronix.gsqmcb.model.User;
import cn.ycoder.android.library.store.AppTagStore;
import cn.ycoder.android.library.tool.objectify.NoSuchPreferenceFoundException;
import cn.ycoder.android.library.tool.objectify.ObjectPreferenceLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局标志共享
 */

public class AppStore implements AppTagStore {
    /**
     * 登录用户信息
     */
    public static final String TAG_USER = "user";

    public static final String TAG_HISTORY_POSTCARD = "historyPostcard";

    /**
     * In-memory tag values, which last only as long as this AppStore instance.
     */
    private Map<String, Object> map = new HashMap<>();


    private ObjectPreferenceLoader userLoader;

    public AppStore(Context context) {
        userLoader = new ObjectPreferenceLoader(context, TAG_USER, User.class);
    }

    @Override
    public Object getTag(String pKey) {
        Object obj = map.get(pKey);
        // Only the user tag falls back to preferences. A loaded user is not put into the map, so
        // each call reloads it until setTag stores one. A missing preference is printed and null
        // is returned.
        if (TAG_USER.equals(pKey) && obj == null) {
            try {
                obj = userLoader.load();
            } catch (NoSuchPreferenceFoundException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    @Override
    public void setTag(String pKey, Object pObject) {
        if (TAG_USER.equals(pKey)) {
            // Setting the user to null removes the saved preference. The map also keeps null, so
            // getTag goes to the loader again.
            if (pObject == null) {
                userLoader.remove();
            } else {
                userLoader.save(pObject);
            }
        }
        map.put(pKey, pObject);
    }
}
