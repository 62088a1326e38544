/*
 * Butter Knife view binding for TitleViewBinder.ViewHolder: the constructor fills the holder's
 * tvTip0 from the item view, and unbind later clears it again. Each binding can be unbound only
 * once.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class TitleViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TitleViewBinder.ViewHolder target;

  @UiThread
  public TitleViewBinder$ViewHolder_ViewBinding(TitleViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.tvTip0 = Utils.findRequiredViewAsType(source, R.id.tv_tip0, "field 'tvTip0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleViewBinder.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip0 = null;
  }
}
