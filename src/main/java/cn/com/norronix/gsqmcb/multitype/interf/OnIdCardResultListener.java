/*
 * Single-method callback that hands one String value to its implementer.
 */
package cn.com.norronix.gsqmcb.multitype.interf;

public interface OnIdCardResultListener {
    void value(String value);
}
