package cn.com.norronix.gsqmcb.multitype;

import cn.com.norronix.gsqmcb.multitype.model.FormDate;
import cn.com.norronix.gsqmcb.widget.DateChooseBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.OnDateResultListener;

/**
 * Binds a FormDate row. Tapping the value opens the date wheel; the picked "yyyy-MM-dd" becomes
 * the value.
 */
public class FormDateViewBinder extends FormValueViewBinder<FormDate> {

    @Override
    void onValueClick(final ViewHolder holder) {
        new DateChooseBottomDialog(holder.itemView.getContext(), new OnDateResultListener() {
            @Override
            public void selectDate(String date) {
                holder.setValue(date, holder.item.valueCode);
            }
        }).show();
    }
}
