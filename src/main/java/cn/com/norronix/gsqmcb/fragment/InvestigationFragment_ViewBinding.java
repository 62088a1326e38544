/*
 * Binds an InvestigationFragment's views from its root view. It looks up the RadioGroup with id rg
 * and seven RadioButtons, chbx_02 to chbx_08, and puts the buttons into one list in that order.
 * unbind clears both fields and works only once: a second call throws IllegalStateException
 * because target is already null.
 */
package cn.com.norronix.gsqmcb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class InvestigationFragment_ViewBinding implements Unbinder {
  private InvestigationFragment target;

  @UiThread
  public InvestigationFragment_ViewBinding(InvestigationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // string names the field in that error message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.radioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.chbx_02, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.chbx_03, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.chbx_04, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.chbx_05, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.chbx_06, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.chbx_07, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.chbx_08, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    target.radioGroup = null;
    target.radioButtons = null;
  }
}
