/*
 * Binds a ListHolder to a table row of four text cells, filling them in order from the holder's
 * list.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.ListHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds one row of the statistics table to its four cells.
 */
public class DataCountViewBinder extends ItemViewBinder<ListHolder, DataCountViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_data_count, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ListHolder item) {
        for (int i = 0; i < holder.cells.length; i++) {
            // Cell i shows list element i. A list of two, for example, fills tv1 and tv2 and
            // blanks tv3 and tv4, so text from a recycled row never remains; elements past the
            // fourth are not shown.
            holder.cells[i].setText(i < item.list.size() ? item.list.get(i) : "");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView[] cells;

        public ViewHolder(View itemView) {
            super(itemView);
            // The array order tv1 to tv4 is what maps list index 0 to 3 onto the cells.
            cells = new TextView[]{(TextView) itemView.findViewById(R.id.tv1), (TextView) itemView.findViewById(R.id.tv2),
                    (TextView) itemView.findViewById(R.id.tv3), (TextView) itemView.findViewById(R.id.tv4)};
        }
    }
}
