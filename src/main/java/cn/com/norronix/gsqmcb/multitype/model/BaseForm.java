/*
 * Common base of the form field models. Each field carries a required flag, field code, name,
 * value code, value and hint, and each subclass defines getSubmitValue to produce the string sent
 * for that field.
 */
package cn.com.norronix.gsqmcb.multitype.model;

public abstract class BaseForm {
    /**
     * 是否必填
     */
    public boolean required;
    /**
     * 字段代码
     */
    public String itemCode;
    /**
     * 字段名称
     */
    public String itemName;
    /**
     * 字段值代码
     */
    public String valueCode;
    /**
     * 字段值
     */
    public String value;
    /**
     * 提示
     */
    public String hint = "";

    public BaseForm(boolean required, String itemCode, String itemName) {
        // Delegates with an empty hint.
        this(required, itemCode, itemName, "");
    }

    public BaseForm(boolean required, String itemCode, String itemName, String hint) {
        this.required = required;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.hint = hint;
    }

    public boolean isRequired() {
        return required;
    }

    public abstract String getSubmitValue();
}
