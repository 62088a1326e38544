/*
 * Has the same string fields as Person, except that aab301 replaces aac012; there is no ycbqk
 * field and no status mapping.
 */
package cn.com.norronix.gsqmcb.model;

public class Person2 {

    public String idCard = "";
    public String name = "";
    public String sex = "";
    public String aab301;
    public String phone = "";
    public String status = "";
    public String wcbyy;
    public String remark;
    public String zipcode = "";
    public String address = "";
    public String creator = "";

}
