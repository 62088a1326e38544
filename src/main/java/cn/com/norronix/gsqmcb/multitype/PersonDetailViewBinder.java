/*
 * Turns each KeyValue item of a MultiType list into a two-text row. onCreateViewHolder inflates
 * the row and looks both views up once in the holder. onBindViewHolder runs on every reuse of that
 * holder and writes the key into the first view and the value into the second.
 */
package cn.com.norronix.gsqmcb.multitype;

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
 * Binds one detail row: key is the label, value the text.
 */
public class PersonDetailViewBinder extends ItemViewBinder<KeyValue, PersonDetailViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new ViewHolder(inflater.inflate(R.layout.item_person_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull KeyValue item) {
        holder.keyTv.setText(item.key);
        holder.valueTv.setText(item.value);
    }

    /**
     * The views are found once per holder here, so binding a recycled row only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView keyTv;
        TextView valueTv;

        public ViewHolder(View itemView) {
            super(itemView);
            keyTv = (TextView) itemView.findViewById(R.id.keyTv);
            valueTv = (TextView) itemView.findViewById(R.id.valueTv);
        }
    }
}
