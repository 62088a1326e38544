/*
 * Plain holder of one int field and four String fields.
 */
package cn.com.norronix.gsqmcb.model;

public class Version {

    public int aVersion;
    public String iVersion;
    public String content;
    public String iUrl;
    public String aUrl;
}
