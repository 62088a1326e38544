/*
 * Lets the user search person records. Search settings live in one shared params map: condition,
 * keyword and status. Two bottom dialogs set condition and status, and the keyboard's search
 * action fills keyword and calls InfoSearchPresenter.loadUserInfo. Results come back through
 * onLoadResult and are shown as Person2 rows. The search only runs after a condition has been
 * picked, because condition starts at "-1", which blocks it.
 */
package cn.com.norronix.gsqmcb.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.model.Person2;
import cn.com.norronix.gsqmcb.model.interf.IWheel;
import cn.com.norronix.gsqmcb.multitype.SearchResultViewBinder;
import cn.com.norronix.gsqmcb.presenter.InfoSearchPresenter;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.com.norronix.gsqmcb.widget.CommonBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.WheelChooseResultListener;
import cn.ycoder.android.library.ToolbarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class InfoSearchActivity extends ToolbarActivity implements InfoSearchPresenter.View {
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.edtx_key)
    EditText edtxKey;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    InfoSearchPresenter presenter;
    CommonBottomDialog dialog1, dialog2;
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * params is sent whole on every search, so each key must always hold a value. onCreate seeds
     * all three: condition "-1", keyword "", and status "00", which the status dialog labels
     * "all".
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_infor_search_layout);
        ButterKnife.bind(this);
        presenter = new InfoSearchPresenter(this);
        setTitle("信息查询");
        adapter.register(Person2.class, new SearchResultViewBinder());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        tvStatus.setText("全部");
        params.put("condition", "-1");
        params.put("keyword", "");
        params.put("status", "00");

        edtxKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action triggers a query. The keyword is URL-encoded, or set
                // to "" when blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    params.put("keyword",
                            TextUtils.isEmpty(v.getText()) ? "" : Uri.encode(v.getText().toString()));
                    // "-1" is the unset condition from onCreate, so the user is prompted to pick
                    // one and no request is sent.
                    if ("-1".equals(params.get("condition"))) {
                        ToastUtils.showShort("请选择查询条件");
                        return false;
                    }
                    presenter.loadUserInfo(params);
                }
                // Returning false leaves the event unconsumed in every case, so the keyboard's
                // default handling still runs.
                return false;
            }
        });
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, InfoSearchActivity.class);
        return intent;
    }

    @OnClick(R.id.ll_nation)
    void onTypeClick() {
        initDialog();
    }

    @OnClick(R.id.ll_status)
    void onStatusClick() {
        initDialog2();
    }

    /**
     * Builds the condition picker once and reuses it. It offers batch, name, ID card and
     * administrative area, with ids "1" to "4".
     */
    private void initDialog() {
        if (dialog1 == null) {
            List<KeyValue> list = new ArrayList<>();
            list.add(new KeyValue("1", "批次"));
            list.add(new KeyValue("2", "姓名"));
            list.add(new KeyValue("3", "身份证"));
            list.add(new KeyValue("4", "所属行政区"));

            dialog1 = new CommonBottomDialog(this, new WheelChooseResultListener() {
                @Override
                public void onResult(IWheel wheel, int position) {
                    dialog1.dismiss();
                    tvNation.setText(wheel.getName());
                    // Changing the condition resets status to "00"/"all" and clears the keyword,
                    // in both params and the visible fields, so old filters don't carry over.
                    params.put("condition", wheel.getId());
                    params.put("status", "00");
                    tvStatus.setText("全部");
                    params.put("keyword", "");
                    edtxKey.setText("");
                }

                @Override
                public void onCancel() {
                    dialog1.dismiss();
                }
            }, list);
        }
        dialog1.show();
    }

    /**
     * Builds the status picker once. It changes only params' status and its label, leaving
     * condition and keyword untouched.
     */
    private void initDialog2() {
        if (dialog2 == null) {
            List<KeyValue> list = new ArrayList<>();
            list.add(new KeyValue("00", "全部"));
            list.add(new KeyValue("01", "未调查"));
            list.add(new KeyValue("03", "已调查"));

            dialog2 = new CommonBottomDialog(this, new WheelChooseResultListener() {
                @Override
                public void onResult(IWheel wheel, int position) {
                    dialog2.dismiss();
                    tvStatus.setText(wheel.getName());
                    params.put("status", wheel.getId());
                }

                @Override
                public void onCancel() {
                    dialog2.dismiss();
                }
            }, list);
        }
        dialog2.show();
    }

    @Override
    public void onLoadResult(boolean success, String msg, List<Person2> datas) {
        if (success) {
            adapter.setItems(datas);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setItems(new ArrayList());
            adapter.notifyDataSetChanged();
            ToastUtils.showShort(msg);
        }
    }
}
