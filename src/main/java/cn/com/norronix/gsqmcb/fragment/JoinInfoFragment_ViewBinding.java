/*
 * Binds JoinInfoFragment's four value TextViews and its checkbox from the root view, and routes
 * clicks on those TextViews and on four delete icons to the fragment's handlers. Each clicked view
 * is also kept in a field of this class so unbind can detach its listener. unbind then nulls the
 * fragment's view fields and these references, and works only once.
 */
package cn.com.norronix.gsqmcb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class JoinInfoFragment_ViewBinding implements Unbinder {
  private JoinInfoFragment target;

  /**
   * Each of these eight fields holds one view that was given a click listener. They are assigned
   * only in the constructor and read only in unbind.
   */
  private View view2131296568;

  private View view2131296567;

  private View view2131296569;

  private View view2131296570;

  private View view2131296383;

  private View view2131296384;

  private View view2131296385;

  private View view2131296386;

  @UiThread
  public JoinInfoFragment_ViewBinding(final JoinInfoFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup both sets the fragment field and receives the click listener. The
    // description string names the field and the handler for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.value1Tv, "field 'value1Tv' and method 'onValue1Click'");
    // castView throws if the view found is not a TextView.
    target.value1Tv = Utils.castView(view, R.id.value1Tv, "field 'value1Tv'", TextView.class);
    view2131296568 = view;
    // DebouncingOnClickListener lets a burst of rapid clicks across these views run only the first
    // handler, so one tap does not open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValue1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.valu2Tv, "field 'valu2Tv' and method 'onValue2Click'");
    target.valu2Tv = Utils.castView(view, R.id.valu2Tv, "field 'valu2Tv'", TextView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValue2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.value3Tv, "field 'value3Tv' and method 'onValue3Click'");
    target.value3Tv = Utils.castView(view, R.id.value3Tv, "field 'value3Tv'", TextView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValue3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.value4Tv, "field 'value4Tv' and method 'onValue4Click'");
    target.value4Tv = Utils.castView(view, R.id.value4Tv, "field 'value4Tv'", TextView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValue4Click();
      }
    });
    // joinCb gets no listener, so it needs no view field here.
    target.joinCb = Utils.findRequiredViewAsType(source, R.id.joinCb, "field 'joinCb'", CheckBox.class);
    // The delete icons are bound only for clicks and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.item1DeleteIv, "method 'on1Delete'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1Delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.item2DeleteIv, "method 'on2Delete'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on2Delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.item3DeleteIv, "method 'on3Delete'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on3Delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.item4DeleteIv, "method 'on4Delete'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on4Delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinInfoFragment target = this.target;
    // target is nulled before anything else is cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value1Tv = null;
    target.valu2Tv = null;
    target.value3Tv = null;
    target.value4Tv = null;
    target.joinCb = null;

    // Removing the listeners stops these views calling into the fragment after its fields are
    // null.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
