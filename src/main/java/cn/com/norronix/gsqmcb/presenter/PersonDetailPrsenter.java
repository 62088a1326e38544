/*
 * Fetches one person's record by ID card number with the logged-in user's token, then turns it
 * into a list of display rows for the view. loadUserInfo shows progress and sends the request. For
 * each response, it builds a Title followed by label/value rows, using the private helpers to turn
 * stored codes and JSON place objects into readable text. The progress indicator is hidden in
 * doFinally, and the view then gets onLoadResult with the response's success flag, message and
 * rows.
 */
package cn.com.norronix.gsqmcb.presenter;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.model.interf.IWheel;
import cn.com.norronix.gsqmcb.multitype.model.Sncbd;
import cn.com.norronix.gsqmcb.multitype.model.Title;
import cn.com.norronix.gsqmcb.multitype.model.Ycbqk;
import cn.ycoder.android.library.presenter.IBaseView;
import cn.ycoder.android.library.presenter.IPresenter;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class PersonDetailPrsenter extends IPresenter<PersonDetailPrsenter.View> {


    public PersonDetailPrsenter(View view) {
        super(view);
    }

    public void loadUserInfo(String idcard) {
        getView().showProgress(true);

        Request request = new Request();
        // Reading user.token directly assumes a User is already stored under the "user" tag.
        User user = (User) App.getInstance().getTag("user");
        request.token = user.token;
        request.extParam.put("idCard", idcard);

        // subscribeOn moves the request to the io scheduler, while observeOn delivers doFinally
        // and the consumer on the main thread so they can touch the view.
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
                        Items items = new Items();
                        if (response.result != null) {
                            // Code table shared by the in-province and out-of-province
                            // insurance-type rows; for example "390" resolves to 医疗.
                            List<KeyValue> mList = new ArrayList<KeyValue>();
                            mList.add(new KeyValue("170", "养老"));
                            mList.add(new KeyValue("390", "医疗"));
                            mList.add(new KeyValue("410", "工伤"));
                            mList.add(new KeyValue("210", "失业"));
                            mList.add(new KeyValue("510", "生育"));
                            Person person = response.result;
                            // Substituting an empty Ycbqk lets the rows below read its fields
                            // without a separate null check.
                            if (person.ycbqk == null) {
                                person.ycbqk = new Ycbqk();
                            }
                            // Rows are added in the order the view displays them.
                            items.add(new Title("个人信息查询"));
                            items.add(new KeyValue("公民身份号码：", person.idCard));
                            items.add(new KeyValue("姓 名：", person.name));
                            items.add(new KeyValue("个人身份：", KeyValue.getIdentityTypeByCode(person.aac012)));
                            // Only a sex code of "1" shows 男; every other value shows 女.
                            items.add(new KeyValue("性 别：", person.sex.equals("1") ? "男" : "女"));
                            items.add(new KeyValue("手机号码：", person.phone));
                            items.add(new KeyValue("邮 编：", person.zipcode));
                            items.add(new KeyValue("地 址：", person.address));
                            items.add(new KeyValue("未参保原因：", getWcbyy(person.wcbyy)));
                            // Only an exact match against an id in mList gives a label; any other
                            // code, including null, gives "".
                            items.add(new KeyValue("省内参保险种：", getValueFromCode(person.ycbqk.sncbxz, mList)));
                            items.add(new KeyValue("省 内 参 保 地：", getSncbdStr(person)));
                            items.add(new KeyValue("省外参保险种：", getValueFromCode(person.ycbqk.swcnxz, mList)));
                            items.add(new KeyValue("省 外参 保 地：", getSwcbdStr(person)));
                            items.add(new KeyValue("调查人员：", person.creator));
                            items.add(new KeyValue("备注：", person.remark));
                        }

                        // This also runs when result is null, so the view then receives an empty
                        // Items together with the server's message.
                        getView().onLoadResult(response.isSuccess(), response.getMsg(), items);
                    }
                });
    }

    /**
     * 是否参保
     */
    private String getCb(Person person) {
        // Returns 是 only for a cjylbz of "1", 否 for any other value including null, and "" when
        // ycbqk is absent.
        if (person.ycbqk != null) {
            if ("1".equals(person.ycbqk.cjylbz)) {
                return "是";
            } else {
                return "否";
            }
        }
        return "";
    }

    /**
     * 通过id从集合中获取相应的名称
     *
     * @param id     id
     * @param list   集合
     */
    private String getValueFromCode(String id, List<? extends IWheel> list) {

        // Linear scan where the first matching id wins, so with duplicate ids the earlier entry's
        // name is used.
        for (IWheel wheel : list) {
            if (wheel.getId().equals(id)) {
                return wheel.getName();
            }
        }
        return "";
    }

    /**
     * 获取省内参保地名称
     */
    private String getSncbdStr(Person person) {
        // The stored object is converted to its string form and parsed back as JSON into Sncbd;
        // Gson returns null for empty input, which yields "".
        Sncbd object = new Gson().fromJson(person.ycbqk.sncbd.toString(), Sncbd.class);
        if (object == null)
            return "";
        // For example, province "A" and city "B" give "A-B", and province "A" alone gives "A".
        if (object.province != null)
            return object.city != null ? object.province.name + "-" + object.city.name : object.province.name;
        else if (object.city != null)
            return object.city.name;
        return "";
    }

    /**
     * 获取省外参保地名称
     */
    private String getSwcbdStr(Person person) {
        // Same parsing and "province-city" joining as getSncbdStr, but applied to the
        // out-of-province place swcbd.
        Sncbd object = new Gson().fromJson(person.ycbqk.swcbd.toString(), Sncbd.class);
        if (object == null)
            return "";
        if (object.province != null)
            return object.city != null ? object.province.name + "-" + object.city.name : object.province.name;
        else if (object.city != null)
            return object.city.name;
        return "";
    }

    /**
     * 获取未参保原因名称
     */
    private String getWcbyy(String code) {

        // Any code not listed, including null and an empty string, maps to "".
        switch (code == null ? "" : code) {
            case "95":
                return "16岁以下";
            case "71":
                return "全日制学生";
            case "93":
                return "参军";
            case "96":
                return "出国";
            case "97":
                return "判刑";
            case "74":
                return "户口待注销（死亡等）";
            case "75":
                return "缴费终止";
            case "91":
                return "个人未参保";
            case "72":
                return "随军家属";
            case "73":
                return "人户分离 ，联系不上";
            case "79":
                return "其他具体原因";
            case "92":
                return "单位未予参保";

        }
        return "";

    }

    /**
     * Implemented by the screen that shows the detail; it receives the success flag, the message
     * and the built rows.
     */
    public interface View extends IBaseView.IActivityView {
        void onLoadResult(boolean b, String msg, Items items);
    }
}
