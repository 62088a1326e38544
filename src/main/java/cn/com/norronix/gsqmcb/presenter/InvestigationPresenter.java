/*
 * Drives the investigation-registration screen: it builds the person form, fetches an existing
 * person by ID number, and submits the completed form. loadForm starts from a blank Person so
 * every field opens empty, loadUserInfo reports the server's Person back to the view, and submit
 * sends the edited map. Both network methods attach the token of the User stored under the "user"
 * tag, run the call on an IO thread, report on the main thread, and keep a progress indicator
 * shown until the stream ends.
 */
package cn.com.norronix.gsqmcb.presenter;

import android.text.InputType;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.multitype.FormChoose;
import cn.com.norronix.gsqmcb.multitype.model.FormInput;
import cn.com.norronix.gsqmcb.multitype.model.FormScan;
import cn.com.norronix.gsqmcb.multitype.model.FormSex;
import cn.com.norronix.gsqmcb.multitype.model.Title;
import cn.ycoder.android.library.presenter.IBaseView;
import cn.ycoder.android.library.presenter.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.drakeet.multitype.Items;

public class InvestigationPresenter extends IPresenter<InvestigationPresenter.View> {

    public InvestigationPresenter(View view) {
        super(view);
    }

    /**
     * The public entry point always uses a fresh Person, so the form never opens with values left
     * from an earlier lookup.
     */
    public void loadForm() {
        loadForm(new Person());
    }

    /**
     * Each item is seeded from the matching Person field; since the only caller passes a newly
     * constructed Person, those values come from its initial state.
     */
    private void loadForm(Person p) {
        Items items = new Items();

        items.add(new Title("人员基本信息"));
        items.add(new FormScan(true, "idCard", "身份证号码：", p.idCard, "请输入正确的身份证号码"));
        items.add(new FormInput(true, "name", "姓 名：", p.name, "", false));
        items.add(new FormSex(true, "sex", "性 别：", p.sex));
        items.add(new FormChoose(true, "aac012", "个人身份：", p.aac012, KeyValue.getIdentityType()));
        // InputType.TYPE_CLASS_PHONE requests phone-number keyboard entry for this field only.
        items.add(new FormInput(true, "phone", "手机号码：", p.phone, "请输入正确的手机号码", InputType.TYPE_CLASS_PHONE));
        items.add(new FormInput(false, "zipcode", "邮 编：", p.zipcode, ""));
        items.add(new FormInput(true, "address", "户口所在地详细地址：", p.address, ""));

        getView().onFormResult(items);
    }

    public void loadUserInfo(final String idCard) {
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
                        // response.result is forwarded as is, so the view receives whatever the
                        // server returned, including null when there is no person;
                        // AddPeoplePresenter substitutes a placeholder at this point instead.
                        getView().onPersonResult(response.isSuccess(), response.getMsg(), response.result);
                    }
                });
    }

    /**
     * Params are copied into extParam and the token is set separately; only the success flag and
     * message reach the view.
     */
    public void submit(Map<String, Object> params) {
        getView().showProgress(true);
        User user = (User) App.getInstance().getTag("user");
        Request request = new Request();
        request.extParam.putAll(params);
        request.token = user.token;
        Rebase.get().investigationRegister(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showProgress(false);
                    }
                })
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        getView().onSubmitResult(response.isSuccess(), response.getMsg());
                    }
                });
    }

    public interface View extends IBaseView.IActivityView {

        void onFormResult(Items items);

        void onPersonResult(boolean success, String err, Person p);

        void onSubmitResult(boolean success, String msg);
    }
}
