/*
 * Draws each main menu entry as one TextView with its icon above the title, and reports taps to an
 * optional listener along with the Menu currently bound to that cell.
 */
package cn.com.norronix.gsqmcb.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.multitype.model.Menu;

import me.drakeet.multitype.ItemViewBinder;

public class MainMenuViewBinder extends ItemViewBinder<Menu, MainMenuViewBinder.ViewHolder> {

    OnMainMenuViewClickListenter listenter;
    public MainMenuViewBinder(OnMainMenuViewClickListenter listenter) {
        this.listenter = listenter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_main_menu, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Set once per holder at creation. It reads holder.value at tap time, so a recycled cell
        // reports its current Menu, not the one it first showed.
        holder.menuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listenter != null) {
                    listenter.onClick(view, holder.value);
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Menu item) {
        holder.value = item;
        holder.menuTv.setText(item.title);
        // The zeros leave the start, end and bottom drawables empty; resId goes on top.
        holder.menuTv.setCompoundDrawablesWithIntrinsicBounds(0, item.resId,0,0);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView menuTv;
        Menu value;
        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, or this cast fails.
            menuTv = (TextView) itemView;
        }
    }

    public interface OnMainMenuViewClickListenter {
        public void onClick(View view, Menu menu);
    }
}
