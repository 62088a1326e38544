/*
 * Builds an RxJava error Consumer that shows the error as a short toast through ToastUtils, which
 * moves the toast onto the main thread itself.
 */
package cn.com.norronix.gsqmcb.tool;

import android.content.Context;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

/**
 * Error handlers for RxJava.
 */
public class ErrorHandlers {

    /**
     * Shows the message of the error's cause in a toast, on the main thread.
     */
    public static Consumer<Throwable> displayErrorConsumer(final Context context) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Throwable cause = throwable;
                // RxJava wraps errors that have no onError handler, or nowhere left to go, in
                // these two types. Taking off one level shows the inner error's message instead of
                // the wrapper's; deeper wrapping is left as is.
                if ((cause instanceof OnErrorNotImplementedException || cause instanceof UndeliverableException)
                        && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // Falls back to toString, which includes the class name, when the message is null.
                ToastUtils.showShort(context, cause.getMessage() != null ? cause.getMessage() : cause.toString());
            }
        };
    }
}
