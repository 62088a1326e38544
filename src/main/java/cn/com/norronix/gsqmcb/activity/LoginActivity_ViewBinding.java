/*
 * Binds LoginActivity's account and password edit boxes and its agreement check box to its fields.
 * Taps on four views go to their handlers: the login button to onLoginClick, the two clear icons
 * to onAccountClearClick and onPwdClearClick, and the agreement text to onAgreementTxtClick. All
 * ids are resolved under one root, and a missing or mistyped view throws. unbind may run once: it
 * clears the three fields and then detaches all four listeners.
 */
package cn.com.norronix.gsqmcb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Click-only views get no activity field, so these four references exist just for unbind.
   */
  private View loginBtView;

  private View accountClearIvView;

  private View pwdClearIvView;

  private View agreementTxtView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up under the window's decor view, valid only after the login layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'accountEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    // The check box is read through this field, whereas the agreement text beside it only receives
    // taps.
    target.agreementCb = Utils.findRequiredViewAsType(source, R.id.agreementCb, "field 'agreementCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.loginBt, "method 'onLoginClick'");
    loginBtView = view;
    // Debounced, so a fast double tap on login calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // Each clear icon has its own handler, so one icon never clears the other box.
    view = Utils.findRequiredView(source, R.id.accountClearIv, "method 'onAccountClearClick'");
    accountClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdClearIv, "method 'onPwdClearClick'");
    pwdClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementTxt, "method 'onAgreementTxtClick'");
    agreementTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementTxtClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a repeat unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.passwordEt = null;
    target.agreementCb = null;

    // Every listener closure holds the activity, so each must be removed for the activity to be
    // released.
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    accountClearIvView.setOnClickListener(null);
    accountClearIvView = null;
    pwdClearIvView.setOnClickListener(null);
    pwdClearIvView = null;
    agreementTxtView.setOnClickListener(null);
    agreementTxtView = null;
  }
}
