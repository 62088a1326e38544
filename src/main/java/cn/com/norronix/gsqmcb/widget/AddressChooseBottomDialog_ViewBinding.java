/*
 * Connects AddressChooseBottomDialog to its layout. The constructor assigns the three picker
 * fields from views found by id and routes the confirm and cancel clicks to the dialog's handlers,
 * while unbind undoes this. ButterKnife.bind(this) in the dialog's onCreate reaches this class, so
 * setContentView must come before it for the views to exist.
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

public class AddressChooseBottomDialog_ViewBinding implements Unbinder {
  private AddressChooseBottomDialog target;

  private View sureView;
  private View cancelView;

  @UiThread
  public AddressChooseBottomDialog_ViewBinding(AddressChooseBottomDialog target) {
    // With only a target, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChooseBottomDialog_ViewBinding(final AddressChooseBottomDialog target, View source) {
    this.target = target;
    View view;
    target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", WheelPicker.class);
    target.picker2 = Utils.findRequiredViewAsType(source, R.id.picker2, "field 'picker2'", WheelPicker.class);
    target.picker3 = Utils.findRequiredViewAsType(source, R.id.picker3, "field 'picker3'", WheelPicker.class);

    // findRequiredView throws when the id is absent from the layout; the string names the member
    // in that error message.
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onSureClick'");
    sureView = view;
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
    AddressChooseBottomDialog target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker1 = null;
    target.picker2 = null;
    target.picker3 = null;

    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
