/*
 * Binds a KeyValue to one legend row: the key string is parsed into the background colour of a
 * swatch, and the value is shown as the title beside it.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.KeyValue;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds one legend entry of the statistics chart: key is the bar's colour, value its title.
 */
public class DataCountTagViewBinder extends ItemViewBinder<KeyValue, DataCountTagViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_data_count_tag, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull KeyValue item) {
        // key must be a string Color.parseColor accepts, such as "#FF0000"; any other value throws
        // IllegalArgumentException during binding.
        holder.colorView.setBackgroundColor(Color.parseColor(item.key));
        holder.titleTv.setText(item.value);
    }

    /**
     * Finds both child views once per holder, so binding a recycled row does no further lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View colorView;
        TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.colorView);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
        }
    }
}
