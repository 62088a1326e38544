/*
 * An empty holder class meant for SharedPreferences key constants, which declares none.
 */
package cn.com.norronix.gsqmcb.store.constant;

public class PreferencesConstant {//SharedPreferences存储常量
}
