/*
 * Builds the screen for editing one person's record, whose JSON arrives in the "data" extra and is
 * parsed into a Person. The list of form rows comes back from InfoModifyPresenter through
 * onFormResult, which also fills both fragments and picks the one to show. Two fragments share one
 * container, and only one is visible at a time: the not-insured reasons (fragment1) or the insured
 * details (fragment2). The boolean tab1 records which one is visible. The insurance dialog,
 * onFormResult and fragment restoration all update tab1, and onSubmitClick reads it to decide
 * which fragment's values to send and which to blank.
 */
package cn.com.norronix.gsqmcb.activity;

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
import cn.com.norronix.gsqmcb.multitype.FormScanViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormSexViewBinder;
import cn.com.norronix.gsqmcb.multitype.TitleViewBinder;
import cn.com.norronix.gsqmcb.multitype.model.BaseForm;
import cn.com.norronix.gsqmcb.multitype.model.FormAddress;
import cn.com.norronix.gsqmcb.multitype.model.FormDate;
import cn.com.norronix.gsqmcb.multitype.model.FormInput;
import cn.com.norronix.gsqmcb.multitype.model.FormScan;
import cn.com.norronix.gsqmcb.multitype.model.FormSex;
import cn.com.norronix.gsqmcb.multitype.model.Title;
import cn.com.norronix.gsqmcb.presenter.InfoModifyPresenter;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.com.norronix.gsqmcb.widget.CommonBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.WheelChooseResultListener;
import cn.ycoder.android.library.ToolbarActivity;
import cn.ycoder.android.library.tool.RxBus;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * tab1 must stay in step with whichever of fragment1 or fragment2 is shown, because the submit
 * path depends on it.
 */
public class InfoModifyActivity extends ToolbarActivity implements InfoModifyPresenter.View {
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.joinTv)
    TextView joinTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.submitBt)
    Button submitBt;
    /**
     * dialog is created on the first tap of joinTv and reused afterwards.
     */
    InfoModifyPresenter presenter;
    CommonBottomDialog dialog;
    MultiTypeAdapter adapter;
    InvestigationFragment fragment1;
    JoinInfoFragment fragment2;
    boolean tab1 = true;

    /**
     * The caller passes the Person as a JSON string, which onCreate parses back with Gson.
     */
    public static Intent newIntent(Context context, String content) {
        Intent intent = new Intent(context, InfoModifyActivity.class);
        intent.putExtra("data", content);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_form);
        ButterKnife.bind(this);
        setTitle("信息修改");
        submitBt.setText("提交修改");

        // Each row type the presenter may put into Items needs a binder registered here before any
        // items are set.
        adapter = new MultiTypeAdapter();
        adapter.register(Title.class, new TitleViewBinder());
        adapter.register(FormInput.class, new FormInputViewBinder());
        adapter.register(FormSex.class, new FormSexViewBinder());
        adapter.register(FormChoose.class, new FormChooseViewBinder());
        adapter.register(FormScan.class, new FormScanViewBinder());
        adapter.register(FormDate.class, new FormDateViewBinder());
        adapter.register(FormAddress.class, new FormAddressViewBinder());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new InfoModifyPresenter(this);
        String json = getIntent().getStringExtra("data");
        final Person person = new Gson().fromJson(json, Person.class);

        // After a restart the restored fragments are reused, and tab1 follows the one shown.
        fragment1 = (InvestigationFragment) getSupportFragmentManager().findFragmentByTag("fragment1");
        fragment2 = (JoinInfoFragment) getSupportFragmentManager().findFragmentByTag("fragment2");
        if (fragment1 != null) {
            tab1 = !fragment1.isHidden();
        } else {
            // On a fresh start both fragments are added: fragment2 hidden and fragment1 shown,
            // which matches the default tab1 = true.
            fragment1 = new InvestigationFragment();
            fragment2 = new JoinInfoFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment2, "fragment2")
                    .hide(fragment2)
                    .add(R.id.container, fragment1, "fragment1")
                    .show(fragment1)
                    .commit();
        }

        // The logged-in user is read from the App tag store, where the login flow keeps it, and
        // only its account is shown.
        User user = (User) App.getInstance().getTag("user");
        nameTv.setText(user.account);

        // The form rows are filled in later, when the presenter answers through onFormResult.
        presenter.loadForm(person);
    }

    /**
     * Builds the two-option insured/not-insured picker once and shows it. Picking id "0" ("not
     * insured") shows fragment1. Any other id shows fragment2. Either way tab1 is updated to
     * match.
     */
    private void initDialog() {
        if (dialog == null) {
            List<KeyValue> list = new ArrayList<>();
            list.add(new KeyValue("0", "未参保"));
            list.add(new KeyValue("1", "已参保"));
            dialog = new CommonBottomDialog(this, new WheelChooseResultListener() {
                @Override
                public void onResult(IWheel wheel, int position) {
                    joinTv.setText(wheel.getName());
                    if ("0".equals(wheel.getId())) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(fragment2)
                                .show(fragment1)
                                .commit();
                        tab1 = true;
                    } else {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(fragment1)
                                .show(fragment2)
                                .commit();
                        tab1 = false;
                    }
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            }, list);
        }
        dialog.show();
    }

    @OnClick(R.id.joinTv)
    void onJoinClick() {
        initDialog();
    }

    /**
     * Gathers form values into params, then adds the active fragment's values and the other
     * fragment's empty values, then adds remark, and sends everything. Any failed check shows a
     * toast and returns before anything is submitted.
     */
    @OnClick(R.id.submitBt)
    void onSubmitClick() {
        Map<String, Object> params = new HashMap<>();
        // The first required row with an empty submit value stops the loop. Its own hint is shown,
        // or a generic "check the starred fields" message if it has no hint.
        for (Object object : adapter.getItems()) {
            if (object instanceof BaseForm) {
                BaseForm form = (BaseForm) object;
                if (TextUtils.isEmpty(form.getSubmitValue()) && form.required) {
                    ToastUtils.showLong(this, TextUtils.isEmpty(form.hint) ? "请检查带红星的必填项是否漏填" : form.hint);
                    return;
                }
                // Values are URL-encoded with Uri.encode. Two rows with the same itemCode would
                // leave only the later value.
                params.put(form.itemCode, Uri.encode(form.getSubmitValue()));
            }
        }

        // Only the visible fragment must be complete. fragment1 gets a fixed "choose a reason"
        // toast, while fragment2 shows its own message.
        if (tab1 && !fragment1.complete()) {
            ToastUtils.showShort("请选择未参保原因");
            return;
        } else if (!tab1 && !fragment2.complete()) {
            fragment2.showToast();
            return;
        }

        // putAll runs after the form loop, so fragment keys replace any form keys with the same
        // name. The hidden fragment's keys are also sent, filled from getEmptyParams.
        if (tab1) {
            params.putAll(fragment1.getParams());
            // When fragment1's wcbyy value is "79", the remark text becomes mandatory.
            if ("79".equals(fragment1.getParams().get("wcbyy")) && TextUtils.isEmpty(editText.getText())) {
                ToastUtils.showShort("请填写未参保原因");
                return;
            }
            params.putAll(fragment2.getEmptyParams());
        } else {
            params.putAll(fragment1.getEmptyParams());
            params.putAll(fragment2.getParams());
        }

        // remark is always present in params: an empty string when editText is blank, otherwise
        // the URL-encoded text.
        params.put("remark",
                TextUtils.isEmpty(editText.getText()) ? "" : Uri.encode(editText.getText().toString()));

        presenter.submit(params);
    }

    private void changeTab(boolean show, TextView textView) {
        textView.setSelected(show);
        textView.setCompoundDrawablesWithIntrinsicBounds(
                show ? R.drawable.ic_rect_yellow : 0, 0, 0, 0);
    }

    @Override
    public void onFormResult(Items items, final Person person) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        fragment1.setData(person);
                        fragment2.setData(person);
                        // A non-empty wcbyy means a not-insured reason is on record, so fragment1
                        // is shown and joinTv reads "not insured". Otherwise fragment2 is shown.
                        if (!TextUtils.isEmpty(person.wcbyy)) {
                            joinTv.setText("未参保");
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .hide(fragment2)
                                    .show(fragment1)
                                    .commit();
                            tab1 = true;
                        } else {
                            joinTv.setText("已参保");
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .hide(fragment1)
                                    .show(fragment2)
                                    .commit();
                            tab1 = false;
                        }
                    }
                });
    }

    @Override
    public void onSubmitResult(boolean success, String msg) {
        ToastUtils.showLong(this, msg);
        if (success) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 is handled. A non-null "idCard" extra is
        // posted on the RxBus singleton for whichever subscriber is listening.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String idCard = data.getStringExtra("idCard");
            if (idCard != null) {
                RxBus.singleton().post(idCard);
            }
        }
    }

}
