package cn.com.norronix.gsqmcb.multitype;

import cn.com.norronix.gsqmcb.model.City;
import cn.com.norronix.gsqmcb.multitype.model.FormAddress;
import cn.com.norronix.gsqmcb.widget.AddressChooseBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.OnCityResultListener;

/**
 * Binds a FormAddress row. Tapping the value opens the region wheels; the full name is shown and
 * the region code submitted.
 */
public class FormAddressViewBinder extends FormValueViewBinder<FormAddress> {

    @Override
    void onValueClick(final ViewHolder holder) {
        new AddressChooseBottomDialog(holder.itemView.getContext(), new OnCityResultListener() {
            @Override
            public void onCityResult(City city, String address) {
                holder.setValue(address, city.getId());
            }
        }, City.getArea(holder.itemView.getContext())).show();
    }
}
