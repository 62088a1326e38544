/*
 * Connects a FormInputViewBinder.ViewHolder to its inflated row. The constructor fills the
 * holder's three view fields from the row by id, and unbind clears them again so the holder no
 * longer points at those views.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class FormInputViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private FormInputViewBinder.ViewHolder target;

    @UiThread
    public FormInputViewBinder$ViewHolder_ViewBinding(FormInputViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id or the view has another type.
        target.requireTv = Utils.findRequiredViewAsType(source, R.id.requireTv, "field 'requireTv'", TextView.class);
        target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.itemNameTv, "field 'itemNameTv'", TextView.class);
        target.edtxName = Utils.findRequiredViewAsType(source, R.id.edtx_name, "field 'edtxName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormInputViewBinder.ViewHolder target = this.target;
        // Unbind works once; a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requireTv = null;
        target.itemNameTv = null;
        target.edtxName = null;
    }
}
