/*
 * Stand-in for the app's base library (cn.ycoder.android.library): only named by the ARouter
 * route table, started by nothing in this app.
 */
package cn.ycoder.android.library;

public class SimpleActivity extends BaseActivity {
}
