/*
 * Wraps one table row so it can be passed around as a single object.
 */
package cn.com.norronix.gsqmcb.model;

import java.util.List;

public class ListHolder {

    public List<String> list;

    public ListHolder(List<String> list) {
        this.list = list;
    }
}
