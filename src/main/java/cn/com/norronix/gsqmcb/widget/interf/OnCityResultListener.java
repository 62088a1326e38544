/*
 * Callback receiving a chosen City together with an address string.
 */
package cn.com.norronix.gsqmcb.widget.interf;

import cn.com.norronix.gsqmcb.model.City;

public interface OnCityResultListener {
    void onCityResult(City city, String address);
}
