/*
 * Binds CommonBottomDialog's wheelPicker field and routes the confirm and cancel clicks to its
 * handlers; unbind clears the field and both click listeners. ButterKnife.bind(this) in the
 * dialog's onCreate reaches this class, so the layout must already be set.
 */
package cn.com.norronix.gsqmcb.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class CommonBottomDialog_ViewBinding implements Unbinder {
  private CommonBottomDialog target;

  private View sureView;
  private View cancelView;

  @UiThread
  public CommonBottomDialog_ViewBinding(CommonBottomDialog target) {
    // Searches the dialog window's decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonBottomDialog_ViewBinding(final CommonBottomDialog target, View source) {
    this.target = target;
    View view;
    target.wheelPicker = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'wheelPicker'", WheelPicker.class);

    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onSureClick'");
    sureView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap calls
    // onSureClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onSureClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBottomDialog target = this.target;
    // Bindings can be cleared only once; target doubles as the flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelPicker = null;

    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
