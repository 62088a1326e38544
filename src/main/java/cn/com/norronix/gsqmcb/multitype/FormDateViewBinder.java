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
import cn.com.norronix.gsqmcb.multitype.model.FormDate;
import cn.com.norronix.gsqmcb.widget.DateChooseBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.OnDateResultListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a FormDate row. Tapping the value opens the date wheel; the picked "yyyy-MM-dd" becomes
 * the value.
 */
public class FormDateViewBinder extends ItemViewBinder<FormDate, FormDateViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_form_choose, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FormDate item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.requireTv)
        TextView requireTv;
        @BindView(R.id.itemNameTv)
        TextView itemNameTv;
        @BindView(R.id.valueTv)
        TextView valueTv;
        FormDate item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.valueTv)
        void onValueClick() {
            new DateChooseBottomDialog(itemView.getContext(), new OnDateResultListener() {
                @Override
                public void selectDate(String date) {
                    item.value = date;
                    valueTv.setText(date);
                }
            }).show();
        }

        void setData(FormDate item) {
            this.item = item;
            valueTv.setText(item.value);
            requireTv.setVisibility(item.required ? View.VISIBLE : View.INVISIBLE);
            itemNameTv.setText(item.itemName);
        }
    }
}
