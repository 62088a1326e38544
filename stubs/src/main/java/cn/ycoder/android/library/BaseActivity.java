/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ycoder.android.library.presenter.IBaseView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity with a lifecycle for RxJava calls and a progress dialog for presenters.
 */
public class BaseActivity extends RxAppCompatActivity implements IBaseView.IActivityView {
    private ProgressDialog progressDialog;

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("加载中…");
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public Context context() {
        return this;
    }
}
