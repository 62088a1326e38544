/*
 * Composite form field that joins a RadioGroup choice, areaCode and the address typed in an
 * EditText into one submitted string. bindRadioGroup and bindEdit must both run before
 * getSubmitValue, because that method dereferences both views without a null check.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class FormMulti extends BaseForm {
    RadioGroup radioGroup;
    private EditText editText;
    public int inputType = InputType.TYPE_CLASS_TEXT;

    public FormMulti(boolean required, String itemCode, String itemName) {
        super(required, itemCode, itemName);
    }


    public void bindEdit(EditText editText) {
        this.editText = editText;
    }

    public void bindRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    public String areaCode;
    public String detailAddress;
    public String type;

    @Override
    public String getSubmitValue() {
        // The checks run in order: radio choice, then area code, then address text. The first one
        // that fails overwrites hint with a prompt and makes the method return an empty string.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            hint = "请选择省内外";
            return "";
        } else if (TextUtils.isEmpty(areaCode)) {
            hint = "请选择户口所在地行政区划";
            return "";
        } else if (TextUtils.isEmpty(editText.getText())) {
            hint = "请输入户口所在地详细地址";
            return "";
        } else {

            String radioGroupSelectCode = "";
            // The choice is encoded as the checked button's 1-based position among the group's
            // children. For example, the third button checked, areaCode "62-01" and the text
            // "Street 5" give "3-6201-Street 5".
            for (int index = 0; index < radioGroup.getChildCount(); index++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(index);
                if (rb.getId() == radioGroup.getCheckedRadioButtonId()) {
                    radioGroupSelectCode = String.valueOf(index + 1);
                    break;

                }
            }
            String area = areaCode.replaceAll("-", "");
            String address = editText.getText().toString();
            return radioGroupSelectCode + "-" + area + "-" + address;
        }
    }

}
