/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library.tool;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.ycoder.android.library.BaseApplication;

public class AppUtils {

    /**
     * The versionCode of the installed app's manifest, or -1 when it can't be read.
     */
    public static int getAppVersionCode() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
