/*
 * Shows a bottom sheet holding a year-month-day wheel and reports the chosen date as a
 * hyphen-separated string to an OnDateResultListener. setLimit only stores year bounds; initPicker
 * applies them together with the wheel's look when onCreate runs, so limits must be set before the
 * dialog is first shown. Cancel only dismisses.
 */
package cn.com.norronix.gsqmcb.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.widget.interf.OnDateResultListener;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

public class DateChooseBottomDialog extends BottomSheetDialog {

    @BindView(R.id.datePicker) WheelDatePicker wheelDatePicker;

    /**
     * -1 means no bound; initPicker applies a year only when it is above zero, leaving the wheel's
     * own range otherwise.
     */
    private int startYear=-1;
    private int endYear=-1;
    private OnDateResultListener onChooseResult;

    public DateChooseBottomDialog(@NonNull Context context, OnDateResultListener listener) {
        super(context);
        this.onChooseResult = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_date_choose);
        getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        initPicker();
    }

    private void initPicker() {

        if (startYear>0){
            wheelDatePicker.setYearStart(startYear);
        }

        if (endYear>0){
            wheelDatePicker.setYearEnd(endYear);
        }

        wheelDatePicker.setVisibility(View.VISIBLE);
        wheelDatePicker.setIndicator(true);
        wheelDatePicker.setIndicatorColor(getContext().getResources().getColor(R.color.colorAccent));
        wheelDatePicker.setIndicatorSize(1);
        wheelDatePicker.setItemSpace(getContext().getResources().getDimensionPixelSize(R.dimen.commonSpacing14));
        wheelDatePicker.setItemTextColor(getContext().getResources().getColor(R.color.subtitle));
        wheelDatePicker.setItemTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.h4));
        // Five rows show at once, with the selected row and the indicator line in the accent
        // color.
        wheelDatePicker.setVisibleItemCount(5);
        wheelDatePicker.setSelectedItemTextColor(getContext().getResources().getColor(R.color.colorAccent));
    }

    /**
     * Only stores the bounds; a call after onCreate does not change the wheel already shown, as
     * initPicker is not run again.
     */
    public void setLimit(@IntRange(from = 1900) int minYear, @IntRange(from = 1900) int maxYear ){
        this.startYear=minYear;
        this.endYear=maxYear;
    }

    @OnClick(R.id.sureTv)
    void onSureClick() {
        dismiss();
        if (onChooseResult!=null){

            // Month and day below 10 get a leading zero, so month 3 and day 5 give year-03-05;
            // values of 10 or more are used as they are.
            String dateStr=wheelDatePicker.getCurrentYear()+"-"+
                    (wheelDatePicker.getCurrentMonth()<10? "0"+wheelDatePicker.getCurrentMonth():wheelDatePicker.getCurrentMonth())+
                    "-"+
                    (wheelDatePicker.getCurrentDay()<10?"0"+wheelDatePicker.getCurrentDay():wheelDatePicker.getCurrentDay());

            onChooseResult.selectDate(dateStr);

        }
    }

    @OnClick(R.id.cancelTv)
    void onCancelClick() {
        dismiss();
    }
}
