/*
 * Radio-choice form field whose submitted value is the 1-based position of the checked button in a
 * RadioGroup attached with bindView. It returns an empty string when no group is bound, when the
 * group has no children, or when nothing is checked.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Map;

public class FormSex extends BaseForm {

    public FormSex(boolean required, String itemCode, String itemName) {
        super(required, itemCode, itemName);
    }

    public FormSex(boolean required, String itemCode, String itemName, String valueCode) {
        super(required, itemCode, itemName);
        this.valueCode = valueCode;
    }

    /**
     * getSubmitValue reads neither params nor valueCode.
     */
    public FormSex(boolean required, String itemCode, String itemName, Map<String, String> params) {
        super(required, itemCode, itemName);
        this.params = params;
    }

    RadioGroup radioGroup;
    public Map<String, String> params;

    public void bindView(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    public String getSubmitValue() {
        if (radioGroup == null) {
            return "";
        }
        if (radioGroup.getChildCount() == 0) {
            return "";
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // Every child must be a RadioButton, or this cast throws ClassCastException.
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            if (rb.getId() == radioGroup.getCheckedRadioButtonId()) {
                //选中按钮的序号（从1开始）
                return String.valueOf(i + 1);
            }
        }

        return "";
    }

}
