/*
 * Draws the ID number row of a form and passes valid numbers to an optional listener. Text reaches
 * the field by typing or as any String posted on RxBus. The scan button asks for camera and
 * storage permissions and then opens CameraActivity. A number goes to the listener once it is 18
 * characters long and passes ValidateUtils.isIDNumber, and again when the field loses focus while
 * holding a valid number. An empty or invalid field on focus loss shows the item's hint as a toast
 * instead.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.multitype.interf.OnIdCardResultListener;
import cn.com.norronix.gsqmcb.multitype.model.FormScan;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.com.norronix.gsqmcb.tool.ValidateUtils;
import cn.com.norronix.ocr.idcard.CameraActivity;
import cn.ycoder.android.library.tool.ActivitiesManager;
import cn.ycoder.android.library.tool.RxBus;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.ItemViewBinder;

public class FormScanViewBinder extends ItemViewBinder<FormScan, FormScanViewBinder.ViewHolder> {
    /**
     * Shared by every holder this binder creates. Holders capture it when they are built, so
     * setting it later does not reach rows already created.
     */
    public OnIdCardResultListener listener;

    public FormScanViewBinder() {
    }

    public FormScanViewBinder(OnIdCardResultListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.add_input_layout_item1, parent, false), listener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FormScan item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edtx_idcard)
        EditText edtxIdcard;
        FormScan item;
        boolean searchPeople;

        public ViewHolder(View itemView, final OnIdCardResultListener listener) {
            super(itemView);
            // These holders are never recycled, so each one keeps its own bus subscription and
            // listeners tied to one row. The subscription ends when the row leaves the window.
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
            // Subscribes on IO but delivers on the main thread, because it writes to the EditText.
            // Each String replaces the text and moves the caret to its end.
            final Disposable busDisposable = RxBus.singleton().toObservable()
                    .ofType(String.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            edtxIdcard.setText(s);
                            edtxIdcard.setSelection(s.length());
                        }
                    });
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    busDisposable.dispose();
                }
            });

            // On focus loss a non-empty valid number is reported. Anything else, empty text
            // included, shows item.hint instead, even when no listener is set.
            edtxIdcard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(edtxIdcard.getText()) && ValidateUtils.isIDNumber(edtxIdcard.getText().toString())) {
                            if (listener != null) {
                                listener.value(edtxIdcard.getText().toString());
                            }
                        } else {
                            ToastUtils.showShort(item.hint);
                        }

                    }
                }
            });

            edtxIdcard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports while typing only at exactly 18 characters, and the length is
                    // checked first so shorter input skips validation. For example, typing a valid
                    // 18th character reports at once, and the same number is reported again on
                    // focus loss.
                    if (listener != null && s.length() == 18 && ValidateUtils.isIDNumber(s.toString())) {
                        listener.value(edtxIdcard.getText().toString());
                    }
                }
            });
        }

        @OnClick(R.id.scanTv)
        void onScanClick() {
            //启动扫描
            RxPermissions rxPermissions = new RxPermissions(ActivitiesManager.getInstance().currentActivity());
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // Looked up again once permission arrives. That activity receives
                                // CameraActivity's result under request code 100.
                                Activity activity = ActivitiesManager.getInstance().currentActivity();
                                Intent scanIntent = new Intent(activity, CameraActivity.class);
                                activity.startActivityForResult(scanIntent, 100);
                            } else {
                                // On refusal, a long toast tells the user to enable the camera
                                // permission in system settings.
                                ToastUtils.showLong("您拒绝了应用对相机权限的开启，请到系统设置中开启后再使用此功能！");
                            }
                        }
                    });
        }


        /**
         * Stores the item for the focus listener's hint, then shows its saved value and hands the
         * field to the item.
         */
        void setData(FormScan item) {
            this.item = item;
            edtxIdcard.setText(item.value);
            item.bindEdit(edtxIdcard);
        }
    }
}
