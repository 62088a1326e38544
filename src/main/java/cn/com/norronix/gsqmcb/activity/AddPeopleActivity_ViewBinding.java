/*
 * Binds AddPeopleActivity's list, name, join and edit views and its submit button into its fields,
 * and sends taps on the submit button and the selection row to onSubmitClick and onJoinClick. The
 * constructor resolves every id under one root, and a missing or wrongly typed view makes it
 * throw. The tapped views are remembered so that unbind, which may run only once, can detach their
 * listeners after nulling the activity's fields.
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

public class AddPeopleActivity_ViewBinding implements Unbinder {
  private AddPeopleActivity target;

  /**
   * The same view object as target.submitBt, held here because that field is nulled before the
   * listener is removed.
   */
  private View submitBtView;

  private View selectLlView;

  @UiThread
  public AddPeopleActivity_ViewBinding(AddPeopleActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPeopleActivity_ViewBinding(final AddPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.joinTv = Utils.findRequiredViewAsType(source, R.id.joinTv, "field 'joinTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The description string names both the field and the handler, so a failure message shows
    // which of the two needed this id.
    view = Utils.findRequiredView(source, R.id.submitBt, "field 'submitBt' and method 'onSubmitClick'");
    target.submitBt = Utils.castView(view, R.id.submitBt, "field 'submitBt'", Button.class);
    submitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectLl, "method 'onJoinClick'");
    selectLlView = view;
    // The selection row has no field on the activity; only its click is wired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPeopleActivity target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nameTv = null;
    target.joinTv = null;
    target.editText = null;
    target.submitBt = null;

    // Removing each listener drops its closure's reference to the activity.
    submitBtView.setOnClickListener(null);
    submitBtView = null;
    selectLlView.setOnClickListener(null);
    selectLlView = null;
  }
}
