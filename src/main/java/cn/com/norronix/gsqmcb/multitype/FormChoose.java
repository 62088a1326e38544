/*
 * Holds one form choice field: its option list, the chosen option's code for submission, and that
 * option's name for display, looked up from the list when a code is given.
 */
package cn.com.norronix.gsqmcb.multitype;

import cn.com.norronix.gsqmcb.model.interf.IWheel;
import cn.com.norronix.gsqmcb.multitype.model.BaseForm;

import java.util.List;

public class FormChoose extends BaseForm {
    public List<? extends IWheel> data;
    public FormChoose(boolean required, String itemCode, String itemName, List<? extends IWheel> data) {
        super(required, itemCode, itemName);
        this.data = data;
    }
    public FormChoose(boolean required, String itemCode, String itemName, String code,List<? extends IWheel> data) {
        super(required, itemCode, itemName);
        this.valueCode = code;
        this.data = data;
        // Takes the name of the first option whose id equals the code. With no match, the display
        // value stays as the base class set it.
        for(IWheel wheel : data) {
            if(wheel.getId().equals(code)) {
                this.value = wheel.getName();
                break;
            }
        }
    }

    public FormChoose(boolean required, String itemCode, String itemName, String hint) {
        super(required, itemCode, itemName, hint);
    }

    /**
     * Submits the stored code, not the displayed name.
     */
    @Override
    public String getSubmitValue() {
        return valueCode;
    }
}
