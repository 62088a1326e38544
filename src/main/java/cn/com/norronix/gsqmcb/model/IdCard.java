/*
 * Plain holder for a person's identity fields; the one-argument constructor sets only idCard and
 * leaves the rest null.
 */
package cn.com.norronix.gsqmcb.model;

public class IdCard {

    public String name;
    public String sex;
    public String birthday;
    public String address;
    public String idCard;

    public IdCard(String idCard) {
        this.idCard = idCard;
    }

    public IdCard(String name, String idCard, String sex, String birthday, String address) {

        this.name = name;
        this.sex = sex;
        this.idCard = idCard;
        this.birthday = birthday;
        this.address = address;
    }
}
