/*
 * Fragment form for a person's insurance data: an in-province type and place (value1Tv, valu2Tv),
 * an out-of-province type and place (value3Tv, value4Tv) and the joinCb checkbox. Each TextView
 * shows a display name while its tag holds the matching code or id, and getParams and complete
 * read only the tags. setData fills the views from a Person, parsing the two place values from
 * JSON into Sncbd. Clicking a field opens a bottom dialog that is built lazily and writes the
 * chosen name and id back, and each delete icon clears one field. Callers read the result as a map
 * under key "ycbqk" and can call complete and then showToast to report what is missing.
 */
package cn.com.norronix.gsqmcb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.City;
import cn.com.norronix.gsqmcb.model.JoinInfo;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.model.interf.IWheel;
import cn.com.norronix.gsqmcb.multitype.model.Sncbd;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.com.norronix.gsqmcb.widget.AddressChooseBottomDialog;
import cn.com.norronix.gsqmcb.widget.CommonBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.OnCityResultListener;
import cn.com.norronix.gsqmcb.widget.interf.WheelChooseResultListener;
import cn.ycoder.android.library.BaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参保情况
 */

public class JoinInfoFragment extends BaseFragment {

    /**
     * cities feeds the out-of-province place dialog and gsCities the in-province one; both are
     * filled in initData.
     */
    List<City> cities;
    List<City> gsCities;

    @BindView(R.id.value1Tv)
    TextView value1Tv;
    @BindView(R.id.valu2Tv)
    TextView valu2Tv;
    @BindView(R.id.value3Tv)
    TextView value3Tv;
    @BindView(R.id.value4Tv)
    TextView value4Tv;

    /**
     * Five code/name pairs shared by both type dialogs and by getValueFromCode when setData turns
     * stored codes into names.
     */
    List<KeyValue> list;

    @BindView(R.id.joinCb)
    CheckBox joinCb;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the framework, which attaches it
        // itself.
        View view = inflater.inflate(R.layout.frag_join_info, container, false);
        bindView(view);
        // initData fills list, cities and gsCities, which setData and the dialog methods read, so
        // it has to run before any of them.
        initData();
        return view;
    }

    private void initData() {
        cities = City.getArea(getActivity());
        gsCities = City.getGsArea(getActivity());
        list = new ArrayList<>();
        list.add(new KeyValue("170", "养老"));
        list.add(new KeyValue("390", "医疗"));
        list.add(new KeyValue("410", "工伤"));
        list.add(new KeyValue("210", "失业"));
        list.add(new KeyValue("510", "生育"));
    }

    public void setData(Person person) {
        // Any exception, such as Gson rejecting malformed JSON, is swallowed. Fields set before
        // the failure keep their new values and the rest are skipped.
        try {
            // With no person or no ycbqk the views keep whatever they already show.
            if (person == null || person.ycbqk == null)
                return;
            // The tag keeps the raw code even when no entry in list matches it, in which case the
            // text is "".
            value1Tv.setTag(person.ycbqk.sncbxz);
            value1Tv.setText(getValueFromCode(person.ycbqk.sncbxz, list));
            value3Tv.setTag(person.ycbqk.swcnxz);
            value3Tv.setText(getValueFromCode(person.ycbqk.swcnxz, list));
            // The stored value's toString() must be JSON for Sncbd, and it is parsed only when
            // that string is non-empty.
            if (person.ycbqk.sncbd != null && !TextUtils.isEmpty(person.ycbqk.sncbd.toString())) {
                Sncbd sncbd = new Gson().fromJson(person.ycbqk.sncbd.toString(), Sncbd.class);
                // City wins over province. With province name "P" and city name "C", the tag is
                // the city id and the text is "P-C". If neither id is set, the view is left as it
                // was.
                if (sncbd.city != null && !TextUtils.isEmpty(sncbd.city.id)) {
                    valu2Tv.setTag(sncbd.city.id);
                    String name = sncbd.province != null ? sncbd.province.name + '-' + sncbd.city.name : sncbd.city.name;
                    valu2Tv.setText(name);
                } else if (sncbd.province != null && !TextUtils.isEmpty(sncbd.province.id)) {
                    valu2Tv.setTag(sncbd.province.id);
                    valu2Tv.setText(sncbd.province.name);
                }
            }
            // Same city-then-province rule as above, applied to the out-of-province place.
            if (person.ycbqk.swcbd != null && !TextUtils.isEmpty(person.ycbqk.swcbd.toString())) {
                Sncbd swcbd = new Gson().fromJson(person.ycbqk.swcbd.toString(), Sncbd.class);
                if (swcbd.city != null && !TextUtils.isEmpty(swcbd.city.id)) {
                    value4Tv.setTag(swcbd.city.id);
                    String name = swcbd.province != null ? swcbd.province.name + '-' + swcbd.city.name : swcbd.city.name;
                    value4Tv.setText(name);
                } else if (swcbd.province != null && !TextUtils.isEmpty(swcbd.province.id)) {
                    value4Tv.setTag(swcbd.province.id);
                    value4Tv.setText(swcbd.province.name);
                }
            }
            // An empty cjylbz leaves the checkbox as is; "1" checks it and any other value
            // unchecks it.
            if (!TextUtils.isEmpty(person.ycbqk.cjylbz)) {
                joinCb.setChecked("1".equals(person.ycbqk.cjylbz));
            }
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Resets the text and tag of all four fields to ""; joinCb is left unchanged.
     */
    public void clearData() {
        value1Tv.setText("");
        value1Tv.setTag("");
        valu2Tv.setText("");
        valu2Tv.setTag("");
        value3Tv.setText("");
        value3Tv.setTag("");
        value4Tv.setText("");
        value4Tv.setTag("");
    }

    /**
     * Linear search by id. A null code or a code with no match returns "", so an unknown stored
     * code shows an empty field.
     */
    private String getValueFromCode(String code, List<? extends IWheel> list) {
        for (IWheel wheel : list) {
            if (wheel.getId().equals(code))
                return wheel.getName();
        }
        return "";
    }

    @OnClick(R.id.item1DeleteIv)
    void on1Delete() {
        clear(value1Tv);
    }

    @OnClick(R.id.item2DeleteIv)
    void on2Delete() {
        clear(valu2Tv);
    }

    @OnClick(R.id.item3DeleteIv)
    void on3Delete() {
        clear(value3Tv);
    }

    @OnClick(R.id.item4DeleteIv)
    void on4Delete() {
        clear(value4Tv);
    }

    /**
     * The tag is set to "" rather than null, so getParams sends "" and complete and showToast
     * count the field as empty.
     */
    private void clear(TextView textView) {
        textView.setText("");
        textView.setTag("");
    }

    @OnClick(R.id.value1Tv)
    void onValue1Click() {
        initDialog();
    }

    @OnClick(R.id.valu2Tv)
    void onValue2Click() {
        initDialog2();
    }

    @OnClick(R.id.value3Tv)
    void onValue3Click() {
        initDialog3();
    }

    @OnClick(R.id.value4Tv)
    void onValue4Click() {
        initDialog4();
    }

    /**
     * Each dialog is created on its field's first click and then reused, so the list it was built
     * with is fixed from then on.
     */
    CommonBottomDialog dialog;
    AddressChooseBottomDialog dialog2;
    CommonBottomDialog dialog3;
    AddressChooseBottomDialog dialog4;

    /**
     * Both callbacks dismiss through the field, which is already assigned by the time a callback
     * runs. A result writes the chosen name to the text and its id to the tag.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new CommonBottomDialog(getContext(), new WheelChooseResultListener() {
                @Override
                public void onResult(IWheel wheel, int curPostion) {
                    dialog.dismiss();
                    value1Tv.setText(wheel.getName());
                    value1Tv.setTag(wheel.getId());
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            }, list);
        }
        dialog.show();
    }

    /**
     * The in-province place picker uses gsCities. The location string becomes the text and the
     * city id becomes the tag; this listener has no cancel callback.
     */
    private void initDialog2() {
        if (dialog2 == null) {
            dialog2 = new AddressChooseBottomDialog(getContext(), new OnCityResultListener() {
                @Override
                public void onCityResult(City city, String location) {
                    dialog2.dismiss();
                    valu2Tv.setText(location);
                    valu2Tv.setTag(city.getId());
                }
            }, gsCities);
        }
        dialog2.show();
    }

    /**
     * Same flow as initDialog, but writes to the out-of-province type field.
     */
    private void initDialog3() {
        if (dialog3 == null) {
            dialog3 = new CommonBottomDialog(getContext(), new WheelChooseResultListener() {
                @Override
                public void onResult(IWheel wheel, int curPostion) {
                    dialog3.dismiss();
                    value3Tv.setText(wheel.getName());
                    value3Tv.setTag(wheel.getId());
                }

                @Override
                public void onCancel() {
                    dialog3.dismiss();
                }
            }, list);
        }
        dialog3.show();
    }

    /**
     * The out-of-province place picker uses the full cities list.
     */
    private void initDialog4() {
        if (dialog4 == null) {
            dialog4 = new AddressChooseBottomDialog(getContext(), new OnCityResultListener() {
                @Override
                public void onCityResult(City city, String location) {
                    dialog4.dismiss();
                    value4Tv.setText(location);
                    value4Tv.setTag(city.getId());
                }
            }, cities);
        }
        dialog4.show();
    }

    /**
     * @return 参保情况
     */
    public Map<String, Object> getParams() {
        // A null tag becomes "". cjylbz is "1" when joinCb is checked, else "0". The "ycbqk" key
        // matches the field that setData reads.
        JoinInfo joinInfo = new JoinInfo();
        if (value1Tv.getTag() != null) {
            joinInfo.sncbxz = value1Tv.getTag().toString();
        } else {
            joinInfo.sncbxz = "";
        }
        if (valu2Tv.getTag() != null) {
            joinInfo.sncbd = valu2Tv.getTag().toString();
        } else {
            joinInfo.sncbd = "";
        }
        if (value3Tv.getTag() != null) {
            joinInfo.swcnxz = value3Tv.getTag().toString();
        } else {
            joinInfo.swcnxz = "";
        }
        if (value4Tv.getTag() != null) {
            joinInfo.swcbd = value4Tv.getTag().toString();
        } else {
            joinInfo.swcbd = "";
        }
        joinInfo.cjylbz = joinCb.isChecked() ? "1" : "0";
        Map<String, Object> result = new HashMap<>();
        result.put("ycbqk", joinInfo);
        return result;
    }

    /**
     * @return 参保情况-清空
     */
    public Map<String, Object> getEmptyParams() {
        // Every value, including cjylbz, is "", whereas getParams sends "0" for an unchecked box.
        JoinInfo joinInfo = new JoinInfo();
        joinInfo.sncbxz = "";
        joinInfo.sncbd = "";
        joinInfo.swcnxz = "";
        joinInfo.swcbd = "";
        joinInfo.cjylbz = "";
        Map<String, Object> result = new HashMap<>();
        result.put("ycbqk", joinInfo);
        return result;
    }

    /**
     * 参保地完整检测
     *
     * @return 是否完整
     */
    public boolean complete() {
        // inProvince counts filled in-province fields (type, place) and outOfProvince counts
        // out-of-province ones. The form passes only when each pair is either fully filled or
        // fully empty and at least one pair is filled. For example, 2/0, 0/2 and 2/2 pass, while
        // 1/0, 2/1 and 0/0 fail.
        int inProvince = 0, outOfProvince = 0;
        if (value1Tv.getTag() != null && !TextUtils.isEmpty(value1Tv.getTag().toString()))
            inProvince++;
        if (valu2Tv.getTag() != null && !TextUtils.isEmpty(valu2Tv.getTag().toString()))
            inProvince++;
        if (value3Tv.getTag() != null && !TextUtils.isEmpty(value3Tv.getTag().toString()))
            outOfProvince++;
        if (value4Tv.getTag() != null && !TextUtils.isEmpty(value4Tv.getTag().toString()))
            outOfProvince++;
        if (inProvince == 2 && outOfProvince == 0)
            return true;
        if (inProvince == 0 && outOfProvince == 2)
            return true;
        return inProvince == 2 && outOfProvince == 2;
    }

    /**
     * Shows at most one message per pair, in-province first, and returns after an in-province
     * message. For example, with value1 and valu2 filled and both out-of-province fields empty, it
     * gets past the first pair and then shows "请填写省外参保险种". With only valu2 filled it shows
     * "请填写省内参保险种" and stops.
     */
    public void showToast() {
        int inProvince = 0, outOfProvince = 0;
        if (value1Tv.getTag() != null && !TextUtils.isEmpty(value1Tv.getTag().toString()))
            inProvince++;
        if (valu2Tv.getTag() != null && !TextUtils.isEmpty(valu2Tv.getTag().toString())) {
            if (inProvince == 0) {
                ToastUtils.showShort("请填写省内参保险种");
                return;
            }
        } else {
            if (inProvince > 0) {
                ToastUtils.showShort("请填写省内参保地");
            } else {
                ToastUtils.showShort("请填写省内参保险种");
            }
            return;
        }
        if (value3Tv.getTag() != null && !TextUtils.isEmpty(value3Tv.getTag().toString()))
            outOfProvince++;
        if (value4Tv.getTag() != null && !TextUtils.isEmpty(value4Tv.getTag().toString())) {
            if (outOfProvince == 0) {
                ToastUtils.showShort("请填写省外参保险种");
            }
        } else {
            if (outOfProvince > 0) {
                ToastUtils.showShort("请填写省外参保地");
            } else {
                ToastUtils.showShort("请填写省外参保险种");
            }
        }
    }
}
