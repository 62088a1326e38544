/*
 * Stand-in for the app's base library (cn.ycoder.android.library): the app registers none.
 */
package cn.ycoder.android.library.route;

public interface UriReplaceService {
}
