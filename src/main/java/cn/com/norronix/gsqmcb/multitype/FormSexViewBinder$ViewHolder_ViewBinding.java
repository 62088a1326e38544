/*
 * Connects a FormSexViewBinder.ViewHolder to its row. The constructor fills the holder's label,
 * marker, two radio buttons and their group from the row by id, and unbind sets those five fields
 * back to null.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class FormSexViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private FormSexViewBinder.ViewHolder target;

    @UiThread
    public FormSexViewBinder$ViewHolder_ViewBinding(FormSexViewBinder.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, so the layout must
        // contain all five views.
        target.requireTv = Utils.findRequiredViewAsType(source, R.id.requireTv, "field 'requireTv'", TextView.class);
        target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.itemNameTv, "field 'itemNameTv'", TextView.class);
        target.rbtnMale = Utils.findRequiredViewAsType(source, R.id.rbtn_male, "field 'rbtnMale'", RadioButton.class);
        target.rbtnFemale = Utils.findRequiredViewAsType(source, R.id.rbtn_female, "field 'rbtnFemale'", RadioButton.class);
        target.rbSex = Utils.findRequiredViewAsType(source, R.id.rb_sex, "field 'rbSex'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormSexViewBinder.ViewHolder target = this.target;
        // A second unbind throws because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requireTv = null;
        target.itemNameTv = null;
        target.rbtnMale = null;
        target.rbtnFemale = null;
        target.rbSex = null;
    }
}
