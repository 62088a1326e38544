/*
 * Connects a FormScanViewBinder.ViewHolder to its row. The constructor fills the ID number field
 * and routes taps on the scan button to onScanClick, and unbind clears both.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class FormScanViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private FormScanViewBinder.ViewHolder target;

    /**
     * Holds the scan button, which has no field on the holder, so unbind can detach its listener.
     */
    private View view2131296474;

    @UiThread
    public FormScanViewBinder$ViewHolder_ViewBinding(final FormScanViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks this id or the view is not an EditText.
        target.edtxIdcard = Utils.findRequiredViewAsType(source, R.id.edtx_idcard, "field 'edtxIdcard'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.scanTv, "method 'onScanClick'");
        view2131296474 = view;
        // Debounced, so rapid repeat taps start the permission request only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FormScanViewBinder.ViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtxIdcard = null;

        view2131296474.setOnClickListener(null);
        view2131296474 = null;
    }
}
