/*
 * Lets the user enter an ID number by typing or by scanning with CameraActivity, then asks
 * InfoInputPresenter for the matching person. The scan button first requests camera and storage
 * permissions and starts the scanner with request code 100. onActivityResult then copies the
 * scanner's "idCard" extra into the field. The confirm button validates the number before loading.
 * onLoadResult either opens InfoModifyActivity with the person as JSON or shows a toast.
 */
package cn.com.norronix.gsqmcb.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.presenter.InfoInputPresenter;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.com.norronix.gsqmcb.tool.ValidateUtils;
import cn.com.norronix.ocr.idcard.CameraActivity;
import cn.ycoder.android.library.ToolbarActivity;
import cn.ycoder.android.library.tool.ActivitiesManager;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class InfoInputActivity extends ToolbarActivity implements InfoInputPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText)
    EditText editText;

    InfoInputPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_info_search);
        ButterKnife.bind(this);
        setTitle("信息修改");

        presenter = new InfoInputPresenter(this);
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, InfoInputActivity.class);
        return intent;
    }

    @OnClick(R.id.scanTv)
    void onScanClick() {
        // The permission request is bound to the current activity from ActivitiesManager. The
        // result is observed on the main thread, so the toast and the activity start run on the UI
        // thread.
        new RxPermissions(ActivitiesManager.getInstance().currentActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        // RxPermissions emits true only when every requested permission is
                        // granted.
                        if (aBoolean) {
                            Activity activity = ActivitiesManager.getInstance().currentActivity();
                            Intent scanIntent = new Intent(activity, CameraActivity.class);
                            // Request code 100 must match the check in onActivityResult.
                            activity.startActivityForResult(scanIntent, 100);
                        } else {
                            ToastUtils.showLong("您拒绝了应用对相机权限的开启，请到系统设置中开启后再使用此功能！");
                        }
                    }
                });
    }

    @OnClick(R.id.sureTv)
    void onSureClick() {
        // An empty field or a number that fails ValidateUtils.isIDNumber shows a toast and never
        // reaches the presenter.
        if (TextUtils.isEmpty(editText.getText()) || !ValidateUtils.isIDNumber(editText.getText().toString())) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return;
        }
        presenter.loadUserInfo(editText.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String idCard = data.getStringExtra("idCard");
            if (idCard != null) {
                editText.setText(idCard);
                // Moves the cursor to the end of the scanned number.
                editText.setSelection(idCard.length());
            }
        }
    }

    @Override
    public void onLoadResult(boolean isSuccess, String msg, Person person) {
        if (isSuccess) {
            // A null person also opens the modify screen, and Gson serialises it as "null". Only a
            // status of exactly "11" blocks the screen and shows a toast instead.
            if (person == null || !"11".equals(person.status)) {
                startActivity(InfoModifyActivity.newIntent(this, new Gson().toJson(person)));
            } else {
                ToastUtils.showShort("该人员已复核");
            }
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
