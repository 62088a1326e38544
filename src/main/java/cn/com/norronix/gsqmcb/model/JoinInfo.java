/*
 * Plain holder of five public String fields with no behaviour.
 */
package cn.com.norronix.gsqmcb.model;

public class JoinInfo {

    public String sncbxz;
    public String sncbd;
    public String cjylbz;
    public String swcnxz;
    public String swcbd;
}
