/*
 * Draws a plain text input row of a form list. The MultiType binder inflates the row, and each
 * bind pushes the FormInput's enabled state, text, input type, required marker and label into the
 * views, then hands the EditText to the item.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.multitype.model.FormInput;

import me.drakeet.multitype.ItemViewBinder;

public class FormInputViewBinder extends ItemViewBinder<FormInput, FormInputViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected FormInputViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.add_input_layout_item2, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FormInputViewBinder.ViewHolder holder, @NonNull FormInput item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.requireTv)
        TextView requireTv;
        @BindView(R.id.itemNameTv)
        TextView itemNameTv;
        @BindView(R.id.edtx_name)
        EditText edtxName;
        /**
         * The item last bound to this holder; it is replaced on every rebind.
         */
        FormInput item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData(FormInput item) {
            this.item = item;
            edtxName.setEnabled(item.enable);
            edtxName.setText(item.value);
            edtxName.setInputType(item.inputType);
            // INVISIBLE keeps the marker's space in the layout, so the label does not shift for
            // optional fields.
            requireTv.setVisibility(item.required ? View.VISIBLE : View.INVISIBLE);
            itemNameTv.setText(item.itemName);
            // Runs after setText, so the field already holds the item's value when the item
            // receives it.
            item.bindEdit(edtxName);
        }

    }
}
