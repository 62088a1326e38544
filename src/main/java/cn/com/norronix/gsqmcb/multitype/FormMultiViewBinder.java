/*
 * Draws a form row that pairs a text field with an area picked in two steps. A radio choice
 * decides which city list to offer, and tapping the value text opens a bottom dialog over that
 * list. The picked city's id goes into the FormMulti's areaCode and its full name into the value
 * text. Each holder loads both city lists once and keeps a single dialog, and it reads the
 * currently bound item whenever a choice arrives.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.City;
import cn.com.norronix.gsqmcb.multitype.model.FormMulti;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.com.norronix.gsqmcb.widget.AddressChooseBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.OnCityResultListener;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class FormMultiViewBinder extends ItemViewBinder<FormMulti, FormMultiViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected FormMultiViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_multi_form, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FormMultiViewBinder.ViewHolder holder, @NonNull FormMulti item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FormMulti item;
        @BindView(R.id.requireTv)
        TextView requireTv;
        @BindView(R.id.rbtn_male)
        RadioButton rbtnMale;
        @BindView(R.id.rbtn_female)
        RadioButton rbtnFemale;
        @BindView(R.id.rb_sex)
        RadioGroup rbSex;
        @BindView(R.id.valueTv)
        TextView valueTv;
        @BindView(R.id.edtx_name)
        EditText edtxName;
        List<City> gsCity;
        List<City> allCity;
        AddressChooseBottomDialog dialog;
        /**
         * True when any button other than rbtn_male is checked; it selects allCity over gsCity.
         */
        boolean isAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            allCity = City.getArea(itemView.getContext());
            gsCity = City.getGsArea(itemView.getContext());
            rbSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Switching the radio choice drops any area already picked, because that area
                    // came from the other list.
                    isAll = checkedId != R.id.rbtn_male;
                    item.areaCode = "";
                    valueTv.setText("");
                }
            });
        }

        @OnClick(R.id.valueTv)
        void onAreaClick() {
            // -1 means no radio button is checked, so the list to offer is unknown and the dialog
            // stays closed.
            if(rbSex.getCheckedRadioButtonId() == -1) {
                ToastUtils.showShort("请先选择省内外");
                return;
            }
            initDialog();
        }

        void setData(FormMulti item) {
            this.item = item;
            edtxName.setText(item.value);
            edtxName.setInputType(item.inputType);
            item.bindEdit(edtxName);
            item.bindRadioGroup(rbSex);
        }

        private void initDialog() {
            // The dialog is built on the first tap and reused after that. Its callback reads item
            // at call time, so it writes into whichever item is bound then.
            if (dialog == null)
                dialog = new AddressChooseBottomDialog(itemView.getContext(), new OnCityResultListener() {
                    @Override
                    public void onCityResult(City city, String fullName) {
                        dialog.dismiss();
                        item.areaCode = city.getId();
                        valueTv.setText(fullName);
                    }
                }, City.getArea(itemView.getContext()));
            dialog.show();
            // Data is set on every open, so a changed radio choice shows the other list.
            dialog.setData(isAll ? allCity : gsCity);
        }
    }
}
