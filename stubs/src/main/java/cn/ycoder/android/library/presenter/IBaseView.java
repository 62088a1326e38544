/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseView {
    void showProgress(boolean show);

    <T> LifecycleTransformer<T> bindToLifecycle();

    Context context();

    interface IActivityView extends IBaseView {
    }
}
