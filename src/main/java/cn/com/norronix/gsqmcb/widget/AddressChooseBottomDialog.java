/*
 * Shows a bottom sheet with three linked wheel pickers for choosing a place from a tree of City
 * entries, each holding its sub-entries in child. onCreate binds the views and fills the wheels
 * from the first branch of the tree. The item-selected listeners then refill the lower wheels
 * whenever a higher one moves. The confirm button reports the deepest level that has entries, with
 * the names of all chosen levels joined by hyphens, to the OnCityResultListener. The cancel button
 * only dismisses the sheet.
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
import cn.com.norronix.gsqmcb.model.City;
import cn.com.norronix.gsqmcb.widget.interf.OnCityResultListener;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class AddressChooseBottomDialog extends BottomSheetDialog {

    @BindView(R.id.picker1) WheelPicker picker1;
    @BindView(R.id.picker2) WheelPicker picker2;
    @BindView(R.id.picker3) WheelPicker picker3;

    /**
     * Top level of the tree; initPicker reads its first element, so the list must be non-null and
     * non-empty.
     */
    List<City> cityList;

    private OnCityResultListener onChooseResult;

    public AddressChooseBottomDialog(@NonNull Context context, OnCityResultListener listener, List<City> data) {
        super(context);
        this.cityList = data;
        this.onChooseResult = listener;
    }

    /**
     * Needs the views bound by onCreate first, because the picker fields are null until
     * ButterKnife.bind runs.
     */
    public void setData(List<City> list) {
        this.cityList = list;
        initPicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_address_choose);
        getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        initPicker();
    }

    /**
     * Also registers the listeners, so each call replaces the earlier ones. When a first-level
     * entry's child list is non-null it must hold at least one element, since child.get(0) is
     * read.
     */
    private void initPicker() {
        picker1.setData(cityList);
        // A null child list empties the lower pickers, so no entries of an earlier list stay.
        if (cityList.get(0).child != null) {
            picker2.setData(cityList.get(0).child);
            if (cityList.get(0).child.get(0).child != null) {
                picker3.setData(cityList.get(0).child.get(0).child);
            } else {
                picker3.setData(new ArrayList<City>());
            }
        } else {
            picker2.setData(new ArrayList<City>());
            picker3.setData(new ArrayList<City>());
        }
        picker1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                City city = (City)data;
                if (city.child == null || city.child.isEmpty()) {
                    picker2.setData(new ArrayList<City>());
                    picker3.setData(new ArrayList<City>());
                    return;
                }
                picker2.setData(city.child);
                // Goes back to the first entry of the new list so that picker3 below matches the
                // second-level entry shown.
                picker2.setSelectedItemPosition(0);
                if (city.child.get(0) == null || city.child.get(0).child == null) {
                    picker3.setData(new ArrayList<City>());
                } else {
                    picker3.setData(city.child.get(0).child);
                    picker3.setSelectedItemPosition(0);
                }
            }
        });

        picker2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                City city = (City) data;
                if (city.child == null || city.child.isEmpty()) {
                    picker3.setData(new ArrayList<City>());
                    return;
                }
                picker3.setData(city.child);
                picker3.setSelectedItemPosition(0);
            }
        });
    }

    @OnClick(R.id.sureTv)
    void onSureClick() {
        dismiss();
        if (onChooseResult!=null){

            int p1=picker1.getCurrentItemPosition();
            int p2=picker2.getCurrentItemPosition();
            int p3=picker3.getCurrentItemPosition();

            // The deepest non-empty wheel decides the result: with A, B and C chosen on three
            // wheels the listener gets C's City and the name "A-B-C"; with no third level it gets
            // B and "A-B".
            if (!picker3.getData().isEmpty()){//有第三级数据

                String name=((City)picker1.getData().get(p1)).name+"-"+((City)picker2.getData().get(p2)).name+
                        "-"+((City)picker3.getData().get(p3)).name;
                onChooseResult.onCityResult((City)picker3.getData().get(p3),name);

            }else if (!picker2.getData().isEmpty()){//有第二级数据

                String name=((City)picker1.getData().get(p1)).name+"-"+((City)picker2.getData().get(p2)).name;
                onChooseResult.onCityResult((City)picker2.getData().get(p2),name);

            }else {//仅有第一级

                String name=((City)picker1.getData().get(p1)).name;
                onChooseResult.onCityResult((City)picker1.getData().get(p1),name);

            }

        }

    }

    @OnClick(R.id.cancelTv)
    void onCancelClick() {
        dismiss();
    }
}
