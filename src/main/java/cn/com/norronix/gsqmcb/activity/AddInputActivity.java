/*
 * Investigation record screen. Its form rows come from InvestigationPresenter and are shown in a
 * RecyclerView, and two fragments share one container below them. An insured-status picker decides
 * which fragment is shown, and the tab1 flag records that choice. An ID card value from the
 * FormScan row asks the presenter for the person, and the result prefills fixed form rows, both
 * fragments and the remark. On submit, the form values, the shown fragment's params, the hidden
 * fragment's empty params and the remark are merged into one map and passed to the presenter.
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
import cn.com.norronix.gsqmcb.multitype.FormChoose;
import cn.com.norronix.gsqmcb.multitype.FormChooseViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormInputViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormScanViewBinder;
import cn.com.norronix.gsqmcb.multitype.FormSexViewBinder;
import cn.com.norronix.gsqmcb.multitype.TitleViewBinder;
import cn.com.norronix.gsqmcb.multitype.interf.OnIdCardResultListener;
import cn.com.norronix.gsqmcb.multitype.model.BaseForm;
import cn.com.norronix.gsqmcb.multitype.model.FormInput;
import cn.com.norronix.gsqmcb.multitype.model.FormScan;
import cn.com.norronix.gsqmcb.multitype.model.FormSex;
import cn.com.norronix.gsqmcb.multitype.model.Title;
import cn.com.norronix.gsqmcb.presenter.InvestigationPresenter;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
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
 * 调查登记
 */
public class AddInputActivity extends ToolbarActivity implements InvestigationPresenter.View {

    /**
     * Holds the form rows. onFormResult replaces them, and both onSubmitClick and onPersonResult
     * read them, the latter by fixed positions.
     */
    MultiTypeAdapter adapter;
    InvestigationPresenter presenter;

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

    /**
     * True while fragment1, which collects the not-insured reason, is shown, and false while
     * fragment2 is shown. onSubmitClick uses it to decide whose params carry values.
     */
    boolean tab1 = true;



    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AddInputActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_form);
        ButterKnife.bind(this);
        setTitle("调查登记");

        // Each row model class needs a binder registered here before items are set, or the adapter
        // cannot render rows of that type.
        adapter = new MultiTypeAdapter();
        adapter.register(Title.class, new TitleViewBinder());
        adapter.register(FormInput.class, new FormInputViewBinder());
        adapter.register(FormChoose.class, new FormChooseViewBinder());
        adapter.register(FormSex.class, new FormSexViewBinder());
        // The FormScan row hands its ID card value to the presenter lookup, and the person found
        // is handled in onPersonResult.
        adapter.register(FormScan.class, new FormScanViewBinder(new OnIdCardResultListener() {
            @Override
            public void value(String idCard) {
                presenter.loadUserInfo(idCard);
            }
        }));
        // With nested scrolling off, the list scrolls with its enclosing layout instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = new InvestigationPresenter(this);
        // Starts loading the rows, which reach the adapter through onFormResult.
        presenter.loadForm();

        // After a restart the restored fragments are reused, and tab1 follows the one shown.
        fragment1 = (InvestigationFragment) getSupportFragmentManager().findFragmentByTag("fragment1");
        fragment2 = (JoinInfoFragment) getSupportFragmentManager().findFragmentByTag("fragment2");
        if (fragment1 != null) {
            tab1 = !fragment1.isHidden();
        } else {
            fragment1 = new InvestigationFragment();
            fragment2 = new JoinInfoFragment();

            // On a first start both fragments go into the same container in one transaction, with
            // fragment2 hidden and fragment1 shown, which matches tab1's initial value of true.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment2, "fragment2").hide(fragment2)
                    .add(R.id.container, fragment1, "fragment1").show(fragment1).commit();
        }

        // The account of the user stored under the application tag "user" is shown in the header.
        User user = (User) App.getInstance().getTag("user");
        nameTv.setText(user.account);
    }


    /**
     * Builds the insured-status picker once and reuses it on later clicks. Choosing id "0" shows
     * fragment1 and sets tab1; any other id shows fragment2 and clears tab1. This keeps the flag
     * and the visible fragment in step. The listener can use the dialog field because the field is
     * assigned before any result arrives.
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
        // Every BaseForm row adds itemCode mapped to its Uri-encoded submit value. The first
        // required row whose value is empty stops the submit and shows its hint, or the generic
        // message when it has no hint.
        Map<String, Object> params = new HashMap<>();
        for (Object o : adapter.getItems()) {
            if (o instanceof BaseForm) {
                BaseForm form = (BaseForm) o;
                if (TextUtils.isEmpty(form.getSubmitValue()) && form.required) {
                    ToastUtils.showLong(TextUtils.isEmpty(form.hint) ? "请检查带红星的必填项是否漏填" : form.hint);
                    return;
                }


                params.put(form.itemCode, Uri.encode(form.getSubmitValue()));
            }
        }


        // Only the shown fragment must be complete. fragment1 gets a fixed toast, while fragment2
        // shows its own message.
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

            // The keys of both fragments always go into params: the shown fragment supplies real
            // values and the hidden one its getEmptyParams() entries.
            params.putAll(fragment2.getEmptyParams());
        } else {
            params.putAll(fragment1.getEmptyParams());
            params.putAll(fragment2.getParams());
        }

        // remark is always sent. It is "" when the box is empty, otherwise Uri-encoded like the
        // form values.
        params.put("remark", TextUtils.isEmpty(editText.getText()) ? "" : Uri.encode(editText.getText().toString()));

        presenter.submit(params);
    }

    private void changeTab(boolean select, TextView textView) {
        textView.setSelected(select);
        textView.setCompoundDrawablesWithIntrinsicBounds(select ? R.drawable.ic_rect_yellow : 0, 0, 0, 0);
    }


    @Override
    public void onFormResult(Items items) {
        // Replaces the whole row list, so a full refresh is needed.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPersonResult(boolean success, String msg, Person person) {
        // Each lookup enables submit again; only status "11" disables it.
        submitBt.setEnabled(true);
        if (success) {
            // Status "03" only shows a toast. Status "11" also disables submit. A lookup that
            // finds no person leaves the form as it is.
            if (person != null && "03".equals(person.status)) {
                ToastUtils.showShort("该人员待复核中");
                return;
            } else if (person != null && "11".equals(person.status)) {
                ToastUtils.showShort("该人已复核");
                submitBt.setEnabled(false);
                return;
            } else if (person != null) {
                // Prefill depends on fixed row positions: 2 is name, 3 is the sex code, 5 is
                // phone, 6 is zip code and 7 is address. Position 4 is not touched.
                List<?> items = adapter.getItems();
                ((BaseForm) items.get(2)).value = person.name;//姓名
                ((BaseForm) items.get(3)).valueCode = person.sex;//性别
                ((BaseForm) items.get(5)).value = person.phone;//电话
                ((BaseForm) items.get(6)).value = person.zipcode;//邮编
                ((BaseForm) items.get(7)).value = person.address;//地址

                // Start 2 with count 6 covers positions 2 through 7, which includes every filled
                // row (and row 4).
                adapter.notifyItemRangeChanged(2, 6);

                // Both fragments receive the person, whichever one is shown.
                fragment1.setData(person);
                fragment2.setData(person);
                editText.setText(person.remark);
            }
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onSubmitResult(boolean success, String msg) {
        // The message is shown either way; the screen closes only on success.
        ToastUtils.showLong(msg);
        if (success) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request 100 with an "idCard" extra is posted on the shared RxBus
        // rather than handled here. A missing extra posts nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String idCard = data.getStringExtra("idCard");
                if (idCard != null) {
                    RxBus.singleton().post(idCard);
                }
            }
        }
    }
}
