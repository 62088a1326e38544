/*
 * Holds a set of string counters plus a table made of a header row and content rows, and wraps
 * each content row for list display.
 */
package cn.com.norronix.gsqmcb.model;

import java.util.ArrayList;
import java.util.List;

public class DataCount {

    public String cj;
    public String cg;
    public String jfzz;
    public String rhfl;
    public String qrz;
    public String grwcb;
    public String sw;
    public String dwwcb;
    public String qtyy;
    public String ycb;
    public String sjjs;
    public String px;
    public List<String> header;
    public List<List<String>> content;

    /**
     * Null content gives an empty list; otherwise there is one ListHolder per row in order, each
     * wrapping the row list itself rather than a copy.
     */
    public List<ListHolder> getHolders() {
        List<ListHolder> holders = new ArrayList<>();
        if (content == null) {
            return holders;
        }
        for (int i = 0; i < content.size(); i++) {
            holders.add(new ListHolder(content.get(i)));
        }
        return holders;
    }
}
