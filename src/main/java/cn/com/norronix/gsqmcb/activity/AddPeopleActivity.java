/*
 * Screen for adding a person. It keeps the same structure as the investigation screen:
 * presenter-built form rows in a RecyclerView, two fragments switched by an insured-status picker
 * and tracked by tab1, and one merged params map on submit. It adds multi-choice, date and address
 * rows, splits dash-joined row keys into several params and checks the name for illegal
 * characters. A person lookup from the FormScan row blocks adding for certain statuses. Otherwise
 * it prefills sex and birth date from the ID card, plus one choice row.
 */
package cn.com.norronix.gsqmcb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.fragment.InvestigationFragment;
import cn.com.norronix.gsqmcb.fragment.JoinInfoFragment;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.model.interf.IWheel;
import cn.com.norronix.gsqmcb.multitype.FormAddressViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormChoose;
import cn.com.norronix.gsqmcb.multitype.FormChooseViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormDateViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormInputViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormMultiViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormScanViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormSexViewBinder;
import cn.com.norronix.gsqmcb.multitype.TitleViewBinder;
import cn.com.norronix.gsqmcb.multitype.interf.OnIdCardResultListener;
import cn.com.norronix.gsqmcb.multitype.model.BaseForm;
import cn.com.norronix.gsqmcb.multitype.model.FormAddress;
import cn.com.norronix.gsqmcb.multitype.model.FormDate;
import cn.com.norronix.gsqmcb.multitype.model.FormInput;
import cn.com.norronix.gsqmcb.multitype.model.FormMulti;
import cn.com.norronix.gsqmcb.multitype.model.FormScan;
import cn.com.norronix.gsqmcb.multitype.model.FormSex;
import cn.com.norronix.gsqmcb.multitype.model.Title;
import cn.com.norronix.gsqmcb.presenter.AddPeoplePresenter;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.com.norronix.gsqmcb.tool.ValidateUtils;
import cn.com.norronix.gsqmcb.widget.CommonBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.WheelChooseResultListener;
import cn.ycoder.android.library.ToolbarActivity;
import cn.ycoder.android.library.tool.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 人员新增
 */
public class AddPeopleActivity extends ToolbarActivity implements AddPeoplePresenter.View {

    MultiTypeAdapter adapter;
    AddPeoplePresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.joinTv)
    TextView joinTv;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.submitBt)
    Button submitBt;

    InvestigationFragment fragment1;
    JoinInfoFragment fragment2;
    CommonBottomDialog dialog;

    boolean tab1 = true;



    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AddPeopleActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_form);
        ButterKnife.bind(this);
        setTitle("人员新增");

        // This screen uses the act_form layout and relabels its submit button.
        submitBt.setText("提交");

        adapter = new MultiTypeAdapter();
        adapter.register(Title.class, new TitleViewBinder());
        adapter.register(FormInput.class, new FormInputViewBinder());
        adapter.register(FormSex.class, new FormSexViewBinder());
        adapter.register(FormChoose.class, new FormChooseViewBinder());
        // Compared with the investigation form, this form also registers multi-choice, date and
        // address rows.
        adapter.register(FormMulti.class, new FormMultiViewBinder());
        adapter.register(FormScan.class, new FormScanViewBinder(new OnIdCardResultListener() {
            @Override
            public void value(String idCard) {
                try {
                    // The person found is handled in onPersonResult.
                    presenter.loadUserInfo(idCard);
                } catch (Exception e) {

                }
            }
        }));
        adapter.register(FormDate.class, new FormDateViewBinder());
        adapter.register(FormAddress.class, new FormAddressViewBinder());
        // Unlike the investigation screen, nested scrolling is left at its default here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = new AddPeoplePresenter(this);
        presenter.loadForm();

        // After a restart the restored fragments are reused, and tab1 follows the one shown.
        fragment1 = (InvestigationFragment) getSupportFragmentManager().findFragmentByTag("fragment1");
        fragment2 = (JoinInfoFragment) getSupportFragmentManager().findFragmentByTag("fragment2");
        if (fragment1 != null) {
            tab1 = !fragment1.isHidden();
        } else {
            fragment1 = new InvestigationFragment();
            fragment2 = new JoinInfoFragment();

            // On a first start fragment1 is shown and fragment2 hidden, which matches tab1
            // starting true.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment2, "fragment2").hide(fragment2)
                    .add(R.id.container, fragment1, "fragment1").show(fragment1).commit();
        }

        // The account of the user stored under the "user" tag is shown in the header.
        User user = (User) App.getInstance().getTag("user");
        nameTv.setText(user.account);
    }


    /**
     * Creates the insured-status picker once and reuses it. Id "0" shows fragment1 and sets tab1;
     * any other id shows fragment2 and clears tab1.
     */
    private void initDialog() {
        if (dialog == null) {
            List<KeyValue> data = new ArrayList<>();
            data.add(new KeyValue("0", "未参保"));
            data.add(new KeyValue("1", "已参保"));
            dialog = new CommonBottomDialog(this, new WheelChooseResultListener() {
                @Override
                public void onResult(IWheel item, int index) {
                    joinTv.setText(item.getName());

                    if ("0".equals(item.getId())) {
                        getSupportFragmentManager().beginTransaction().hide(fragment2).show(fragment1).commit();
                        tab1 = true;
                    } else {
                        getSupportFragmentManager().beginTransaction().hide(fragment1).show(fragment2).commit();
                        tab1 = false;
                    }
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            }, data);
        }
        dialog.show();
    }

    @OnClick({R.id.selectLl})
    void onJoinClick() {
        initDialog();
    }

    @OnClick(R.id.submitBt)
    void onSubmitClick() {
        Map<String, Object> params = new HashMap<>();
        for (Object o : adapter.getItems()) {
            if (o instanceof BaseForm) {
                BaseForm form = (BaseForm) o;
                // The first required row with an empty submit value stops the submit and shows its
                // hint or the generic message.
                if (TextUtils.isEmpty(form.getSubmitValue()) && form.required) {
                    ToastUtils.showLong(this, TextUtils.isEmpty(form.hint) ? "请检查带红星的必填项是否漏填" : form.hint);
                    return;
                }

                // Compound rows split both itemCode and submit value on "-" and pair the parts by
                // index. For example, itemCode "a-b" with value "x-y" gives a=x and b=y. These
                // parts are stored without Uri encoding, unlike single-key rows.
                if (form.itemCode.contains("-")) {
                    String[] itemCodes = form.itemCode.split("-");
                    String[] values = form.getSubmitValue().split("-");

                    for (int i=0;i<itemCodes.length;i++){
                        params.put(itemCodes[i],values[i]);
                    }
                }else {
                    params.put(form.itemCode, Uri.encode(form.getSubmitValue()));
                }


            }
        }

        // aac003 was Uri-encoded above, so it is decoded back before ValidateUtils.hasIllegalChar
        // checks it.
        if (ValidateUtils.hasIllegalChar(Uri.decode(params.get("aac003").toString()))) {
            ToastUtils.showShort("请输入正确的姓名");
            return;
        }

        // Only the shown fragment must be complete; fragment2 shows its own message.
        if (tab1 && !fragment1.complete()) {
            ToastUtils.showShort("请选择未参保原因");
            return;
        }

        if (!tab1 && !fragment2.complete()) {
            fragment2.showToast();
            return;
        }


        if (tab1) {
            params.putAll(fragment1.getParams());

            // When fragment1's wcbyy param is "79", the remark box becomes required.
            if ("79".equals(fragment1.getParams().get("wcbyy")) && TextUtils.isEmpty(editText.getText())) {
                ToastUtils.showShort("请填写未参保原因");
                return;
            }

            // Both fragments' keys are always sent: the shown fragment gives real values and the
            // hidden one its getEmptyParams() entries.
            params.putAll(fragment2.getEmptyParams());
        } else {
            params.putAll(fragment1.getEmptyParams());
            params.putAll(fragment2.getParams());
        }

        // remark is "" for an empty box, otherwise Uri-encoded.
        params.put("remark", TextUtils.isEmpty(editText.getText()) ? "" : Uri.encode(editText.getText().toString()));

        presenter.submit(params);
    }


    @Override
    public void onFormResult(Items items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onSubmitResult(boolean success, String msg) {
        // The message is shown either way; the screen closes only on success.
        ToastUtils.showLong(this, msg);
        if (success) {
            onBackPressed();
        }
    }

    /**
     * Returns false for the statuses 01, 02, 03, 10, 11 and 21, for which no new person may be added.
     */
    private boolean canAddPeople(String status) {
        return !("01".equals(status) ||
                "02".equals(status) ||
                "03".equals(status) ||
                "10".equals(status) ||
                "11".equals(status) ||
                "21".equals(status));
    }

    @Override
    public void onPersonResult(boolean success, String msg, Person person) {
        // Only a successful lookup returning a person with a blocked status stops here. The toast
        // names that status through getStatusStr.
        if (success && person != null) {
            if (!canAddPeople(person.status)) {
                ToastUtils.showShort("该调查人员状态" + person.getStatusStr() + "，无须新增");
                return;
            }
        }


        // Any non-null person not stopped above prefills the form, whatever the value of success.
        if (person != null) {
            // Relies on fixed row positions and types: 4 is the sex row, 5 a choice row and 8 the
            // date row.
            FormSex formSex = (FormSex) adapter.getItems().get(4);
            FormChoose formChoose = (FormChoose) adapter.getItems().get(5);
            FormDate formDate = (FormDate) adapter.getItems().get(8);

            String idCard = person.idCard;

            // Sex comes from the ID card character at index 16. An odd digit keeps "1" and an even
            // digit gives "2", so 7 gives "1" and 4 gives "2".
            String sex = "1";
            int sexInt = Integer.parseInt(idCard.substring(16, 17));
            if (sexInt % 2 == 0) {
                sex = "2";
            }


            formSex.valueCode = sex;//性别

            // Birth date is the eight characters at indices 6 through 13 of the ID card.
            formDate.value = idCard.substring(6, 14);//出生日期

            // When aac012 is present it becomes the choice code. The label is taken from the first
            // choice item with that id; with no match the shown value stays as it was.
            if (!TextUtils.isEmpty(person.aac012)) {
                formChoose.valueCode = person.aac012;
                for (IWheel item : formChoose.data) {
                    if (item.getId().equals(person.aac012)) {
                        formChoose.value = item.getName();
                        break;
                    }
                }
            }


            // Only the three prefilled rows are refreshed.
            adapter.notifyItemChanged(4);
            adapter.notifyItemChanged(5);
            adapter.notifyItemChanged(8);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // A successful result for request 100 with an "idCard" extra is posted on the shared
            // RxBus. A missing extra posts nothing.
            if (requestCode == 100) {
                String idCard = data.getStringExtra("idCard");
                if (idCard != null) {
                    RxBus.singleton().post(idCard);
                }
            }
        }
    }
}
