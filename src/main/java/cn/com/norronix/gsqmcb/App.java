/*
 * Sets up app-wide state when the application starts: toasts are centred, the debug flag is copied
 * from the build, a global RxJava error handler is installed and the QbSdk X5 environment is
 * initialised with callbacks that only log. It also supplies AppStore as the tag store and no URI
 * replace services.
 */
package cn.com.norronix.gsqmcb;

import android.content.Context;
import android.view.Gravity;

import cn.com.norronix.gsqmcb.store.AppStore;
import cn.com.norronix.gsqmcb.tool.ErrorHandlers;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.ycoder.android.library.BaseApplication;
import cn.ycoder.android.library.route.UriReplaceService;
import cn.ycoder.android.library.store.AppTagStore;
import cn.ycoder.android.library.tool.LogUtils;

import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.plugins.RxJavaPlugins;

public class App extends BaseApplication {

    @Override
    public void onlyInit() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        debug = BuildConfig.DEBUG;
        // Installs a global hook for RxJava errors that no subscriber can take. The consumer is
        // built by ErrorHandlers with this application as its context.
        RxJavaPlugins.setErrorHandler(ErrorHandlers.displayErrorConsumer(this));

        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.d("onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.d(" onViewInitFinished is " + b);

            }
        });
    }

    @Override
    public AppTagStore initAppTag(Context context) {
        return new AppStore(this);
    }

    @Override
    public UriReplaceService[] getUriReplaceService() {
        return new UriReplaceService[0];
    }
}
