/*
 * Drives the information-modify flow against the stub backend held in server. A logged-in user
 * opens the ID input screen from the main menu and enters an ID, then lands on the modify form
 * prefilled from the server. The user edits phone, insurance and place and submits, and the test
 * reads the saved record back from server. A second test starts the form directly with a reviewed
 * person or with no person and expects an empty form. A third checks each refusal the input screen
 * gives before any form opens.
 */
package cn.com.norronix.gsqmcb;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import cn.com.norronix.gsqmcb.activity.InfoInputActivity;
import cn.com.norronix.gsqmcb.activity.InfoModifyActivity;
import cn.com.norronix.gsqmcb.activity.MainActivity;
import cn.com.norronix.gsqmcb.model.Person;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Information modify. Form rows: 1 ID, 2 name, 3 sex, 4 identity, 5 phone, 6 zipcode, 7 address. */
public class InfoModifyTest extends AppTest {
    /**
     * Valid ID of a person the stub server can load into the modify form. It is typed into the
     * input screen and later used as the key to read the saved record back.
     */
    private static final String ID = "620102200309180311";

    @Test
    public void modifiesPersonFromMainMenu() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        // Menu position 2 is the ID input screen, matching the menu order checked in MainMenuTest.
        click(row(main, 2));
        InfoInputActivity input = start(InfoInputActivity.class, shadowOf(main).getNextStartedActivity());
        type(input.getWindow().getDecorView(), R.id.editText, ID);
        click(input.findViewById(R.id.sureTv));
        // The modify screen is started only after the server lookup answers, so the test waits for
        // the started intent instead of reading it at once.
        InfoModifyActivity modify = start(InfoModifyActivity.class, waitForStarted(input));
        assertEquals("张伟", text(row(modify, 2), R.id.edtx_name));
        assertEquals("17793105566", text(row(modify, 5), R.id.edtx_name));
        // After the 300 ms timer the panels follow the person's reason (71).
        waitFor(() -> ((RadioButton) modify.findViewById(R.id.chbx_02)).isChecked());
        assertEquals("未参保", text(modify.getWindow().getDecorView(), R.id.joinTv));

        type(row(modify, 5), R.id.edtx_name, "13900001111");
        // Choosing the second insurance entry replaces the not-insured state, so the saved record
        // below has an empty reason and a filled ycbqk part.
        pick(modify.findViewById(R.id.joinTv), 1);
        pick(modify.findViewById(R.id.value1Tv), 0);
        Dialog places = open(modify.findViewById(R.id.valu2Tv));
        choose(places, R.id.picker3, 0);
        click(places.findViewById(R.id.sureTv));
        // The place label joins province, city and district with dashes; district 0 of 兰州市 is 城关区.
        assertEquals("甘肃省-兰州市-城关区", text(modify.getWindow().getDecorView(), R.id.valu2Tv));
        click(modify.findViewById(R.id.submitBt));
        waitFor(modify::isFinishing);
        // The screen finishes itself on a successful submit, so waiting for isFinishing puts the
        // toast check and the server read after the save.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject person = server.person(ID);
        assertEquals("13900001111", person.get("phone").getAsString());
        assertEquals("", person.get("wcbyy").getAsString());
        // The ycbqk part carries a type code and, in sncbd, the area code of the district chosen
        // in the place dialog.
        assertEquals("170", person.getAsJsonObject("ycbqk").get("sncbxz").getAsString());
        assertEquals("620102", person.getAsJsonObject("ycbqk").get("sncbd").getAsString());
        // creator comes from the logged-in account rather than from any form row.
        assertEquals("admin", person.get("creator").getAsString());
    }

    @Test
    public void reviewedOrMissingPersonGivesBlankForm() {
        login();
        Person reviewed = new Person();
        reviewed.name = "陈明";
        // Status 11 is the reviewed state (复核通过 in RulesTest), which the modify screen refuses to
        // load.
        reviewed.status = "11";
        InfoModifyActivity modify = start(InfoModifyActivity.class,
                InfoModifyActivity.newIntent(App.getInstance(), new Gson().toJson(reviewed)));
        assertEquals("该人员已复核", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(row(modify, 2), R.id.edtx_name));
        // An intent with no person extra must also give an empty form rather than a crash.
        modify = start(InfoModifyActivity.class, new Intent(App.getInstance(), InfoModifyActivity.class));
        assertEquals("", text(row(modify, 2), R.id.edtx_name));
    }

    @Test
    public void inputScreenChecksTheIdAndStatus() throws Exception {
        login();
        InfoInputActivity input = start(InfoInputActivity.class);
        // An empty field fails the ID check before anything else happens.
        click(input.findViewById(R.id.sureTv));
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Same digits as ID but with the last one changed, so the check character no longer
        // matches.
        type(input.getWindow().getDecorView(), R.id.editText, "620102200309180312");
        click(input.findViewById(R.id.sureTv));
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // A valid ID that the server holds as reviewed; this refusal comes from the server answer,
        // hence waitForToast.
        type(input.getWindow().getDecorView(), R.id.editText, "620402197206070517");
        click(input.findViewById(R.id.sureTv));
        waitForToast("该人员已复核");
        // A well-formed ID the server does not know.
        type(input.getWindow().getDecorView(), R.id.editText, "620102199901011239");
        click(input.findViewById(R.id.sureTv));
        waitForToast("未查询到该人员信息");
        // None of the refusals may open the modify screen.
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
