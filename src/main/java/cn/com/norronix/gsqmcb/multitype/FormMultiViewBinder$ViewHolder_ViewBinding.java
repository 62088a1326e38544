/*
 * Connects a FormMultiViewBinder.ViewHolder to its row. The constructor fills the holder's six
 * view fields from the row by id and routes taps on the value text to the holder's onAreaClick.
 * Unbind clears those fields and that click listener.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class FormMultiViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private FormMultiViewBinder.ViewHolder target;

    /**
     * Kept only so unbind can remove the click listener set on the value text.
     */
    private View view2131296571;

    @UiThread
    public FormMultiViewBinder$ViewHolder_ViewBinding(final FormMultiViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type.
        target.requireTv = Utils.findRequiredViewAsType(source, R.id.requireTv, "field 'requireTv'", TextView.class);
        target.rbtnMale = Utils.findRequiredViewAsType(source, R.id.rbtn_male, "field 'rbtnMale'", RadioButton.class);
        target.rbtnFemale = Utils.findRequiredViewAsType(source, R.id.rbtn_female, "field 'rbtnFemale'", RadioButton.class);
        target.rbSex = Utils.findRequiredViewAsType(source, R.id.rb_sex, "field 'rbSex'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.valueTv, "field 'valueTv' and method 'onAreaClick'");
        // The view is found once and serves both as the field and as the click target.
        target.valueTv = Utils.castView(view, R.id.valueTv, "field 'valueTv'", TextView.class);
        view2131296571 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap opens the area
        // chooser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaClick();
            }
        });
        target.edtxName = Utils.findRequiredViewAsType(source, R.id.edtx_name, "field 'edtxName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormMultiViewBinder.ViewHolder target = this.target;
        // A second unbind throws, since the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requireTv = null;
        target.rbtnMale = null;
        target.rbtnFemale = null;
        target.rbSex = null;
        target.valueTv = null;
        target.edtxName = null;

        view2131296571.setOnClickListener(null);
        view2131296571 = null;
    }
}
