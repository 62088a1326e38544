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
import cn.com.norronix.gsqmcb.model.interf.IWheel;
import cn.com.norronix.gsqmcb.widget.CommonBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.WheelChooseResultListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a FormChoose row. Tapping the value opens a wheel over item.data; the choice sets the
 * shown name and the submitted id.
 */
public class FormChooseViewBinder extends ItemViewBinder<FormChoose, FormChooseViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_form_choose, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FormChoose item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.requireTv)
        TextView requireTv;
        @BindView(R.id.itemNameTv)
        TextView itemNameTv;
        @BindView(R.id.valueTv)
        TextView valueTv;
        FormChoose item;
        CommonBottomDialog dialog;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.valueTv)
        void onValueClick() {
            dialog = new CommonBottomDialog(itemView.getContext(), new WheelChooseResultListener() {
                @Override
                public void onResult(IWheel data, int position) {
                    dialog.dismiss();
                    item.value = data.getName();
                    item.valueCode = data.getId();
                    valueTv.setText(item.value);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            }, item.data);
            dialog.show();
        }

        void setData(FormChoose item) {
            this.item = item;
            valueTv.setText(item.value);
            requireTv.setVisibility(item.required ? View.VISIBLE : View.INVISIBLE);
            itemNameTv.setText(item.itemName);
        }
    }
}
