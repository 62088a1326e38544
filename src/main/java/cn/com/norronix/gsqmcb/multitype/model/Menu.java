/*
 * Plain holder pairing a display title with a drawable resource id, both set at construction.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import android.support.annotation.DrawableRes;

public class Menu {
    public String title;
    @DrawableRes
    public int resId;

    public Menu(String title, @DrawableRes int resId) {
        this.title = title;
        this.resId = resId;
    }
}
