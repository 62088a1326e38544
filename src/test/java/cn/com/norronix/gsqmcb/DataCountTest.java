/*
 * Robolectric tests of the statistics screen: the bar chart, its x-axis labels and colours, the
 * legend list and the region table. They first use seed data fetched from the server, then feed
 * DataCount values straight into onLoadResult to cover empty, zero and malformed categories and a
 * failed load. A last test checks ChartXFormat on its own.
 */
package cn.com.norronix.gsqmcb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import cn.com.norronix.gsqmcb.activity.DataCountActivity;
import cn.com.norronix.gsqmcb.activity.MainActivity;
import cn.com.norronix.gsqmcb.model.ChartXFormat;
import cn.com.norronix.gsqmcb.model.DataCount;
import cn.com.norronix.gsqmcb.model.KeyValue;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Statistics. */
public class DataCountTest extends AppTest {

    @Test
    public void showsReportOfStoredPeople() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        // Main menu position 3 opens statistics.
        click(row(main, 3));
        DataCountActivity count = start(DataCountActivity.class, shadowOf(main).getNextStartedActivity());
        // The header cell becomes non-empty only after the server reply, so it signals that the
        // data has arrived.
        waitFor(() -> text(count.getWindow().getDecorView(), R.id.tv1).length() > 0);

        // Seed: of 6 surveyed people one is a student (71), one not insured by choice (91), 4 insured.
        BarChart chart = count.findViewById(R.id.chartView);
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        // Each pair is a bar's x and its count; x runs 0, 1, 2 with no gaps.
        float[][] expected = {{0, 1}, {1, 1}, {2, 4}};
        assertEquals(expected.length, bars.getEntryCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], bars.getEntryForIndex(i).getX(), 0);
            assertEquals(expected[i][1], bars.getEntryForIndex(i).getY(), 0);
        }
        List<String> titles = Arrays.asList("全日制学生", "个人未参保", "已参保");
        String[] colours = {"#9387FB", "#FD7092", "#2FA1DC"};
        XAxis xAxis = chart.getXAxis();
        // The legend holds one KeyValue per bar, with the colour string as key and the title as
        // value, matching bar i and label i.
        List<?> tags = ((MultiTypeAdapter) ((RecyclerView) count.findViewById(R.id.tagRv)).getAdapter()).getItems();
        assertEquals(3, tags.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles.get(i), xAxis.getValueFormatter().getAxisLabel(i, xAxis));
            assertEquals(android.graphics.Color.parseColor(colours[i]), bars.getColor(i));
            assertEquals(colours[i], ((KeyValue) tags.get(i)).key);
            assertEquals(titles.get(i), ((KeyValue) tags.get(i)).value);
        }

        // The renderer draws each label over lines of four characters.
        List<String> drawn = new ArrayList<>();
        // A Canvas whose drawText only records strings, so the chart draws in memory and every
        // label chunk can be checked; "全日制学生" comes out as "全日制学" and "生".
        chart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("全日制学", "生", "个人未参", "保", "已参保")));

        String[] header = {"所属行政区", "总人数", "已调查", "未调查"};
        int[] cells = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        for (int i = 0; i < 4; i++) {
            assertEquals(header[i], text(count.getWindow().getDecorView(), cells[i]));
        }
        RecyclerView list = count.findViewById(R.id.recyclerView);
        // Seven region rows; only the first is checked cell by cell.
        assertEquals(7, list.getAdapter().getItemCount());
        String[] first = {"城关区", "2", "1", "1"};
        for (int i = 0; i < 4; i++) {
            assertEquals(first[i], text(list.findViewHolderForAdapterPosition(0).itemView, cells[i]));
        }
    }

    @Test
    public void emptyAndZeroCategoriesLeaveNoGapsAndBadDataIsReported() throws Exception {
        login();
        DataCountActivity count = start(DataCountActivity.class);
        waitFor(() -> text(count.getWindow().getDecorView(), R.id.tv1).length() > 0);
        DataCount data = new DataCount();
        // qrz empty and sjjs zero give no bar, while rhfl and ycb, each "count,percent", give bars
        // at x 0 and 1, so missing categories leave no hole. A header with no rows gives an empty
        // table.
        data.qrz = "";
        data.sjjs = "0,0";
        data.rhfl = "5,50.00";
        data.ycb = "5,50.00";
        data.header = Arrays.asList("a", "b", "c", "d");
        count.onLoadResult(true, "", data);
        IBarDataSet bars = ((BarChart) count.findViewById(R.id.chartView)).getData().getDataSetByIndex(0);
        assertEquals(2, bars.getEntryCount());
        assertEquals(0, bars.getEntryForIndex(0).getX(), 0);
        assertEquals(1, bars.getEntryForIndex(1).getX(), 0);
        assertEquals(5, bars.getEntryForIndex(1).getY(), 0);
        assertEquals(0, ((RecyclerView) count.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // A count that is not a number makes the screen report 数据异常; a failed load shows the
        // message passed in.
        data.qrz = "abc,1";
        count.onLoadResult(true, "", data);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        count.onLoadResult(false, "登录已过期，请重新登录", null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void labelsOutsideTheBarsAreEmpty() {
        // Labels are looked up by x in the list; an index above or below its range gives ""
        // instead of throwing.
        ChartXFormat format = new ChartXFormat(Arrays.asList("a", "b"));
        assertEquals("b", format.getFormattedValue(1));
        assertEquals("", format.getFormattedValue(2));
        assertEquals("", format.getFormattedValue(-1));
    }
}
