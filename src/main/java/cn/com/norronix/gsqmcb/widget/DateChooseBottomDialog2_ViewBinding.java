/*
 * Binds a DateChooseBottomDialog2 to its layout: the constructor fills the yearPicker, monthPicker
 * and datePicker fields with WheelPicker views. It also routes clicks on sureTv and cancelTv to
 * the dialog's onSureClick and onCancelClick. The dialog can read those fields only after this
 * constructor has run. unbind undoes it exactly once by nulling the fields and detaching both
 * listeners, so a second call throws IllegalStateException.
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

public class DateChooseBottomDialog2_ViewBinding implements Unbinder {
  private DateChooseBottomDialog2 target;

  private View view2131296510;

  private View view2131296296;

  @UiThread
  public DateChooseBottomDialog2_ViewBinding(DateChooseBottomDialog2 target) {
    // Searches from the window's decor view, so the dialog's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChooseBottomDialog2_ViewBinding(final DateChooseBottomDialog2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a WheelPicker; the quoted text
    // only names the field in that error.
    target.yearPicker = Utils.findRequiredViewAsType(source, R.id.yearPicker, "field 'yearPicker'", WheelPicker.class);
    target.monthPicker = Utils.findRequiredViewAsType(source, R.id.monthPicker, "field 'monthPicker'", WheelPicker.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onSureClick'");
    // Kept so unbind can later remove the listener from this exact view.
    view2131296510 = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a fast
    // double tap calls onSureClick once.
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
    DateChooseBottomDialog2 target = this.target;
    // Clearing target first makes unbind one-shot; any later call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearPicker = null;
    target.monthPicker = null;
    target.datePicker = null;

    // Removing the listeners drops their captured reference to the dialog.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
  }
}
