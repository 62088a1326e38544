/*
 * Shows the home screen as a three-column grid of six menu tiles, and each tile's drawable id
 * decides which screen onClick opens. A long press on the toolbar offers logout: it clears the
 * application's "user" tag, finishes the activities tracked by ActivitiesManager and opens the
 * login screen. On creation it also asks VersionPresenter for the latest version. VersionPresenter
 * answers through onVersionResult, which compares that version with the installed version code and
 * may offer an update.
 */
package cn.com.norronix.gsqmcb.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.model.Version;
import cn.com.norronix.gsqmcb.multitype.MainMenuViewBinder;
import cn.com.norronix.gsqmcb.multitype.model.Menu;
import cn.com.norronix.gsqmcb.presenter.VersionPresenter;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.ycoder.android.library.BaseActivity;
import cn.ycoder.android.library.BaseApplication;
import cn.ycoder.android.library.tool.ActivitiesManager;
import cn.ycoder.android.library.tool.AppUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class MainActivity extends BaseActivity implements MainMenuViewBinder.OnMainMenuViewClickListenter, VersionPresenter.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created with the field, but it renders nothing until onCreate registers a binder for Menu,
     * because MultiTypeAdapter picks a binder by the item's class.
     */
    MultiTypeAdapter adapter = new MultiTypeAdapter();

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Must follow setContentView and come before any use of recyclerView, which stays null
        // until ButterKnife fills it from the inflated layout.
        ButterKnife.bind(this);
        findViewById(R.id.toolbar).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new MaterialDialog.Builder(MainActivity.this)
                        .content(R.string.txt_me_prompt_is_login_out)
                        .positiveText(R.string.sure).negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // StartActivity reads this same tag and routes to login when it is
                                // null.
                                App.getInstance().setTag("user", null);
                                // The tracked activities are finished first and login is started
                                // afterwards, so the new login screen is not among those finished.
                                ActivitiesManager.getInstance().finishAllActivity();
                                startActivity(LoginActivity.newIntent(getBaseContext()));
                            }
                        }).show();
                // Returning true consumes the long press so no other long-click handling runs.
                return true;
            }
        });
        // The binder holds this activity as its listener, so every tile tap arrives in onClick
        // below.
        adapter.register(Menu.class, new MainMenuViewBinder(this));
        // With a span count of 3, the six menus fill two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        // The order of the adds is the grid order, left to right and then down. Each tile's
        // drawable id is what onClick matches on, so changing an icon here needs the matching
        // branch there changed too.
        adapter.setItems(new ArrayList<Menu>() {{
            add(new Menu("人员新增", R.drawable.icon1));
            add(new Menu("调查登记", R.drawable.icon2));
            add(new Menu("信息修改", R.drawable.icon3));
            add(new Menu("数据统计", R.drawable.icon4));
            add(new Menu("信息查询", R.drawable.icon5));
            add(new Menu("退出登录", R.drawable.icon6));
        }});
        recyclerView.setAdapter(adapter);
        // The presenter replies through onVersionResult, and the check runs each time this
        // activity is created.
        new VersionPresenter(this).load();
    }

    @Override
    public void onClick(View view, Menu item) {
        User user = (User) BaseApplication.getInstance().getTag("user");

        // Tiles are told apart by drawable id, not by label. A tile whose id matches no branch
        // does nothing, and two tiles sharing an icon would both take the first matching branch.
        if (item.resId == R.drawable.icon1) {
            startActivity(AddPeopleActivity.newIntent(getBaseContext()));
        } else if (item.resId == R.drawable.icon2) {
            startActivity(AddInputActivity.newIntent(getBaseContext()));

        } else if (item.resId == R.drawable.icon3) {
            startActivity(InfoInputActivity.newIntent(getBaseContext()));

        } else if (item.resId == R.drawable.icon4) {
            startActivity(DataCountActivity.newIntent(getBaseContext()));

        } else if (item.resId == R.drawable.icon5) {
            startActivity(InfoSearchActivity.newIntent(getBaseContext()));

        } else if (item.resId == R.drawable.icon6) {
            startActivity(LoginActivity.newIntent(getBaseContext()));
            // Finishing after starting login takes this screen off the back stack.
            finish();
        }
    }

    @Override
    public void onVersionResult(boolean success, String msg, final Version v) {
        if (success) {
            int curVersionCode = AppUtils.getAppVersionCode();
            // An update is offered only when the installed code is strictly lower. For example,
            // installed 5 against server aVersion 6 shows the dialog, while 6 against 6 shows
            // nothing.
            if (curVersionCode < v.aVersion) {
                // The dialog cannot be cancelled, so back or an outside tap does not dismiss it.
                // Both buttons end in onBackPressed, so this screen is left whether or not the
                // user updates.
                new MaterialDialog.Builder(this)
                        .content(v.content)
                        .positiveText(R.string.update).negativeText(R.string.cancel)
                        .cancelable(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // ACTION_VIEW with the aUrl URI lets the system choose which app
                                // opens the link.
                                intent.setData(Uri.parse(v.aUrl));
                                startActivity(intent);
                                onBackPressed();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                onBackPressed();
                            }
                        }).show();
            }
        } else {
            // On failure only msg is used, and v is not read.
            ToastUtils.showLong(msg);
        }
    }
}
