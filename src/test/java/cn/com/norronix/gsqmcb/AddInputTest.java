/*
 * Robolectric tests of the survey-registration screen, run against the backend server that AppTest
 * restarts with seed data before each test. One test goes from the main menu through ID lookup,
 * pickers, reason and submit, then reads the stored record back from the server. The others check
 * the lookup's status messages, that a recreated activity keeps its two panels with the picked one
 * shown, and each panel's round trip through setData, complete and getParams.
 */
package cn.com.norronix.gsqmcb;

import android.widget.CheckBox;
import android.widget.RadioButton;

import cn.com.norronix.gsqmcb.activity.AddInputActivity;
import cn.com.norronix.gsqmcb.activity.MainActivity;
import cn.com.norronix.gsqmcb.fragment.InvestigationFragment;
import cn.com.norronix.gsqmcb.fragment.JoinInfoFragment;
import cn.com.norronix.gsqmcb.model.JoinInfo;
import cn.com.norronix.gsqmcb.model.Person;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Investigation register. Form rows: 1 ID, 2 name, 3 sex, 4 identity, 5 phone, 6 zipcode, 7 address. */
public class AddInputTest extends AppTest {

    @Test
    public void registersSurveyFromMainMenu() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        // Main menu position 1 is the survey entry; the intent it fires is replayed through start
        // so the new screen gets the same extras.
        click(row(main, 1));
        AddInputActivity add = start(AddInputActivity.class, shadowOf(main).getNextStartedActivity());
        // Typing the ID triggers the lookup. The name row is polled until the server's answer has
        // filled it, after which the sex, phone and zipcode rows must already carry the stored
        // values.
        type(row(add, 1), R.id.edtx_idcard, "620103197811050223");
        waitFor(() -> "李秀兰".equals(text(row(add, 2), R.id.edtx_name)));
        assertTrue(((RadioButton) row(add, 3).findViewById(R.id.rbtn_female)).isChecked());
        // Rows 5 and 6 reuse the edtx_name id for their edit text, so the same id reads both phone
        // and zipcode.
        assertEquals("15109312233", text(row(add, 5), R.id.edtx_name));
        assertEquals("730050", text(row(add, 6), R.id.edtx_name));
        // The expected table below checks what these picks, the checked reason and the typed
        // remark were sent as.
        pick(row(add, 4).findViewById(R.id.valueTv), 6);
        click(add.findViewById(R.id.chbx_03));
        // The remark box is found from the decor view because it lies outside the form's rows.
        type(add.getWindow().getDecorView(), R.id.editText, "随军在外");
        click(add.findViewById(R.id.submitBt));
        // Submitting is asynchronous; the activity finishing marks the server's reply, after which
        // the success toast is the latest one.
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject person = server.person("620103197811050223");
        // Each pair is a field name and the string the server must now hold; the name doubles as
        // the assertion message, so a failure names its field.
        String[][] expected = {{"status", "03"}, {"creator", "admin"}, {"wcbyy", "72"}, {"aac012", "27"},
                {"remark", "随军在外"}, {"sex", "2"}, {"address", "甘肃省兰州市七里河区西津西路56号"}};
        for (String[] field : expected) {
            assertEquals(field[0], field[1], person.get(field[0]).getAsString());
        }
    }

    @Test
    public void lookupStatusRules() throws Exception {
        login();
        AddInputActivity add = start(AddInputActivity.class);
        // Walks through the lookup outcomes: a person under review fills nothing, an unknown ID
        // only shows its message, and an already reviewed person disables submit until an open ID
        // is looked up again.
        type(row(add, 1), R.id.edtx_idcard, "620102200309180311");
        waitForToast("该人员待复核中");
        assertEquals("", text(row(add, 2), R.id.edtx_name));
        type(row(add, 1), R.id.edtx_idcard, "620102199901011239");
        waitForToast("未查询到该人员信息");
        type(row(add, 1), R.id.edtx_idcard, "620402197206070517");
        waitForToast("该人已复核");
        assertFalse(add.findViewById(R.id.submitBt).isEnabled());
        type(row(add, 1), R.id.edtx_idcard, "620103197811050223");
        waitFor(() -> "李秀兰".equals(text(row(add, 2), R.id.edtx_name)));
        assertTrue(add.findViewById(R.id.submitBt).isEnabled());
    }

    @Test
    public void restartKeepsOnePanelShownAsPicked() {
        login();
        // Built with a controller rather than start, so that recreate can run the save-and-restore
        // cycle of a configuration change.
        ActivityController<AddInputActivity> controller = Robolectric.buildActivity(AddInputActivity.class).setup();
        idle();
        // selectLl position 1 switches to the insured panel, whose label then reads 已参保.
        pick(controller.get().findViewById(R.id.selectLl), 1);
        AddInputActivity add = controller.recreate().get();
        idle();
        // Exactly two fragments in the container after recreate, so restoring must reuse the saved
        // ones rather than add a second pair; only the picked panel stays visible.
        assertEquals(2, add.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container).count());
        assertTrue(fragment(add, InvestigationFragment.class).isHidden());
        assertFalse(fragment(add, JoinInfoFragment.class).isHidden());
        assertEquals("已参保", text(add.getWindow().getDecorView(), R.id.joinTv));
    }

    @Test
    public void reasonPanelReportsTheCheckedCode() {
        login();
        InvestigationFragment reasons = fragment(start(AddInputActivity.class), InvestigationFragment.class);
        // A fresh panel is incomplete and sends no params, but its empty params still carry wcbyy
        // as an empty string.
        assertFalse(reasons.complete());
        assertTrue(reasons.getParams().isEmpty());
        assertEquals("", reasons.getEmptyParams().get("wcbyy"));
        Person person = new Person();
        // Code 79 checks chbx_07; setting an empty code afterwards makes the panel incomplete
        // again.
        person.wcbyy = "79";
        reasons.setData(person);
        assertTrue(reasons.complete());
        assertEquals("79", reasons.getParams().get("wcbyy"));
        assertTrue(((RadioButton) reasons.getView().findViewById(R.id.chbx_07)).isChecked());
        person.wcbyy = "";
        reasons.setData(person);
        assertFalse(reasons.complete());
    }

    @Test
    public void insuredPanelShowsPlacesAndSendsCodes() {
        login();
        JoinInfoFragment join = fragment(start(AddInputActivity.class), JoinInfoFragment.class);
        // As the server sends places: a province alone, a province with its city.
        Person person = new Gson().fromJson("{\"ycbqk\":{\"sncbxz\":\"170\",\"sncbd\":{\"province\":{\"REGIONCODE\":\"620000\","
                + "\"REGIONNAME\":\"甘肃省\"}},\"swcnxz\":\"390\",\"swcbd\":{\"province\":{\"REGIONCODE\":\"610000\","
                + "\"REGIONNAME\":\"陕西省\"},\"city\":{\"REGIONCODE\":\"610100\",\"REGIONNAME\":\"西安市\"}},\"cjylbz\":\"1\"}}", Person.class);
        // The JSON gives sncbd as a province only and swcbd as province plus city. The panel joins
        // place names with "-" and shows codes 170 and 390 as 养老 and 医疗.
        join.setData(person);
        assertEquals("养老", text(join.getView(), R.id.value1Tv));
        assertEquals("甘肃省", text(join.getView(), R.id.valu2Tv));
        assertEquals("医疗", text(join.getView(), R.id.value3Tv));
        assertEquals("陕西省-西安市", text(join.getView(), R.id.value4Tv));
        assertTrue(((CheckBox) join.getView().findViewById(R.id.joinCb)).isChecked());
        assertTrue(join.complete());

        // Deleting the in-province place sends sncbd empty, while swcbd still goes as the city
        // code 610100. With one place gone the panel no longer counts as complete.
        click(join.getView().findViewById(R.id.item2DeleteIv));
        JoinInfo sent = (JoinInfo) join.getParams().get("ycbqk");
        assertEquals("170", sent.sncbxz);
        assertEquals("", sent.sncbd);
        assertEquals("390", sent.swcnxz);
        assertEquals("610100", sent.swcbd);
        assertEquals("1", sent.cjylbz);
        assertFalse(join.complete());
    }
}
