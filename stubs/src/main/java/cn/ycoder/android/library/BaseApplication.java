/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library;

import android.app.Application;
import android.content.Context;

import cn.ycoder.android.library.route.UriReplaceService;
import cn.ycoder.android.library.store.AppTagStore;
import cn.ycoder.android.library.tool.ActivitiesManager;

/**
 * Keeps the single application instance, its tag store and the list of open activities.
 */
public abstract class BaseApplication extends Application {
    public static boolean debug;
    private static BaseApplication instance;
    private AppTagStore appTagStore;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appTagStore = initAppTag(this);
        registerActivityLifecycleCallbacks(ActivitiesManager.getInstance());
        onlyInit();
    }

    public abstract void onlyInit();

    public abstract AppTagStore initAppTag(Context context);

    public abstract UriReplaceService[] getUriReplaceService();

    public Object getTag(String key) {
        return appTagStore.getTag(key);
    }

    public void setTag(String key, Object value) {
        appTagStore.setTag(key, value);
    }
}
