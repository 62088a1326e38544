/*
 * Plain holder for account, password and token strings.
 */
package cn.com.norronix.gsqmcb.model;

public class User {

    public String account;
    public String password;
    public String token;
}
