/*
 * ID number form field that submits the text of an EditText attached with bindEdit. getSubmitValue
 * returns an empty string when no EditText is bound, when it is empty, or when
 * ValidateUtils.isIDNumber rejects the text. Otherwise it returns the text unchanged.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import android.text.TextUtils;
import android.widget.EditText;

import cn.com.norronix.gsqmcb.tool.ValidateUtils;

public class FormScan extends BaseForm {
    public FormScan(boolean required, String itemCode, String itemName) {
        super(required, itemCode, itemName);
    }

    public FormScan(boolean required, String itemCode, String itemName, String hint) {
        super(required, itemCode, itemName, hint);
    }

    public FormScan(boolean required, String itemCode, String itemName, String value, String hint) {
        super(required, itemCode, itemName, hint);
        // value holds an initial value only; getSubmitValue never reads it.
        this.value = value;
    }

    private EditText editText;


    @Override
    public String getSubmitValue() {
        if (editText == null||TextUtils.isEmpty(editText.getText())) {
            return "";
        }else {
            String content = editText.getText().toString();
            if (!ValidateUtils.isIDNumber(content)) {
                return "";
            } else {
                return content;
            }

        }
    }

    public void bindEdit(EditText editText) {
        this.editText = editText;
    }

}
