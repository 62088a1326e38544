/*
 * Prepares the edit form for an existing person's details and submits the changes. loadForm turns
 * a Person into form items prefilled with its values, then passes both the items and the Person it
 * actually used to the view. submit sends the edited map with the stored user's token and reports
 * success and message back. The submit call runs on an IO thread and keeps a progress indicator
 * visible until the stream ends.
 */
package cn.com.norronix.gsqmcb.presenter;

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
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.ycoder.android.library.presenter.IBaseView;
import cn.ycoder.android.library.presenter.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.drakeet.multitype.Items;

public class InfoModifyPresenter extends IPresenter<InfoModifyPresenter.View> {

    public InfoModifyPresenter(View view) {
        super(view);
    }

    public void loadForm(Person p) {
        // A person whose status is "11" is not edited here: a short toast is shown and the form is
        // rebuilt from a blank Person, so every field opens empty. Passing a Person with status
        // "11" and a name set gives the view items with no prefilled values, together with that
        // blank Person.
        if(p!=null && "11".equals(p.status)){
            ToastUtils.showShort("该人员已复核");
            p = new Person();
        }
        // Both this null case and the status case leave p non-null, which the item constructors
        // below rely on when reading its fields.
        if (p == null) {
            p = new Person();
        }

        Items items = new Items();

        items.add(new Title("人员基本信息"));
        items.add(new FormScan(true, "idCard", "身份证号码：", p.idCard, "请输入身份证号"));
        items.add(new FormInput(true, "name", "姓 名：", p.name, "请输入姓名", false));
        items.add(new FormSex(false, "sex", "性 别：", p.sex));
        items.add(new FormChoose(true, "aac012", "个人身份：", p.aac012, KeyValue.getIdentityType()));
        items.add(new FormInput(true, "phone", "手机号码：", p.phone, "请输入正确的手机号码"));
        items.add(new FormInput(false, "zipcode", "邮 编：", p.zipcode, ""));
        items.add(new FormInput(true, "address", "户口所在地详细地址：", p.address, "请输入户口所在地详细地址"));

        // The view gets p after any replacement above, which may be a fresh blank Person rather
        // than the argument.
        getView().onFormResult(items,p);
    }

    public void submit(Map<String, Object> params) {
        getView().showProgress(true);
        User user = (User) App.getInstance().getTag("user");
        Request request = new Request();
        request.extParam.putAll(params);
        request.token = user.token;
        Rebase.get().modifyInfo(request)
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

        void onFormResult(Items items,Person p);

        void onSubmitResult(boolean success, String msg);
    }
}
