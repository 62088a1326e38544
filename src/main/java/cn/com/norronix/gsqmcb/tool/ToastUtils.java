/*
 * Shows toasts from any thread. Every public method funnels into show, which builds the toast on
 * the main looper: at once when already there, otherwise posted through one shared main-thread
 * Handler. The overloads without a Context use the BaseApplication instance. Gravity and offsets
 * set by setGravity are held in static fields and applied to every later toast.
 */
package cn.com.norronix.gsqmcb.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.ycoder.android.library.BaseApplication;

/**
 * Toasts that may be asked for from any thread; they are always shown on the main thread.
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * -1 means no gravity has been set, so toasts keep the system's default placement.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    /**
     * Kept for every later toast.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showLong(int resId) {
        // The resource text is resolved on the calling thread, before show hands off.
        Context context = BaseApplication.getInstance();
        show(context, context.getText(resId), Toast.LENGTH_LONG);
    }

    public static void showLong(CharSequence text) {
        show(BaseApplication.getInstance(), text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showShort(CharSequence text) {
        show(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final CharSequence text, final int duration) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                // The application context is used, so the toast holds no reference to the caller's
                // own context.
                Toast t = Toast.makeText(context.getApplicationContext(), text, duration);
                // gravity and the offsets are read when the runnable runs, so a setGravity call
                // made between posting and running still applies.
                if (gravity != -1) {
                    t.setGravity(gravity, xOffset, yOffset);
                }
                t.show();
            }
        };
        // On the main thread the toast is shown synchronously, so code that reads the latest toast
        // right after the call already sees it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            HANDLER.post(toast);
        }
    }
}
