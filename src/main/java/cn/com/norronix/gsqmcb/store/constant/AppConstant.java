/*
 * Holds the page size of twenty items for paged lists.
 */
package cn.com.norronix.gsqmcb.store.constant;

public class AppConstant {
    public static final int PAGE_COUNT = 20;//每页数
}
