/*
 * Asks the server for the latest app version and hands the outcome to the view. load shows
 * progress and adds the stored user's token only when one exists. It passes the request through
 * the view's lifecycle transformer, then hides progress in doFinally. The consumer forwards the
 * success flag, message and Version to onVersionResult.
 */
package cn.com.norronix.gsqmcb.presenter;

import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.model.Version;
import cn.ycoder.android.library.BaseApplication;
import cn.ycoder.android.library.presenter.IBaseView;
import cn.ycoder.android.library.presenter.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * <p>
 * 用于获取最新版本信息
 */
public class VersionPresenter extends IPresenter<VersionPresenter.View> {

    public VersionPresenter(View view) {
        super(view);
    }

    public void load() {

        getView().showProgress(true);

        Request request = new Request();

        User user = (User) BaseApplication.getInstance().getTag("user");
        // With no stored user, the request goes out without a token, so this also works before
        // login.
        if (user != null) {
            request.extParam.put("token", user.token);
        }

        // The view's bindToLifecycle transformer is applied before results are switched to the
        // main thread for the callbacks below.
        Rebase.get().latestVersion(request)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showProgress(false);
                    }
                })
                .subscribe(new Consumer<Response<Version>>() {
                    @Override
                    public void accept(@NonNull Response<Version> response) throws Exception {
                        // response.result is passed through unchanged and can be null.
                        getView().onVersionResult(response.isSuccess(), response.getMsg(), response.result);
                    }
                });
    }

    public interface View extends IBaseView {
        void onVersionResult(boolean b, String msg, Version version);
    }
}
