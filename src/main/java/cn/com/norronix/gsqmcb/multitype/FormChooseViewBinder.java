package cn.com.norronix.gsqmcb.multitype;

import cn.com.norronix.gsqmcb.model.interf.IWheel;
import cn.com.norronix.gsqmcb.widget.CommonBottomDialog;
import cn.com.norronix.gsqmcb.widget.interf.WheelChooseResultListener;

/**
 * Binds a FormChoose row. Tapping the value opens a wheel over item.data; the choice sets the
 * shown name and the submitted id.
 */
public class FormChooseViewBinder extends FormValueViewBinder<FormChoose> {
    CommonBottomDialog dialog;

    @Override
    void onValueClick(final ViewHolder holder) {
        dialog = new CommonBottomDialog(holder.itemView.getContext(), new WheelChooseResultListener() {
            @Override
            public void onResult(IWheel data, int position) {
                dialog.dismiss();
                holder.setValue(data.getName(), data.getId());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }, ((FormChoose) holder.item).data);
        dialog.show();
    }
}
