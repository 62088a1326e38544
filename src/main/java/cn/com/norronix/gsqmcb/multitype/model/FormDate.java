/*
 * Date form field that submits value with its hyphens stripped, or an empty string when value is
 * null or empty.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import android.text.TextUtils;

public class FormDate extends BaseForm {
    public FormDate(boolean required, String itemCode, String itemName) {
        super(required, itemCode, itemName);
    }

    public FormDate(boolean required, String itemCode, String itemName, String hint) {
        super(required, itemCode, itemName, hint);
    }


    @Override
    public String getSubmitValue() {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // For example "12-34" becomes "1234".
        return value.replaceAll("-", "");
    }
}
