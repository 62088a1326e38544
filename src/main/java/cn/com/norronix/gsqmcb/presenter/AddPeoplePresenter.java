/*
 * Builds the new-person registration form, looks up an existing person by ID number, and submits
 * the filled form to the server. loadForm hands the view a ready list of form items, while
 * loadUserInfo and submit each send a Request carrying the token of the User stored under the
 * "user" tag, so a login must have stored that user first. Both network calls run on an IO thread,
 * report back on the main thread, and keep a progress indicator shown until the stream ends.
 */
package cn.com.norronix.gsqmcb.presenter;

import android.text.InputType;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.Country;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.multitype.FormChoose;
import cn.com.norronix.gsqmcb.multitype.model.FormDate;
import cn.com.norronix.gsqmcb.multitype.model.FormInput;
import cn.com.norronix.gsqmcb.multitype.model.FormMulti;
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

public class AddPeoplePresenter extends IPresenter<AddPeoplePresenter.View> {

    public AddPeoplePresenter(View view) {
        super(view);
    }

    /**
     * The view receives the items in the order they are added here, so moving a call moves that
     * field in the form; the country and nation choice lists are read from "country.json" and
     * "nation.json" through the view's context.
     */
    public void loadForm() {
        Items items = new Items();
        FormChoose formChoose = new FormChoose(true, "aac161", "国 家：", Country.getCountries(getView().context(), "country.json"));
        // Presetting both the code and the display text makes the country field open on "CHN" /
        // "中国" instead of empty; the two must be changed together so the shown label matches the
        // submitted code.
        formChoose.valueCode = "CHN";
        formChoose.value = "中国";
        items.add(new Title("新增人员基本信息"));
        items.add(new FormScan(true, "aac147", "身份证号码：", "请输入正确的身份证号码"));
        items.add(formChoose);

        //姓名
        items.add(new FormInput(true, "aac003", "姓 名："));
        //性别
        items.add(new FormSex(true, "aac004", "性 别："));
        //个人身份
        items.add(new FormChoose(true, "aac012", "个人身份：", KeyValue.getIdentityType()));

        //民族
        items.add(new FormChoose(true, "aac005", "民 族：", Country.getCountries(getView().context(), "nation.json")));
        //婚姻状况
        items.add(new FormChoose(true, "aac017", "婚姻状况：", KeyValue.getMarryInfo()));
        //出生年月
        items.add(new FormDate(true, "aac006", "出生年月："));
        //手机号码
        items.add(new FormInput(true, "aac067", "手机号码：", "", "请输入正确的手机号码", InputType.TYPE_CLASS_PHONE));

        //联系电话
        items.add(new FormInput(false, "aae005", "联系电话："));

        // This single item carries three field codes joined by hyphens in one key and has an empty
        // label.
        items.add(new FormMulti(true, "aac154-aab301-aac010", ""));
        getView().onFormResult(items);
    }

    /**
     * Form values go into extParam while the token travels in its own field; the view gets only
     * the success flag and message.
     */
    public void submit(Map<String, Object> params) {
        getView().showProgress(true);
        User user = (User) App.getInstance().getTag("user");
        Request request = new Request();
        request.extParam.putAll(params);
        request.token = user.token;
        // subscribeOn moves the request onto an IO thread, and observeOn delivers the response,
        // and the doFinally placed after it, on the main thread where the view can be touched.
        Rebase.get().addPeople(request)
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

    /**
     * idCard is final because the subscriber below closes over it to build a placeholder Person.
     */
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
                        Person person = response.result;
                        // When the server returns no person, a blank Person holding only the
                        // queried ID number is sent instead, so the view always gets a non-null
                        // person; a lookup of an unknown number X yields a Person whose idCard is
                        // X and whose other fields are unset.
                        if (response.result == null) {
                            person = new Person();
                            person.idCard = idCard;
                        }
                        getView().onPersonResult(response.isSuccess(), response.getMsg(), person);
                    }
                });
    }

    public interface View extends IBaseView.IActivityView {

        void onFormResult(Items items);

        void onPersonResult(boolean success, String msg, Person p);

        void onSubmitResult(boolean success, String msg);
    }
}
