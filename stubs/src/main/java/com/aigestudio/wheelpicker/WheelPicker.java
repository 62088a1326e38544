/*
 * Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), written for this app.
 * A plain single-choice ListView instead of a drawn 3D wheel: each row shows an item's toString(),
 * tapping a row checks it, makes it the current position and fires OnItemSelectedListener.
 * No wheel drawing, curvature, fling-to-select or styling attributes.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends ListView {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList();
    private int current;
    private OnItemSelectedListener listener;
    private final ArrayAdapter<String> adapter;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0 || position >= data.size()) return;
                current = position;
                if (listener != null) listener.onItemSelected(WheelPicker.this, data.get(position), position);
            }
        });
    }

    public void setData(List data) {
        // A null list becomes an empty one here, whereas the library's WheelPicker throws a
        // NullPointerException for null data.
        this.data = data == null ? new ArrayList() : data;
        adapter.setNotifyOnChange(false);
        adapter.clear();
        for (Object o : this.data) adapter.add(String.valueOf(o));
        adapter.notifyDataSetChanged();
        if (current < 0 || current >= this.data.size()) current = 0;
        checkCurrent();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        // The position is stored without clamping, so getCurrentItemPosition can return an
        // out-of-range index; the library's WheelPicker clamps it into 0..size-1.
        current = position;
        checkCurrent();
    }

    public int getCurrentItemPosition() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void checkCurrent() {
        clearChoices();
        if (current >= 0 && current < data.size()) {
            setItemChecked(current, true);
            setSelection(current);
        }
    }
}
