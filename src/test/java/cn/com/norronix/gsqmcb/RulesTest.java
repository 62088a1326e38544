/*
 * Tests the checks and lookups the screens rely on by calling them directly, with no screen
 * involved. It covers string length bounds, ID number and mobile number checks, and the characters
 * allowed in names. It also covers the AppStore tag that keeps the user, the region trees read
 * from the city data shipped with the app, and the code-to-name lookups for identity type and
 * person status. Each test is a row of calls with expected results, so it reads as a table of the
 * rules.
 */
package cn.com.norronix.gsqmcb;

import cn.com.norronix.gsqmcb.model.City;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.store.AppStore;

import org.junit.Test;

import java.util.List;

import static cn.com.norronix.gsqmcb.tool.ValidateUtils.hasIllegalChar;
import static cn.com.norronix.gsqmcb.tool.ValidateUtils.isIDNumber;
import static cn.com.norronix.gsqmcb.tool.ValidateUtils.isMobileNO;
import static cn.com.norronix.gsqmcb.tool.ValidateUtils.isValidateString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on: input checks, the user tag, regions and code names. */
public class RulesTest extends AppTest {

    @Test
    public void stringLengthBounds() {
        // Both bounds are inclusive: with 1 and 30, lengths 1 and 30 pass, 0 and 31 fail, and null
        // fails too.
        assertFalse(isValidateString(null, 1, 30));
        assertFalse(isValidateString("", 1, 30));
        assertTrue(isValidateString("a", 1, 30));
        assertTrue(isValidateString("123456789012345678901234567890", 1, 30));
        assertFalse(isValidateString("1234567890123456789012345678901", 1, 30));
    }

    @Test
    public void idNumbersNeedRealDateAndCheckCharacter() {
        // An 18-character ID needs a real birth date and a matching last check character.
        assertTrue(isIDNumber("620102199901011239"));
        // The check character may be X, and only in upper case.
        assertTrue(isIDNumber("62010219650312017X"));
        assertFalse(isIDNumber("620102199901011238"));
        assertFalse(isIDNumber("62010219650312017x"));
        // 1999-02-30 with its own check digit
        assertFalse(isIDNumber("620102199902301238"));
        // 17 characters, one short of a full ID.
        assertFalse(isIDNumber("62010219990101123"));
        assertFalse(isIDNumber(null));
    }

    @Test
    public void mobileNumbers() {
        // Numbers starting 13 and 19 pass and 12 fails; exactly 11 digits are needed, and null
        // fails.
        assertTrue(isMobileNO("13812345678"));
        assertTrue(isMobileNO("19912345678"));
        assertFalse(isMobileNO("12812345678"));
        assertFalse(isMobileNO("1381234567"));
        assertFalse(isMobileNO("138123456789"));
        assertFalse(isMobileNO(null));
    }

    @Test
    public void illegalCharactersInNames() {
        assertFalse(hasIllegalChar("张三"));
        // The middle dot between parts of a name is allowed, while ASCII punctuation, brackets and
        // underscores are refused.
        assertFalse(hasIllegalChar("阿卜杜·热合曼"));
        assertTrue(hasIllegalChar("张三!"));
        assertTrue(hasIllegalChar("张(三)"));
        assertTrue(hasIllegalChar("张_三"));
        assertTrue(hasIllegalChar("张#三"));
    }

    @Test
    public void userTagLivesInMemoryAndPreferencesUntilRemoved() {
        AppStore store = new AppStore(App.getInstance());
        User user = new User();
        user.account = "admin";
        store.setTag("user", user);
        // The storing instance hands back the very same object from memory.
        assertSame(user, store.getTag("user"));
        // A fresh store still reads the user back, so the user tag is also kept in preferences.
        assertEquals("admin", ((User) new AppStore(App.getInstance()).getTag("user")).account);
        store.setTag("historyPostcard", "x");
        // historyPostcard is not written to preferences, so a fresh store does not see it.
        assertNull(new AppStore(App.getInstance()).getTag("historyPostcard"));
        // Setting null removes the tag from both memory and preferences.
        store.setTag("user", null);
        assertNull(store.getTag("user"));
        assertNull(new AppStore(App.getInstance()).getTag("user"));
    }

    @Test
    public void regionTreesFromShippedCityJson() {
        List<City> gansu = City.getGsArea(App.getInstance());
        // The Gansu tree holds one province with 14 cities; districts are leaves with a null child
        // list.
        assertEquals(1, gansu.size());
        assertEquals("620000", gansu.get(0).id);
        assertEquals(14, gansu.get(0).child.size());
        City lanzhou = gansu.get(0).child.get(0);
        assertEquals("兰州市", lanzhou.name);
        assertEquals("城关区", lanzhou.child.get(0).name);
        assertNull(lanzhou.child.get(0).child);

        List<City> all = City.getArea(App.getInstance());
        // The full list has 34 provinces, and only Gansu, id 620000, carries children.
        assertEquals(34, all.size());
        assertEquals("110000", all.get(0).id);
        assertNull(all.get(0).child);
        for (City province : all) {
            assertEquals("620000".equals(province.id), province.child != null);
        }
    }

    @Test
    public void codesTurnIntoNames() {
        assertEquals("农民", KeyValue.getIdentityTypeByCode("27"));
        // Lookup is by exact string, so a leading zero or null gives an empty name.
        assertEquals("", KeyValue.getIdentityTypeByCode("027"));
        assertEquals("", KeyValue.getIdentityTypeByCode(null));
        Person person = new Person();
        // Status is matched as an exact code: unset and 3 give empty, 03 and 11 give names.
        assertEquals("", person.getStatusStr());
        person.status = "03";
        assertEquals("待复核", person.getStatusStr());
        person.status = "11";
        assertEquals("复核通过", person.getStatusStr());
        person.status = "3";
        assertEquals("", person.getStatusStr());
    }
}
