/*
 * Logs a user in from account and password fields that require a ticked agreement checkbox.
 * Opening the screen clears the "user" tag on App, so the session starts empty. Checks run in
 * order: account, then password, then agreement. Only when all three pass does
 * LoginPresenter.login run, and its answer arrives in onLoginResult.
 */
package cn.com.norronix.gsqmcb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.App;
import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.presenter.LoginPresenter;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.com.norronix.gsqmcb.tool.ValidateUtils;
import cn.ycoder.android.library.BaseActivity;

public class LoginActivity extends BaseActivity implements LoginPresenter.View {
    @BindView(R.id.accountEt)
    EditText accountEt;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.agreementCb)
    CheckBox agreementCb;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        return intent;
    }

    /**
     * Built at field initialisation with this as its View, so it exists before onCreate runs.
     */
    LoginPresenter presenter = new LoginPresenter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        App.getInstance().setTag("user", null);
    }

    @OnClick(R.id.loginBt)
    public void onLoginClick() {
        String account = accountEt.getText().toString();
        String password = passwordEt.getText().toString();
        // The first failing check shows its own message and stops. Account and password both go
        // through ValidateUtils.isValidateString with bounds 1 and 30.
        if (!ValidateUtils.isValidateString(account, 1, 30)) {
            ToastUtils.showLong(R.string.please_input_account);
        } else if (!ValidateUtils.isValidateString(password, 1, 30)) {
            ToastUtils.showLong(R.string.please_input_password);
        } else if (!agreementCb.isChecked()) {
            ToastUtils.showLong(R.string.please_agree_use_agreement);
        } else {
            presenter.login(account, password);
        }
    }

    @OnClick(R.id.accountClearIv)
    void onAccountClearClick() {
        accountEt.setText("");
    }

    @OnClick(R.id.pwdClearIv)
    void onPwdClearClick() {
        passwordEt.setText("");
    }

    @OnClick(R.id.agreementTxt)
    public void onAgreementTxtClick() {
    }

    @Override
    public void onLoginResult(boolean success, String msg) {
        // On success MainActivity is started and onBackPressed closes the login screen. On failure
        // the presenter's message is shown and the user stays here.
        if (success) {
            startActivity(MainActivity.newIntent(getBaseContext()));
            onBackPressed();
        } else {
            ToastUtils.showLong(msg);
        }
    }
}
