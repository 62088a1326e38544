/*
 * Acts as a splash screen. It waits 1.5 seconds, then opens the home screen if the application
 * holds a "user" tag, or the login screen otherwise, and closes itself.
 */
package cn.com.norronix.gsqmcb.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.User;
import cn.ycoder.android.library.BaseActivity;
import cn.ycoder.android.library.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StartActivity extends BaseActivity {

    User user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_start);
        // The tag is read once here, so a change to it during the delay is not seen.
        user = (User) BaseApplication.getInstance().getTag("user");
        // The result is observed on the main thread so accept can start activities.
        // bindToLifecycle ties the timer to this activity, so if it is torn down before 1500 ms
        // pass, the navigation is skipped.
        Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers
                .io()).compose(this.<Long>bindToLifecycle()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (user != null) {
                    startActivity(MainActivity.newIntent(getBaseContext()));
                } else {
                    startActivity(LoginActivity.newIntent(getBaseContext()));
                }
                // Closing the splash after starting the next screen keeps back from returning to
                // it.
                onBackPressed();
            }
        });
    }
}
