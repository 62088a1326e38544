/*
 * Looks up a person's record by ID number for the info-entry screen. loadUserInfo puts the number
 * into extParam under "idCard", attaches the token of the User stored under the "user" tag, and
 * runs the lookup on an IO thread with a progress indicator shown until the stream ends.
 */
package cn.com.norronix.gsqmcb.presenter;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.model.User;
import cn.ycoder.android.library.presenter.IBaseView;
import cn.ycoder.android.library.presenter.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InfoInputPresenter extends IPresenter<InfoInputPresenter.View> {

    public InfoInputPresenter(View view) {
        super(view);
    }

    public void loadUserInfo(String idCard) {
        getView().showProgress(true);
        User user = (User) App.getInstance().getTag("user");
        Request request = new Request();
        request.token = user.token;
        request.extParam.put("idCard", idCard);
        Rebase.get().getPersonInfo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showProgress(false);
                    }
                })
                .subscribe(new Consumer<Response<Person>>() {
                    @Override
                    public void accept(Response<Person> response) throws Exception {
                        // Unlike the lookup in AddPeoplePresenter, no placeholder Person is built
                        // here: response.result reaches the view unchanged, together with the
                        // success flag and message.
                        getView().onLoadResult(response.isSuccess(), response.getMsg(), response.result);
                    }
                });
    }

    public interface View extends IBaseView.IActivityView {

        void onLoadResult(boolean success, String err, Person person);
    }
}
