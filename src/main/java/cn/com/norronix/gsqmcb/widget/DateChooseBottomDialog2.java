/*
 * Shows a bottom sheet with three string wheels for year, month and day that never go past today,
 * and reports the pick to an OnDateResultListener. onCreate fills the years from 1900 to the
 * current year and builds month and day lists ending at today, selecting the last entry of each.
 * The year and month listeners rebuild the lists below them through setMonthList and setDateList.
 * Those methods refill shared list fields that the confirm handler later reads by position. The
 * result joins year, two-digit month and two-digit day with no separator.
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
import cn.com.norronix.gsqmcb.widget.interf.OnDateResultListener;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateChooseBottomDialog2 extends BottomSheetDialog {

    @BindView(R.id.yearPicker) WheelPicker yearPicker;
    @BindView(R.id.monthPicker) WheelPicker monthPicker;
    @BindView(R.id.datePicker) WheelPicker datePicker;

    /**
     * Shared calendar. onCreate reads today from it, then the listeners overwrite YEAR and MONTH,
     * with day 1, to compute month lengths. The curr fields keep today's values.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Today's year, month from 1 to 12, and day, read once in onCreate before any listener changes
     * the calendar.
     */
    int currYear;
    int currMonth;
    int currDay;

    private List<String> yearList = new ArrayList<String>();
    private List<String> monthList = new ArrayList<String>();
    private List<String> dateList = new ArrayList<String>();

    private OnDateResultListener chooseResultListener;


    public DateChooseBottomDialog2(@NonNull Context context, OnDateResultListener listener) {
        super(context);
        this.chooseResultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_date_choose2);
        getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        currYear = calendar.get(Calendar.YEAR);
        // The last index is the current year, so the wheel opens on this year.
        for (int i = 1900; i <= currYear; i++) {
            yearList.add(String.valueOf(i));
        }
        yearPicker.setData(yearList);
        yearPicker.setSelectedItemPosition(yearList.size() - 1);

        // Calendar.MONTH is zero-based, hence the +1 to match the 1-based month labels.
        currMonth = calendar.get(Calendar.MONTH) + 1;
        setMonthList(currMonth);

        currDay = calendar.get(Calendar.DAY_OF_MONTH);
        setDateList(currDay);

        initListener();
    }


    private void initListener(){
        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // In the current year only months up to today are listed; earlier years get all
                // 12.
                if (data.toString().equals(String.valueOf(currYear))) {
                    setMonthList(currMonth);
                } else {
                    setMonthList(12);
                }

                // Days follow the preselected last month: up to today in the current year, else
                // all of December.
                calendar.set(Calendar.YEAR, Integer.parseInt(data.toString()));
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, monthList.size() - 1);
                if (data.toString().equals(String.valueOf(currYear))) {
                    setDateList(currDay);
                } else {
                    setDateList(calendar.getActualMaximum(Calendar.DATE));
                }
            }
        });

        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                //设置天数
                String year=yearList.get(yearPicker.getCurrentItemPosition());
                calendar.set(Calendar.YEAR, Integer.parseInt(year));
                // Day 1 keeps a short month from rolling over into the next one when today is the
                // 29th to 31st. position is the zero-based month index, matching Calendar.MONTH.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, position);
                // position + 1 turns the index into the month number; in the current year the last
                // month is today's month, whose days stop at today.
                if (year.equals(String.valueOf(currYear)) && currMonth == position + 1) {
                    setDateList(currDay);
                } else {
                    // getActualMaximum takes the year into account, so February gives 29 in a leap
                    // year and 28 otherwise.
                    setDateList(calendar.getActualMaximum(Calendar.DATE));
                }
            }
        });
    }

    /**
     * Labels are zero-padded to two digits and the last month is selected, so after a year change
     * the month shown is the latest one allowed.
     */
    private void setMonthList(int max) {
        monthList.clear();
        for (int i = 1; i <= max; i++) {
            if (i<10){
                monthList.add("0"+i);
            }else {
                monthList.add(String.valueOf(i));
            }

        }
        monthPicker.setData(monthList);
        monthPicker.setSelectedItemPosition(monthList.size() - 1);
    }

    /**
     * max is both the last label and, minus one, the selected index, so the wheel lands on the
     * last day listed.
     */
    private  void setDateList(int max) {
        dateList.clear();
        for (int i = 1; i <= max; i++) {
            if (i<10){
                dateList.add("0"+i);
            }else {
                dateList.add(String.valueOf(i));
            }
        }
        datePicker.setData(dateList);
        datePicker.setSelectedItemPosition(max - 1);
    }


    @OnClick(R.id.sureTv)
    void onSureClick() {
        dismiss();
        if (chooseResultListener!=null){
            // Reads the shared lists at the wheels' positions; they stay in step because each
            // rebuild hands the wheel the same list object it fills.
            String year=yearList.get(yearPicker.getCurrentItemPosition());
            String month=monthList.get(monthPicker.getCurrentItemPosition());
            String day=dateList.get(datePicker.getCurrentItemPosition());
            chooseResultListener.selectDate(year+month+day);
        }
    }

    @OnClick(R.id.cancelTv)
    void onCancelClick() {
        dismiss();
    }
}
