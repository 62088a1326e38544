/*
 * Holds one surveyed person's record; getStatusStr turns the two-digit status code into a display
 * label.
 */
package cn.com.norronix.gsqmcb.model;

import android.text.TextUtils;

import cn.com.norronix.gsqmcb.multitype.model.Ycbqk;

public class Person {

    /**
     * Most String fields default to "" so they can be shown without null checks; aac012, wcbyy and
     * remark default to null.
     */
    public String idCard = "";
    public String name = "";
    public String sex = "";
    public String aac012;
    public String phone = "";
    public String status = "";
    public String wcbyy;
    public String remark;
    public String zipcode = "";
    public String address = "";
    public String creator = "";
    public Ycbqk ycbqk;

    /**
     * Returns "" for a null or empty status.
     */
    public String getStatusStr() {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String statusStr = "";
        // Matching is exact, so "1" does not match "01". Any unlisted code, such as "04", leaves
        // statusStr as "".
        switch (status) {
            case "01":
                statusStr = "待调查";
                break;
            case "02":
                statusStr = "待提交";
                break;
            case "03":
                statusStr = "待复核";
                break;
            case "10":
                statusStr = "无需调查";
                break;
            case "11":
                statusStr = "复核通过";
                break;
            case "21":
                statusStr = "复核不通过";
                break;
        }
        return statusStr;
    }
}
