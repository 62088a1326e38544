/*
 * Reports a wheel choice through onResult with item and position, or through onCancel.
 */
package cn.com.norronix.gsqmcb.widget.interf;

import cn.com.norronix.gsqmcb.model.interf.IWheel;

public interface WheelChooseResultListener {

    void onResult(IWheel data, int position);

    void onCancel();
}
