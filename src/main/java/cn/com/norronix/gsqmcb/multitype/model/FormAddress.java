/*
 * Address form field that submits valueCode with its hyphens stripped, or an empty string when
 * valueCode is null or empty.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import android.text.TextUtils;

public class FormAddress extends BaseForm {
    public FormAddress(boolean required, String itemCode, String itemName) {
        super(required, itemCode, itemName);
    }

    public FormAddress(boolean required, String itemCode, String itemName, String hint) {
        super(required, itemCode, itemName, hint);
    }


    @Override
    public String getSubmitValue() {
        if (TextUtils.isEmpty(valueCode)) {
            return "";
        }
        // For example "12-34-56" becomes "123456".
        return valueCode.replaceAll("-", "");
    }
}
