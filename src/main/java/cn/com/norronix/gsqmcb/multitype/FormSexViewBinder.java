/*
 * Draws a two-choice radio row of a form. Each bind labels the buttons from the item's params
 * under keys "1" and "2", checks the button matching valueCode, and sets the required marker and
 * the item name. When the bound item's code is "aac154", every change of choice is posted on RxBus
 * as a KeyValue.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.multitype.model.FormSex;
import cn.ycoder.android.library.tool.RxBus;

import me.drakeet.multitype.ItemViewBinder;

public class FormSexViewBinder extends ItemViewBinder<FormSex, FormSexViewBinder.ViewHolder>{
    @NonNull
    @Override
    protected FormSexViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.add_input_layout_item3, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FormSexViewBinder.ViewHolder holder, @NonNull FormSex item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FormSex item;
        @BindView(R.id.requireTv)
        TextView requireTv;
        @BindView(R.id.itemNameTv)
        TextView itemNameTv;
        @BindView(R.id.rbtn_male)
        RadioButton rbtnMale;
        @BindView(R.id.rbtn_female)
        RadioButton rbtnFemale;
        @BindView(R.id.rb_sex)
        RadioGroup rbSex;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rbSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Posts "1" when rbtn_male is checked and "2" for any other id; other item
                    // codes post nothing.
                    if("aac154".equals(item.itemCode)) {
                        RxBus.singleton().post(new KeyValue("aac154", checkedId == R.id.rbtn_male ? "1" : "2"));
                    }
                }
            });

        }

        void setData(FormSex item) {
            this.item = item;
            item.bindView(rbSex);
            if(item.params != null) {
                rbtnMale.setText(item.params.get("1"));
                rbtnFemale.setText(item.params.get("2"));
            }
            if(!TextUtils.isEmpty(item.valueCode)) {
                try {
                    // valueCode is a one-based position among the group's children, so "2" checks
                    // child 1. A non-numeric or out-of-range code throws inside the try and leaves
                    // the group unchanged.
                    RadioButton button = (RadioButton) rbSex.getChildAt(Integer.parseInt(item.valueCode) - 1);
                    // Checking a button that is not already checked fires the group's change
                    // listener with this item set, so an "aac154" row can post its saved choice
                    // during bind.
                    button.setChecked(true);
                } catch (Exception e) {}
            }
            // INVISIBLE keeps the marker's space, so the label does not shift.
            requireTv.setVisibility(item.required ? View.VISIBLE : View.INVISIBLE);
            itemNameTv.setText(item.itemName);
        }
    }
}
