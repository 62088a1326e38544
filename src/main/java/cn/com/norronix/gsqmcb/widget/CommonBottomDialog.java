/*
 * Shows a bottom sheet with a single wheel of IWheel items and hands the chosen item and its index
 * to a WheelChooseResultListener. Data and a start position given before onCreate are applied once
 * the wheel is bound; setData afterwards updates the wheel directly. Neither button dismisses the
 * sheet; each only calls the listener.
 */
package cn.com.norronix.gsqmcb.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.interf.IWheel;
import cn.com.norronix.gsqmcb.widget.interf.WheelChooseResultListener;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

public class CommonBottomDialog extends BottomSheetDialog {

    @BindView(R.id.wheelPicker) WheelPicker wheelPicker;

    private List<? extends IWheel> data;
    /**
     * Index selected when the wheel is filled; it stays 0 unless setData sets it.
     */
    private int position=0;
    private WheelChooseResultListener listener;


    public CommonBottomDialog(@NonNull Context context, WheelChooseResultListener listener, List<? extends IWheel> data) {
        super(context,R.style.Theme_Design_BottomSheetDialog);
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_common_bottom_choose);
        getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        wheelPicker.setData(data);
        wheelPicker.setSelectedItemPosition(position);

    }

    public void setData(List<IWheel> list,int position) {
        this.data = list;
        this.position = position;
        // Before onCreate the wheel is still null, so the values are only stored here and applied
        // by onCreate.
        if (wheelPicker != null) {
            wheelPicker.setData(data);
            wheelPicker.setSelectedItemPosition(position);
        }
    }

    @OnClick(R.id.sureTv)
    void onSureClick() {
        if (listener != null) {
            // The wheel's current position indexes data, which is the same list the wheel was
            // given.
            listener.onResult(data.get(wheelPicker.getCurrentItemPosition()), wheelPicker.getCurrentItemPosition());
        }
    }

    @OnClick(R.id.cancelTv)
    void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
