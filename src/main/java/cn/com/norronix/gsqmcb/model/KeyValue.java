/*
 * Pairs a code (key) with a display label (value), and supplies fixed code tables for choosers.
 */
package cn.com.norronix.gsqmcb.model;

import android.text.TextUtils;

import cn.com.norronix.gsqmcb.model.interf.IWheel;

import java.util.ArrayList;
import java.util.List;

public class KeyValue implements IWheel {

    /**
     * key is exposed through getId and value through getName and toString.
     */
    public String key;
    public String value;

    public KeyValue(){}

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getName() {
        return value;
    }

    @Override
    public String getId() {
        return key;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Builds a new list on each call, so callers may modify the result freely.
     */
    public static List<KeyValue> getMarryInfo() {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("1", "已婚"));
        list.add(new KeyValue("2", "未婚"));
        return list;
    }

    /**
     * Codes are listed in ascending order; getIdentityTypeByCode repeats this exact table, so both
     * must be edited together.
     */
    public static List<KeyValue> getIdentityType() {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("11", "国家公务员"));
        list.add(new KeyValue("12", "参照公务员管理人员"));
        list.add(new KeyValue("13", "专业技术人员"));
        list.add(new KeyValue("17", "职员"));
        list.add(new KeyValue("21", "企业管理人员"));
        list.add(new KeyValue("24", "工人"));
        list.add(new KeyValue("27", "农民"));
        list.add(new KeyValue("31", "学生"));
        list.add(new KeyValue("37", "现役军人"));
        list.add(new KeyValue("51", "自由职业者"));
        list.add(new KeyValue("54", "个体经营者"));
        list.add(new KeyValue("70", "无业人员"));
        list.add(new KeyValue("80", "退（离）休人员"));
        list.add(new KeyValue("90", "其他"));
        return list;
    }

    /**
     * Null or empty codes return "" before any search.
     */
    public static String getIdentityTypeByCode(String code) {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("11", "国家公务员"));
        list.add(new KeyValue("12", "参照公务员管理人员"));
        list.add(new KeyValue("13", "专业技术人员"));
        list.add(new KeyValue("17", "职员"));
        list.add(new KeyValue("21", "企业管理人员"));
        list.add(new KeyValue("24", "工人"));
        list.add(new KeyValue("27", "农民"));
        list.add(new KeyValue("31", "学生"));
        list.add(new KeyValue("37", "现役军人"));
        list.add(new KeyValue("51", "自由职业者"));
        list.add(new KeyValue("54", "个体经营者"));
        list.add(new KeyValue("70", "无业人员"));
        list.add(new KeyValue("80", "退（离）休人员"));
        list.add(new KeyValue("90", "其他"));
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // A linear search compares the code by exact string match. For example, "27" returns the
        // label of the seventh entry, while an unknown code such as "99" falls through and returns
        // "".
        for (KeyValue value : list) {
            if (value.getId().equals(code)) {
                return value.getName();
            }
        }
        return "";
    }
}
