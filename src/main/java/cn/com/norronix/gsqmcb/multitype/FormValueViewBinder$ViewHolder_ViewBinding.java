/*
 * Binds a FormValueViewBinder row holder's requirement mark, label and value text to its fields
 * and routes taps on the value text to the holder's onValueClick. Each view is looked up under the
 * row's root view and throws if it is absent or mistyped. unbind may run once; it clears the three
 * fields and removes the tap listener.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class FormValueViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private FormValueViewBinder.ViewHolder target;

    /**
     * The same view as target.valueTv, kept so unbind can still detach its listener after that
     * field is nulled.
     */
    private View valueView;

    @UiThread
    public FormValueViewBinder$ViewHolder_ViewBinding(final FormValueViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.requireTv = Utils.findRequiredViewAsType(source, R.id.requireTv, "field 'requireTv'", TextView.class);
        target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.itemNameTv, "field 'itemNameTv'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        View view = Utils.findRequiredView(source, R.id.valueTv, "field 'valueTv' and method 'onValueClick'");
        target.valueTv = Utils.castView(view, R.id.valueTv, "field 'valueTv'", TextView.class);
        valueView = view;
        // Debounced, so a double tap on the value opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onValueClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FormValueViewBinder.ViewHolder target = this.target;
        // A repeat unbind throws, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requireTv = null;
        target.itemNameTv = null;
        target.valueTv = null;

        // Removing the listener frees its closure, which still holds the holder.
        valueView.setOnClickListener(null);
        valueView = null;
    }
}
