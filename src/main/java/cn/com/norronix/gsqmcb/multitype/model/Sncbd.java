/*
 * Gson target holding province and city, read by Ycbqk.getCbd.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import cn.com.norronix.gsqmcb.model.City;

public class Sncbd {
    public City province;
    public City city;
}
