/*
 * Binds a DateChooseBottomDialog to one WheelDatePicker found under datePicker, and wires sureTv
 * and cancelTv clicks to onSureClick and onCancelClick. The constructor must run before the dialog
 * uses wheelDatePicker. unbind clears the field and both listeners exactly once, and any repeat
 * call throws IllegalStateException.
 */
package cn.com.norronix.gsqmcb.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

public class DateChooseBottomDialog_ViewBinding implements Unbinder {
  private DateChooseBottomDialog target;

  private View view2131296510;

  private View view2131296296;

  @UiThread
  public DateChooseBottomDialog_ViewBinding(DateChooseBottomDialog target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChooseBottomDialog_ViewBinding(final DateChooseBottomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if datePicker is absent or is not a WheelDatePicker, naming wheelDatePicker in the
    // message.
    target.wheelDatePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'wheelDatePicker'", WheelDatePicker.class);
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onSureClick'");
    view2131296510 = view;
    // Debouncing keeps a quick double tap from running onSureClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onCancelClick'");
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateChooseBottomDialog target = this.target;
    // target doubles as the bound flag, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelDatePicker = null;

    // Detaching here releases the dialog reference each anonymous listener holds.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
  }
}
