/*
 * Multitype item binder that shows a Title as one row. onCreateViewHolder inflates the row layout
 * and wraps it in a ViewHolder, whose constructor binds tvTip0. onBindViewHolder then passes each
 * Title to setData, which fills the text.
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

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.multitype.model.Title;

import me.drakeet.multitype.ItemViewBinder;

public class TitleViewBinder extends ItemViewBinder<Title, TitleViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected TitleViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.add_input_tip0,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Title item) {
        holder.setData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tip0)
        TextView tvTip0;

        Title item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeps the bound item and shows its title string in tvTip0.
         */
        void setData(Title item) {
            this.item = item;
            tvTip0.setText(item.title);
        }
    }
}
