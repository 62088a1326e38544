/*
 * Drives the search screen and the person detail screen against the stub server. A search needs a
 * condition chosen from the condition list and is fired by the keyboard search action through
 * search. Results fill the list, and a tapped row opens the detail screen, which loads the person
 * into fifteen key and value rows. The remaining tests check that a search with no condition is
 * refused. They also check that a refused or failed request empties a list an earlier search had
 * filled.
 */
package cn.com.norronix.gsqmcb;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.com.norronix.gsqmcb.activity.InfoSearchActivity;
import cn.com.norronix.gsqmcb.activity.MainActivity;
import cn.com.norronix.gsqmcb.activity.PersonDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search and person detail. */
public class SearchTest extends AppTest {

    @Test
    public void searchesByNameAndStatusAndOpensDetail() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        // Menu position 4 opens the search screen.
        click(row(main, 4));
        InfoSearchActivity search = start(InfoSearchActivity.class, shadowOf(main).getNextStartedActivity());
        // Condition 1 searches by name, as the label check shows, and the second pick sets the
        // status filter.
        pick(search.findViewById(R.id.ll_nation), 1);
        assertEquals("姓名", text(search.getWindow().getDecorView(), R.id.tv_nation));
        pick(search.findViewById(R.id.ll_status), 2);
        search(search, "刘");
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The result list fills asynchronously, and the idle after it lets the row views bind
        // before they are read.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("刘芳", text(row(search, 0), R.id.nameTv));
        assertEquals("620104198502140429", text(row(search, 0), R.id.idCardTv));
        assertEquals("18809316789", text(row(search, 0), R.id.phoneTv));

        click(row(search, 0));
        PersonDetailActivity detail = start(PersonDetailActivity.class, shadowOf(search).getNextStartedActivity());
        // The detail loads asynchronously, so the test waits until all fifteen rows are present.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 15);
        String[][] rows = {{"公民身份号码：", "620104198502140429"}, {"个人身份：", "农民"}, {"性 别：", "女"},
                {"未参保原因：", ""}, {"省内参保险种：", "养老"}, {"省 内 参 保 地：", "甘肃省-西固区"},
                {"省外参保险种：", "医疗"}, {"省 外参 保 地：", "陕西省"}, {"调查人员：", "admin"}};
        // Adapter positions of the checked rows, paired by index with the entries of rows.
        int[] positions = {1, 3, 4, 8, 9, 10, 11, 12, 13};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(row(detail, positions[i]), R.id.keyTv));
            // The key label is the assertion message, so a failure names the row.
            assertEquals(rows[i][0], rows[i][1], text(row(detail, positions[i]), R.id.valueTv));
        }
    }

    @Test
    public void detailNamesTheReasonOfPersonWithoutPlaces() throws Exception {
        login();
        PersonDetailActivity detail = start(PersonDetailActivity.class,
                PersonDetailActivity.newIntent(App.getInstance(), "620502199001210621"));
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 15);
        // For this person, row 8 names the reason for not being insured and the place rows 10 and
        // 12 stay empty.
        assertEquals("个人未参保", text(row(detail, 8), R.id.valueTv));
        assertEquals("", text(row(detail, 10), R.id.valueTv));
        assertEquals("", text(row(detail, 12), R.id.valueTv));
    }

    @Test
    public void noConditionOrRefusedSearchLeavesNoRows() throws Exception {
        login();
        InfoSearchActivity search = start(InfoSearchActivity.class);
        search(search, "刘");
        // Without a chosen condition the search is refused with a prompt.
        assertEquals("请选择查询条件", ShadowToast.getTextOfLatestToast());
        pick(search.findViewById(R.id.ll_nation), 0);
        search(search, "202612");
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The first search fills the list so that the clearing below can be seen.
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        // A new server knows no token: the search is refused and the rows go.
        server.stop();
        server = BackendServer.start(port);
        search(search, "202612");
        waitForToast("登录已过期，请重新登录");
        // A refused search empties the rows left by the earlier one.
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void unreachableServerLeavesNoRows() throws Exception {
        login();
        InfoSearchActivity search = start(InfoSearchActivity.class);
        pick(search.findViewById(R.id.ll_nation), 0);
        search(search, "202612");
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        // With the server down the next search fails, and the list must still be cleared.
        server.stop();
        try {
            search(search, "202612");
            waitFor(() -> results.getAdapter().getItemCount() == 0);
        } finally {
            // Restarted on the same port so the field server is live again.
            server = BackendServer.start(port);
        }
    }

    /**
     * Types the keyword and sends the keyboard search action, the way a user starts a search, then
     * idles so queued work runs before the caller checks.
     */
    private static void search(InfoSearchActivity search, String keyword) {
        EditText key = search.findViewById(R.id.edtx_key);
        key.setText(keyword);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }
}
