/*
 * Plain region record whose id is an int, while pId is a String.
 */
package cn.com.norronix.gsqmcb.model;

public class Region {

    public int id;
    public String pId;
    public String name;
    public String idCardNum;
}
