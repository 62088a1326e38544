/*
 * Shows one reason code as a group of radio buttons, each button's tag holding its code. setData
 * checks the button whose tag matches the person's wcbyy. getParams reads the checked button back
 * into a request map, and complete reports whether any is checked. The view fields are only usable
 * after onCreateView has run.
 */
package cn.com.norronix.gsqmcb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.Person;
import cn.ycoder.android.library.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未参保原因. Each button's tag is its reason code.
 */
public class InvestigationFragment extends BaseFragment {

    @BindView(R.id.rg)
    RadioGroup radioGroup;
    /**
     * Seven buttons, matched to codes by their tags rather than by their position in this list.
     */
    @BindViews({R.id.chbx_02, R.id.chbx_03, R.id.chbx_04, R.id.chbx_05, R.id.chbx_06, R.id.chbx_07, R.id.chbx_08})
    List<RadioButton> radioButtons;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_investigation, container, false);
        bindView(view);
        return view;
    }

    /**
     * Checks the button of the person's reason; no reason leaves none checked.
     */
    public void setData(Person person) {
        // Clearing first means a person with no reason, a null person, or a code with no matching
        // button leaves nothing checked, and no earlier choice carries over.
        radioGroup.clearCheck();
        for (RadioButton button : radioButtons) {
            // The tag is compared with the person's code using String-style equals, so the tag
            // must be a value equal to the code stored in wcbyy.
            if (person != null && button.getTag().equals(person.wcbyy)) {
                button.setChecked(true);
            }
        }
    }

    /**
     * @return 未参保原因
     */
    public Map<String, Object> getParams() {
        Map<String, Object> result = new HashMap<>();
        for (RadioButton button : radioButtons) {
            // Puts an entry only for a checked button; with none checked the map comes back empty
            // and has no wcbyy key at all.
            if (button.isChecked()) {
                result.put("wcbyy", button.getTag().toString());
            }
        }
        return result;
    }

    /**
     * @return 未参保原因-清空
     */
    public Map<String, Object> getEmptyParams() {
        Map<String, Object> result = new HashMap<>();
        // Always carries the key, blank, unlike getParams, which leaves it out when nothing is
        // checked.
        result.put("wcbyy", "");
        return result;
    }

    public boolean complete() {
        // RadioGroup reports -1 when no button is checked, so this is false right after setData
        // clears a person with no reason.
        return radioGroup.getCheckedRadioButtonId() != -1;
    }
}
