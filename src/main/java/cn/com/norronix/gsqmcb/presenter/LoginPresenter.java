/*
 * Signs a user in and keeps the resulting User for the rest of the app. login puts the account and
 * password into extParam. On a successful response it stores the returned User under the "user"
 * tag, from which the other presenters read their token. A progress indicator is shown until the
 * stream ends, and the view receives only the success flag and message.
 */
package cn.com.norronix.gsqmcb.presenter;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.User;
import cn.ycoder.android.library.presenter.IBaseView;
import cn.ycoder.android.library.presenter.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class LoginPresenter extends IPresenter<LoginPresenter.View> {

    public LoginPresenter(View view) {
        super(view);
    }

    public void login(final String account, final String password) {
        getView().showProgress(true);
        Request request = new Request();
        request.extParam.put("account", account);
        request.extParam.put("password", password);
        Rebase.get().login(request)
                .compose(getView().bindToLifecycle())
                .doOnNext(new Consumer<Response<User>>() {
                    @Override
                    public void accept(@NonNull Response<User> userResponse) throws Exception {
                        if (userResponse.isSuccess()) {
                            User u = userResponse.result;
                            u.account = account;
                            u.password = password;
                            App.getInstance().setTag("user", u);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showProgress(false);
                    }
                })
                .subscribe(new Consumer<Response<User>>() {
                    @Override
                    public void accept(@NonNull Response<User> userResponse) throws Exception {
                        getView().onLoginResult(userResponse.isSuccess(), userResponse.getMsg());
                    }
                });
    }

    public interface View extends IBaseView {

        void onLoginResult(boolean success, String msg);
    }
}
