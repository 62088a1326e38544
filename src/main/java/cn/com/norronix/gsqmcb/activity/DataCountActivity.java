/*
 * Shows a statistics screen made of a bar chart with up to twelve categories, a two-column grid of
 * colour tags that acts as the chart's key, four header texts and a list of ListHolder rows.
 * onCreate sets up both adapters, the key tables and the chart styling, then asks DataCountPresent
 * to load, and the presenter answers through onLoadResult. initChart passes each category string
 * through addHolder and getHolder, and each string yields at most one bar. The lists values,
 * colors and label grow together, so index i in each list describes the same bar. titles and
 * totalColors must hold every key that initChart passes in.
 */
package cn.com.norronix.gsqmcb.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.gsqmcb.R;
import cn.com.norronix.gsqmcb.model.ChartXFormat;
import cn.com.norronix.gsqmcb.model.DataCount;
import cn.com.norronix.gsqmcb.model.KeyValue;
import cn.com.norronix.gsqmcb.model.ListHolder;
import cn.com.norronix.gsqmcb.multitype.DataCountTagViewBinder;
import cn.com.norronix.gsqmcb.multitype.DataCountViewBinder;
import cn.com.norronix.gsqmcb.presenter.DataCountPresent;
import cn.com.norronix.gsqmcb.tool.CustomXAxisRenderer;
import cn.com.norronix.gsqmcb.tool.ToastUtils;
import cn.ycoder.android.library.ToolbarActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class DataCountActivity extends ToolbarActivity implements DataCountPresent.View {

    @BindView(R.id.chartView)
    BarChart chartView;
    /**
     * Kept from onCreate so that initChart can later set the label count and the value formatter
     * on the same axis.
     */
    XAxis xAxis;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tagRv)
    RecyclerView tagRv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;

    MultiTypeAdapter adapter;
    MultiTypeAdapter tagAdapter;

    /**
     * Maps a category key to its display label. initConfig fills it before the load starts, and
     * addHolder reads it.
     */
    Map<String, String> titles;
    /**
     * Maps a category key to a hex colour string, which addHolder turns into an int with
     * Color.parseColor.
     */
    Map<String, String> totalColors;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_data_count);
        ButterKnife.bind(this);
        setTitle("数据统计");

        //初始化列表
        adapter = new MultiTypeAdapter();
        adapter.register(ListHolder.class, new DataCountViewBinder());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //初始化状态列表
        tagAdapter = new MultiTypeAdapter();
        tagAdapter.register(KeyValue.class, new DataCountTagViewBinder());
        tagRv.setLayoutManager(new GridLayoutManager(this, 2));
        tagRv.setAdapter(tagAdapter);

        // Must run before load(), because onLoadResult reaches addHolder, which reads both maps.
        initConfig();
        chartView.setDrawBarShadow(false);
        chartView.setDrawValueAboveBar(true);
        chartView.setDragEnabled(false);
        chartView.setScaleEnabled(false);
        chartView.setTouchEnabled(false);
        chartView.getDescription().setEnabled(false);
        chartView.setMaxVisibleValueCount(60);
        chartView.setPinchZoom(false);
        chartView.setDrawGridBackground(false);

        xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps one X label per integer position, which matches bars placed at
        // x = 0, 1, 2 and so on.
        xAxis.setGranularity(1f);

        chartView.setXAxisRenderer(new CustomXAxisRenderer(chartView.getViewPortHandler(), xAxis, chartView.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis leftAxis = chartView.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(5f);
        leftAxis.setDrawGridLines(false);
        // Starting the axis at zero keeps bar heights comparable even when every count is large.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chartView.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(5f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        Legend l = chartView.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        chartView.getLegend().setEnabled(false);

        // Starts the load only after all views and the chart are configured, because the result
        // callback touches all of them.
        new DataCountPresent(this).load();
    }

    private void initConfig() {
        titles = new HashMap<>();
        titles.put("qrz", "全日制学生");
        titles.put("sjjs", "随军家属");
        titles.put("rhfl", "人户分离，联系不上");
        titles.put("sw", "死亡(户口待注销)");
        titles.put("jfzz", "缴费终止");
        titles.put("qtyy", "其他具体原因");
        titles.put("grwcb", "个人未参保");
        titles.put("dwwcb", "单位未予参保");
        titles.put("cj", "参军");
        titles.put("cg", "出国");
        titles.put("px", "判刑");
        titles.put("ycb", "已参保");

        totalColors = new HashMap<>();
        totalColors.put("qrz", "#9387FB");
        totalColors.put("sjjs", "#E88ED2");
        totalColors.put("rhfl", "#E8BBF4");
        totalColors.put("sw", "#FFDC4F");
        totalColors.put("jfzz", "#FF9F7B");
        totalColors.put("qtyy", "#9D93F8");
        totalColors.put("grwcb", "#FD7092");
        totalColors.put("dwwcb", "#E25FAF");
        totalColors.put("cj", "#23C5EB");
        totalColors.put("cg", "#61E0E4");
        totalColors.put("px", "#9DE7B7");
        totalColors.put("ycb", "#2FA1DC");
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, DataCountActivity.class);
        return intent;
    }

    @Override
    public void onLoadResult(boolean isSuccess, String msg, DataCount dataCount) {
        if (isSuccess) {
            try {
                initChart(dataCount);
                // Redraws the chart with the entries that initChart just set.
                chartView.invalidate();

                tv1.setText(dataCount.header.get(0));
                tv2.setText(dataCount.header.get(1));
                tv3.setText(dataCount.header.get(2));
                tv4.setText(dataCount.header.get(3));

                adapter.setItems(dataCount.getHolders());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                ToastUtils.showShort(this, "数据异常");
            }
        } else {
            ToastUtils.showShort(this, msg);
        }
    }

    private void initChart(DataCount dataCount) {
        ArrayList<BarEntry> values = new ArrayList<>();

        List<Integer> colors = new ArrayList<>();
        List<String> label = new ArrayList<>();

        // x is the number of bars kept so far, so skipped categories leave no gap. For example, if
        // qrz is "0,0" it is dropped, and sjjs is placed at x = 0.
        addHolder(values, values.size(), dataCount.qrz, "qrz", label, colors);
        addHolder(values, values.size(), dataCount.sjjs, "sjjs", label, colors);
        addHolder(values, values.size(), dataCount.rhfl, "rhfl", label, colors);
        addHolder(values, values.size(), dataCount.sw, "sw", label, colors);
        addHolder(values, values.size(), dataCount.jfzz, "jfzz", label, colors);
        addHolder(values, values.size(), dataCount.qtyy, "qtyy", label, colors);
        addHolder(values, values.size(), dataCount.grwcb, "grwcb", label, colors);
        addHolder(values, values.size(), dataCount.dwwcb, "dwwcb", label, colors);
        addHolder(values, values.size(), dataCount.cj, "cj", label, colors);
        addHolder(values, values.size(), dataCount.cg, "cg", label, colors);
        addHolder(values, values.size(), dataCount.px, "px", label, colors);
        addHolder(values, values.size(), dataCount.ycb, "ycb", label, colors);

        // Sets one X label for each bar that was actually kept.
        xAxis.setLabelCount(values.size());

        // The chart's own legend is off; the tag grid is the legend, one entry per bar kept.
        List<KeyValue> tags = new ArrayList<>();
        for (int i = 0; i < label.size(); i++) {
            // The mask drops the alpha byte before formatting. For example, parseColor("#9387FB")
            // gives 0xFF9387FB, which masks to 0x9387FB and prints as "#9387FB".
            tags.add(new KeyValue(String.format("#%06X", 0xFFFFFF & colors.get(i)), label.get(i)));
        }
        tagAdapter.setItems(tags);
        tagAdapter.notifyDataSetChanged();

        // The first load builds a new data set. Later loads reuse data set 0 and only replace its
        // entries.
        if (chartView.getData() != null && chartView.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chartView.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartView.getData().notifyDataChanged();
            chartView.notifyDataSetChanged();
        } else {
            // The label passed here is never shown, because the legend is disabled in onCreate.
            BarDataSet set1 = new BarDataSet(values, "The year 2017");
            set1.setDrawIcons(false);
            set1.setColors(colors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Bars are one x unit apart, so a width of 0.5 leaves a half-unit gap between
            // neighbours.
            data.setBarWidth(0.5f);

            // ChartXFormat receives the label list, whose index i matches the bar at x = i.
            ValueFormatter formatter = new ChartXFormat(label);
            xAxis.setValueFormatter(formatter);

            chartView.setData(data);
        }
    }

    /**
     * Returns without touching any list when getHolder yields null, which keeps values, colors and
     * label the same length.
     */
    private void addHolder(ArrayList<BarEntry> values, float x, String value, String key, List<String> label, List<Integer> colors) {
        BarEntry holder = getHolder(x, value);
        if (holder == null)
            return;
        values.add(holder);
        colors.add(Color.parseColor(totalColors.get(key)));
        label.add(titles.get(key));
    }

    /**
     * The value is a comma-separated string, and only its first field becomes the bar height. It
     * returns null for an empty value or exactly "0,0". "15,3" gives a height of 15, and "0,5"
     * still gives a bar of height 0. A non-numeric first field throws NumberFormatException, which
     * onLoadResult catches.
     */
    private BarEntry getHolder(float x, String value) {
        if (TextUtils.isEmpty(value))
            return null;
        if ("0,0".equals(value))
            return null;
        String[] array = value.split(",");

        return new BarEntry(x, Float.parseFloat(array[0]));
    }

}
