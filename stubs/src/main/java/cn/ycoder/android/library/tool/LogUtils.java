/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library.tool;

import android.util.Log;

import cn.ycoder.android.library.BaseApplication;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        if (BaseApplication.debug) {
            Log.d(TAG, msg);
        }
    }
}
