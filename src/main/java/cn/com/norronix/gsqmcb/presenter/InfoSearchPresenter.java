/*
 * Searches the person list with caller-supplied filters and returns the first page to the view.
 * The logged-in User is read once when the presenter is constructed, so a user must already be
 * stored under the "user" tag at that point.
 */
package cn.com.norronix.gsqmcb.presenter;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.Person2;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.store.constant.AppConstant;
import cn.ycoder.android.library.presenter.IBaseView;
import cn.ycoder.android.library.presenter.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class InfoSearchPresenter extends IPresenter<InfoSearchPresenter.View> {

    User user = (User) App.getInstance().getTag("user");

    public InfoSearchPresenter(View view) {
        super(view);
    }

    /**
     * The caller's map is modified in place: "page" is always forced to "1" and "count" is set to
     * AppConstant.PAGE_COUNT, replacing any values it already held.
     */
    public void loadUserInfo(Map<String,String> params) {
        params.put("page", "1");
        params.put("count", String.valueOf(AppConstant.PAGE_COUNT));

        Request request = new Request();
        request.token = user.token;
        request.extParam.putAll(params);
        Rebase.get().getPersonList(request)
                .compose(getView().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<List<Person2>>>() {
                    @Override
                    public void accept(Response<List<Person2>> listResponse) throws Exception {
                        getView().onLoadResult(listResponse.isSuccess(), listResponse.getMsg(), listResponse.result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors arriving through the stream are reported as a failed load with
                        // the exception's message and a null list, so the view handles both
                        // outcomes through the same callback.
                        getView().onLoadResult(false, throwable.getMessage(), null);
                    }
                });
    }

    public void loadMore() {

    }

    public interface View extends IBaseView.IActivityView {

        void onLoadResult(boolean success, String msg, List<Person2> list);
    }
}
