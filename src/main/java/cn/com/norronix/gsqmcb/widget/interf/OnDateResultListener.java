/*
 * Callback that hands back a selected date as a string.
 */
package cn.com.norronix.gsqmcb.widget.interf;

public interface OnDateResultListener {
    void selectDate(String date);
}
