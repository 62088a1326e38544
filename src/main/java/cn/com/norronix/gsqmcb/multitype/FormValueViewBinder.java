/*
 * Base for form rows whose value is picked rather than typed. Every row inflates one shared
 * layout, and onBindViewHolder hands the item to the holder, which shows its label, value and
 * required mark. A tap on the value goes from the holder back to the subclass's onValueClick,
 * which opens a picker. The picker's result returns through setValue, which updates both the item
 * and the shown text.
 */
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
import cn.com.norronix.gsqmcb.multitype.model.BaseForm;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A form row whose value is picked, not typed: tapping the value opens the subclass's picker,
 * whose result is shown through ViewHolder.setValue.
 */
public abstract class FormValueViewBinder<T extends BaseForm> extends ItemViewBinder<T, FormValueViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passes itself so that the holder can send taps to whichever subclass created it.
        return new ViewHolder(inflater.inflate(R.layout.item_form_choose, parent, false), this);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T item) {
        holder.setData(item);
    }

    /**
     * Implementations open their picker and, once a value is chosen, call holder.setValue on the
     * same holder.
     */
    abstract void onValueClick(ViewHolder holder);

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.requireTv)
        TextView requireTv;
        @BindView(R.id.itemNameTv)
        TextView itemNameTv;
        @BindView(R.id.valueTv)
        TextView valueTv;
        /**
         * The item last bound. setValue writes into it, so a picked value reappears when the row
         * is rebound after recycling.
         */
        BaseForm item;
        final FormValueViewBinder<?> binder;

        public ViewHolder(View itemView, FormValueViewBinder<?> binder) {
            super(itemView);
            this.binder = binder;
            // binder is assigned first because the click binding made here calls onValueClick,
            // which uses binder.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.valueTv)
        void onValueClick() {
            binder.onValueClick(this);
        }

        void setData(BaseForm item) {
            this.item = item;
            valueTv.setText(item.value);
            // INVISIBLE rather than GONE, so the mark keeps its space and names line up whether or
            // not a row is required.
            requireTv.setVisibility(item.required ? View.VISIBLE : View.INVISIBLE);
            itemNameTv.setText(item.itemName);
        }

        /**
         * Keeps the picked value (shown) and its code (submitted) on the item.
         */
        void setValue(String value, String valueCode) {
            // value is what the row shows, and valueCode is the code kept alongside it, which may
            // differ from the text.
            item.value = value;
            item.valueCode = valueCode;
            valueTv.setText(value);
        }
    }
}
