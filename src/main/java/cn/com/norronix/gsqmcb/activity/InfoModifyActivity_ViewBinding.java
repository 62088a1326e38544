/*
 * Binds InfoModifyActivity's name, join, list and edit views and its submit button to its fields.
 * Taps on the join text go to onJoinClick and taps on the submit button go to onSubmitClick.
 * Lookups run under one root and throw if a view is absent or mistyped. The tapped views are kept
 * here so that unbind, allowed once, can remove their listeners after clearing the activity's
 * fields.
 */
package cn.com.norronix.gsqmcb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class InfoModifyActivity_ViewBinding implements Unbinder {
  private InfoModifyActivity target;

  /**
   * The same view as target.joinTv, which serves both as a field and as a click target.
   */
  private View joinTvView;

  private View submitBtView;

  @UiThread
  public InfoModifyActivity_ViewBinding(InfoModifyActivity target) {
    // Looks up ids anywhere in the window's decor view, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoModifyActivity_ViewBinding(final InfoModifyActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.joinTv, "field 'joinTv' and method 'onJoinClick'");
    target.joinTv = Utils.castView(view, R.id.joinTv, "field 'joinTv'", TextView.class);
    joinTvView = view;
    // Debounced so that a second tap landing before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBt, "field 'submitBt' and method 'onSubmitClick'");
    target.submitBt = Utils.castView(view, R.id.submitBt, "field 'submitBt'", Button.class);
    submitBtView = view;
    // The final parameter lets this closure call the activity; the closure keeps it alive until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoModifyActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.joinTv = null;
    target.recyclerView = null;
    target.editText = null;
    target.submitBt = null;

    // The listeners are detached here because the activity fields above are already null.
    joinTvView.setOnClickListener(null);
    joinTvView = null;
    submitBtView.setOnClickListener(null);
    submitBtView = null;
  }
}
