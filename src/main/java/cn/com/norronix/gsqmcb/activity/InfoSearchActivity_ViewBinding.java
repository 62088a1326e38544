/*
 * Stores InfoSearchActivity's nation and status labels, key edit box and list in its fields. Taps
 * on the nation row and the status row go to onTypeClick and onStatusClick. Every id is resolved
 * under one root and throws if missing or mistyped. unbind, permitted once, nulls the four fields
 * and detaches both row listeners.
 */
package cn.com.norronix.gsqmcb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class InfoSearchActivity_ViewBinding implements Unbinder {
  private InfoSearchActivity target;

  /**
   * The two rows have no field on the activity, so these references are the only way unbind can
   * reach them.
   */
  private View llNationView;

  private View llStatusView;

  @UiThread
  public InfoSearchActivity_ViewBinding(InfoSearchActivity target) {
    // The decor view must already contain the layout; before setContentView every required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoSearchActivity_ViewBinding(final InfoSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.edtxKey = Utils.findRequiredViewAsType(source, R.id.edtx_key, "field 'edtxKey'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names only the handler, since this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.ll_nation, "method 'onTypeClick'");
    llNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status, "method 'onStatusClick'");
    llStatusView = view;
    // A debouncing listener: repeat taps before the main thread re-enables clicks are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoSearchActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNation = null;
    target.edtxKey = null;
    target.tvStatus = null;
    target.recyclerView = null;

    // Detaching the listeners releases closures that still reference the activity.
    llNationView.setOnClickListener(null);
    llNationView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
  }
}
