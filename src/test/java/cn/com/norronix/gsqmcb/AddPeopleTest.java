/*
 * Robolectric tests of the add-person screen against the seeded server. They cover a full add from
 * the main menu, checked field by field in the stored record; a lookup whose status refuses
 * adding; the order in which submit's checks report; and which filled fields make the insured
 * panel complete. The private helpers drive the form: lookUp types an ID and waits for the
 * birth-date row the lookup fills, fillRest and fillMulti fill the other required rows, and
 * submitShows taps submit and reads the newest toast.
 */
package cn.com.norronix.gsqmcb;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.norronix.gsqmcb.activity.AddPeopleActivity;
import cn.com.norronix.gsqmcb.activity.MainActivity;
import cn.com.norronix.gsqmcb.fragment.JoinInfoFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Adding a person. Form rows: 1 ID, 2 country, 3 name, 4 sex, 5 identity, 6 nation, 7 marriage,
 * 8 birth date, 9 mobile, 10 phone, 11 in/out-of-province + area + address. */
public class AddPeopleTest extends AppTest {
    /**
     * An ID with no seed record, so the add path is taken;
     * eachSubmitCheckShowsItsMessageAndSendsNothing relies on it still being absent on the server
     * at the end.
     */
    private static final String NEW_ID = "620102199901011239";

    @Test
    public void addsPersonFromMainMenu() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        // Main menu position 0 opens the add screen.
        click(row(main, 0));
        AddPeopleActivity add = start(AddPeopleActivity.class, shadowOf(main).getNextStartedActivity());
        lookUp(add, NEW_ID);
        // The birth-date row shows characters 7-14 of the ID, here 19990101.
        assertEquals("19990101", text(row(add, 8), R.id.valueTv));
        fillRest(add);
        type(add.getWindow().getDecorView(), R.id.editText, "外出务工");
        click(add.findViewById(R.id.submitBt));
        waitFor(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());

        JsonObject person = server.person(NEW_ID);
        String[][] expected = {{"name", "张三"}, {"sex", "1"}, {"aac161", "CHN"}, {"aac012", "27"}, {"aac005", "01"},
                {"aac017", "2"}, {"aac006", "19990101"}, {"phone", "13812345678"}, {"aac154", "1"}, {"aab301", "620103"},
                {"address", "西津西路1号"}, {"wcbyy", "91"}, {"remark", "外出务工"}, {"status", "03"}, {"creator", "admin"}};
        for (String[] field : expected) {
            assertEquals(field[0], field[1], person.get(field[0]).getAsString());
        }
        // The ycbqk object is still sent, with an empty in-province insurance type.
        assertEquals("", person.getAsJsonObject("ycbqk").get("sncbxz").getAsString());
    }

    @Test
    public void personWhoseStatusBlocksAddingFillsNothing() throws Exception {
        login();
        AddPeopleActivity add = start(AddPeopleActivity.class);
        // A seeded person whose status refuses adding: the toast says so and the birth-date row
        // stays empty.
        type(row(add, 1), R.id.edtx_idcard, "62010219650312017X");
        waitForToast("该调查人员状态待调查，无须新增");
        assertEquals("", text(row(add, 8), R.id.valueTv));
    }

    @Test
    public void eachSubmitCheckShowsItsMessageAndSendsNothing() throws Exception {
        login();
        AddPeopleActivity add = start(AddPeopleActivity.class);
        // Each check is satisfied in turn so that the next message surfaces, which pins down the
        // order of checks in submit, from the ID number to the insured panel's fields.
        submitShows(add, "请输入正确的身份证号码");
        lookUp(add, NEW_ID);
        submitShows(add, "请检查带红星的必填项是否漏填");
        fillRest(add);
        View multi = row(add, 11);
        // Row 11 reuses the sex row's ids for its in/out-of-province radios and the name row's id
        // for its address box.
        type(multi, R.id.edtx_name, "");
        submitShows(add, "请输入户口所在地详细地址");
        click(multi.findViewById(R.id.rbtn_female));
        submitShows(add, "请选择户口所在地行政区划");
        ((RadioGroup) multi.findViewById(R.id.rb_sex)).clearCheck();
        submitShows(add, "请选择省内外");
        fillMulti(add);
        // Both ! and @ are refused by the name check.
        type(row(add, 3), R.id.edtx_name, "张三!");
        submitShows(add, "请输入正确的姓名");
        type(row(add, 3), R.id.edtx_name, "张三@");
        submitShows(add, "请输入正确的姓名");
        type(row(add, 3), R.id.edtx_name, "张三");
        ((RadioGroup) add.findViewById(R.id.rg)).clearCheck();
        submitShows(add, "请选择未参保原因");
        click(add.findViewById(R.id.chbx_07));
        submitShows(add, "请填写未参保原因");
        // Switching to the insured panel with nothing filled gives the insurance-type message;
        // none of these taps may have stored the person.
        pick(add.findViewById(R.id.selectLl), 1);
        assertEquals("已参保", text(add.getWindow().getDecorView(), R.id.joinTv));
        submitShows(add, "请填写省内参保险种");
        assertNull(server.person(NEW_ID));
    }

    @Test
    public void insuredPanelNeedsWholePairs() {
        login();
        AddPeopleActivity add = start(AddPeopleActivity.class);
        JoinInfoFragment join = fragment(add, JoinInfoFragment.class);
        int[] views = {R.id.value1Tv, R.id.valu2Tv, R.id.value3Tv, R.id.value4Tv};
        // filled in-province / out-of-province fields, and whether that is complete
        Object[][] cases = {{2, 0, true}, {0, 2, true}, {2, 2, true}, {1, 0, false}, {2, 1, false}, {0, 0, false}};
        for (Object[] c : cases) {
            for (int i = 0; i < 4; i++) {
                // Views 0-1 are filled while i < c[0] and views 2-3 while i-2 < c[1]; case {2,1}
                // thus tags the first three with "170" and leaves the last empty.
                boolean filled = i < 2 ? i < (int) c[0] : i - 2 < (int) c[1];
                join.getView().findViewById(views[i]).setTag(filled ? "170" : "");
            }
            // The assertion message names the case, e.g. "2/1".
            assertEquals(c[0] + "/" + c[1], c[2], join.complete());
        }
    }

    /** Types an ID into its row and waits for the lookup to fill the birth date. */
    private static void lookUp(AddPeopleActivity add, String id) throws Exception {
        type(row(add, 1), R.id.edtx_idcard, id);
        // The wait ends once the lookup has filled row 8 with the ID's characters 7-14.
        String birth = id.substring(6, 14);
        waitFor(() -> birth.equals(text(row(add, 8), R.id.valueTv)));
    }

    private static void fillRest(AddPeopleActivity add) {
        type(row(add, 3), R.id.edtx_name, "张三");
        pick(row(add, 5).findViewById(R.id.valueTv), 6);
        pick(row(add, 6).findViewById(R.id.valueTv), 0);
        pick(row(add, 7).findViewById(R.id.valueTv), 1);
        type(row(add, 9), R.id.edtx_name, "13812345678");
        fillMulti(add);
        // chbx_08 is the reason stored as wcbyy 91 in the full add.
        click(add.findViewById(R.id.chbx_08));
    }

    /** 省内, 甘肃省-兰州市-七里河区, and an address. */
    private static void fillMulti(AddPeopleActivity add) {
        View multi = row(add, 11);
        click(multi.findViewById(R.id.rbtn_male));
        Dialog dialog = open(multi.findViewById(R.id.valueTv));
        // Row 1 of the third wheel gives the area asserted on the next lines; sureTv confirms the
        // dialog.
        choose(dialog, R.id.picker3, 1);
        click(dialog.findViewById(R.id.sureTv));
        assertEquals("甘肃省-兰州市-七里河区", text(multi, R.id.valueTv));
        type(multi, R.id.edtx_name, "西津西路1号");
    }

    /**
     * Reads the newest toast right after the click, so each failing check must toast synchronously
     * on the main thread.
     */
    private static void submitShows(AddPeopleActivity add, String message) {
        click(add.findViewById(R.id.submitBt));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
