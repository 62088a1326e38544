package cn.com.norronix.gsqmcb.model;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X-axis label formatter: the value is a bar index into list, and anything outside the list gives "".
 */
public class ChartXFormat extends ValueFormatter {

    private List<String> list;

    public ChartXFormat(List<String> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (list == null || value < 0 || index >= list.size()) {
            return "";
        }
        return list.get(index);
    }
}
