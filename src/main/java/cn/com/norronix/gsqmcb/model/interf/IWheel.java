/*
 * Supplies an id, matched against stored codes, and a name to display.
 */
package cn.com.norronix.gsqmcb.model.interf;

public interface IWheel {
    public String getId();
    public String getName();
}
