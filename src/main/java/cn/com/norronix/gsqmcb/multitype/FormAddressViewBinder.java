package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.City;
import cn.com.norronix.gsqmcb.multitype.model.FormAddress;
import cn.com.norronix.gsqmcb.widget.AddressChooseBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.OnCityResultListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a FormAddress row. Tapping the value opens the region wheels; the full name is shown and
 * the region code submitted.
 */
public class FormAddressViewBinder extends ItemViewBinder<FormAddress, FormAddressViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_form_choose, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FormAddress item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.requireTv)
        TextView requireTv;
        @BindView(R.id.itemNameTv)
        TextView itemNameTv;
        @BindView(R.id.valueTv)
        TextView valueTv;
        FormAddress item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.valueTv)
        void onValueClick() {
            new AddressChooseBottomDialog(itemView.getContext(), new OnCityResultListener() {
                @Override
                public void onCityResult(City city, String address) {
                    item.value = address;
                    item.valueCode = city.getId();
                    valueTv.setText(address);
                }
            }, City.getArea(itemView.getContext())).show();
        }

        void setData(FormAddress item) {
            this.item = item;
            valueTv.setText(item.value);
            requireTv.setVisibility(item.required ? View.VISIBLE : View.INVISIBLE);
            itemNameTv.setText(item.itemName);
        }
    }
}
