/*
 * Shows each Person2 search hit as a row of name, ID number and phone, and opens
 * PersonDetailActivity for it on tap. The click listener is set once per holder at creation. The
 * person it acts on is read from the holder's value field, which onBindViewHolder rewrites each
 * time the holder is bound to another item, so a tap opens the person currently shown in that row.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.activity.PersonDetailActivity;
import cn.com.norronix.gsqmcb.model.Person2;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds one search result: name, ID number and phone. Tapping the row opens its detail.
 */
public class SearchResultViewBinder extends ItemViewBinder<Person2, SearchResultViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_search_result, parent, false));
        // Reading holder.value at click time, instead of capturing an item here, keeps the
        // listener correct after the holder is recycled; only the idCard is passed on to the
        // detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(PersonDetailActivity.newIntent(view.getContext(), holder.value.idCard));
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Person2 item) {
        // Must be set on each bind, before any tap, since the listener made in onCreateViewHolder
        // reads it.
        holder.value = item;
        holder.nameTv.setText(item.name);
        holder.idCardTv.setText(item.idCard);
        holder.phoneTv.setText(item.phone);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView idCardTv;
        TextView phoneTv;
        /**
         * The item last bound to this holder; null until the first bind.
         */
        Person2 value;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            idCardTv = (TextView) itemView.findViewById(R.id.idCardTv);
            phoneTv = (TextView) itemView.findViewById(R.id.phoneTv);
        }
    }
}
