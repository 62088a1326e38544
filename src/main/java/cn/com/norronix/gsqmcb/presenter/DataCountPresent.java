/*
 * Fetches summary counts for the logged-in user and hands them to the view. load sends a Request
 * carrying only the token of the User stored under the "user" tag, runs the call on an IO thread,
 * and shows a progress indicator until the stream ends, hiding it on the main thread.
 */
package cn.com.norronix.gsqmcb.presenter;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.DataCount;
import cn.com.norronix.gsqmcb.model.User;
import cn.ycoder.android.library.presenter.IBaseView;
import cn.ycoder.android.library.presenter.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DataCountPresent extends IPresenter<DataCountPresent.View> {

    public DataCountPresent(View view) {
        super(view);
    }

    public void load() {
        getView().showProgress(true);
        User user = (User) App.getInstance().getTag("user");
        Request request = new Request();
        request.token = user.token;
        Rebase.get().getDataCount(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showProgress(false);
                    }
                })
                .subscribe(new Consumer<Response<DataCount>>() {
                    @Override
                    public void accept(Response<DataCount> response) throws Exception {
                        // The view receives the success flag, the message and the raw result
                        // together, and decides from the flag whether dataCount is usable.
                        getView().onLoadResult(response.isSuccess(), response.getMsg(), response.result);
                    }
                });
    }

    public interface View extends IBaseView.IActivityView {

        void onLoadResult(boolean success, String msg, DataCount dataCount);
    }
}
