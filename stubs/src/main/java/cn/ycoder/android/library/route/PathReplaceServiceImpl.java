/*
 * Stand-in for the app's base library (cn.ycoder.android.library): only named by the ARouter
 * provider table, used by nothing in this app.
 */
package cn.ycoder.android.library.route;

public class PathReplaceServiceImpl {
}
