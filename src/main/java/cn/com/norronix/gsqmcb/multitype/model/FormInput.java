/*
 * Text input form field whose submitted value is read live from an EditText attached through
 * bindEdit, not from the value field. The constructors set the initial value, hint, input type and
 * enabled flag. getSubmitValue returns an empty string until bindEdit has been called.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import cn.com.norronix.gsqmcb.tool.ValidateUtils;

public class FormInput extends BaseForm {
    public FormInput(boolean required, String itemCode, String itemName) {
        super(required, itemCode, itemName);
    }

    public FormInput(boolean required, String itemCode, String itemName, String hint) {
        super(required, itemCode, itemName, hint);
    }

    public FormInput(boolean required, String itemCode, String itemName, String value, String hint) {
        super(required, itemCode, itemName, hint);
        this.value = value;
    }

    public FormInput(boolean required, String itemCode, String itemName, String value, String hint, int inputType) {
        super(required, itemCode, itemName, hint);
        this.value = value;
        this.inputType = inputType;
    }

    public FormInput(boolean required, String itemCode, String itemName, String value, String hint, boolean enable) {
        super(required, itemCode, itemName, hint);
        this.enable = enable;
        this.value = value;
    }


    /**
     * Defaults to plain text; TYPE_CLASS_PHONE switches getSubmitValue to phone-number validation.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;
    public boolean enable = true;
    private EditText editText;

    public void bindEdit(EditText editText) {
        this.editText = editText;
    }

    @Override
    public String getSubmitValue() {
        if (editText == null) {
            return "";
        }
        // Phone input is returned only when ValidateUtils.isMobileNO accepts it, so an invalid
        // number submits as empty.
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            String n = editText.getText().toString();
            if (ValidateUtils.isMobileNO(n)) {
                return n;
            } else {
                return "";
            }
        } else {
            // Other input types return the text as typed, or an empty string when the box is
            // empty.
            if (!TextUtils.isEmpty(editText.getText())) {
                return editText.getText().toString();
            }
            return "";
        }
    }


}
