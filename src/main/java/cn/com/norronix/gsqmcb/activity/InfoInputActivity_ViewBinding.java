/*
 * Connects InfoInputActivity's fields and click handlers to views found under a source view. The
 * constructor looks up the toolbar and the edit text. It wraps the scan and confirm views in
 * debouncing listeners that call onScanClick and onSureClick, and keeps both views so that unbind
 * can detach them. unbind clears every reference and may run only once.
 */
package cn.com.norronix.gsqmcb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class InfoInputActivity_ViewBinding implements Unbinder {
  private InfoInputActivity target;

  private View view2131296474;

  private View view2131296510;

  @UiThread
  public InfoInputActivity_ViewBinding(InfoInputActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoInputActivity_ViewBinding(final InfoInputActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the view is missing or has the wrong type, so a layout
    // without these ids fails here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanTv, "method 'onScanClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onSureClick'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoInputActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;

    // Removing the listeners stops the views from still calling into the cleared activity.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
