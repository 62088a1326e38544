/*
 * Shows one person's details, looked up by the ID card number passed in the "idCard" extra.
 * onCreate builds a list adapter that can render Title and KeyValue rows, then asks
 * PersonDetailPrsenter to load the record. The presenter answers through onLoadResult, which
 * either replaces the whole list or shows the message in a short toast.
 */
package cn.com.norronix.gsqmcb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.multitype.PersonDetailViewBinder;
import cn.com.norronix.gsqmcb.multitype.TitleViewBinder;
import cn.com.norronix.gsqmcb.multitype.model.Title;
import cn.com.norronix.gsqmcb.presenter.PersonDetailPrsenter;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.ycoder.android.library.ToolbarActivity;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PersonDetailActivity extends ToolbarActivity implements PersonDetailPrsenter.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    PersonDetailPrsenter prsenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_person_detail);
        ButterKnife.bind(this);
        setTitle("信息查询");
        adapter = new MultiTypeAdapter();
        // Both binders must be registered before items arrive, since an item whose class has no
        // registered binder cannot be rendered.
        adapter.register(Title.class, new TitleViewBinder());
        adapter.register(KeyValue.class, new PersonDetailViewBinder());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        prsenter = new PersonDetailPrsenter(this);
        // This is null when the activity is started without newIntent, and it is passed to the
        // presenter unchanged.
        String idCard = getIntent().getStringExtra("idCard");
        prsenter.loadUserInfo(idCard);
    }

    /**
     * Building the intent here keeps the "idCard" key the same as the one onCreate reads.
     */
    public static Intent newIntent(Context context, String idCard) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra("idCard", idCard);
        return intent;
    }

    @Override
    public void onLoadResult(boolean isSuccess, String msg, Items items) {
        if (isSuccess) {
            // The presenter's Items replace the list outright, and notifyDataSetChanged redraws
            // every row because no finer change is reported. On failure the rows already shown
            // stay in place.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
