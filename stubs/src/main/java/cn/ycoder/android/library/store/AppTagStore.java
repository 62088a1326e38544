/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library.store;

/**
 * Application-wide tags, read and written through BaseApplication.
 */
public interface AppTagStore {
    Object getTag(String key);

    void setTag(String key, Object value);
}
