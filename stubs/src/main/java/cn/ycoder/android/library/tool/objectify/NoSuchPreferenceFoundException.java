/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library.tool.objectify;

public class NoSuchPreferenceFoundException extends Exception {
    public NoSuchPreferenceFoundException(String key) {
        super("No preference stored under " + key);
    }
}
