/*
 * Data holder for one title string, shown by TitleViewBinder as a row.
 */
package cn.com.norronix.gsqmcb.multitype.model;

public class Title {
    public String title;

    public Title(String title) {
        this.title = title;
    }
}
