/*
 * Looks up DataCountActivity's bar chart, two recycler views and four text views under a root view
 * and stores them in the activity's fields; unbind sets them back to null. No click handlers are
 * attached, so unbind needs no view references of its own.
 */
package cn.com.norronix.gsqmcb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.gsqmcb.R;

import com.github.mikephil.charting.charts.BarChart;

public class DataCountActivity_ViewBinding implements Unbinder {
  private DataCountActivity target;

  @UiThread
  public DataCountActivity_ViewBinding(DataCountActivity target) {
    // The decor view covers the whole window, so this form is only valid once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCountActivity_ViewBinding(DataCountActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is absent or the view has another
    // type, e.g. a chartView that is not a BarChart.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", BarChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tagRv = Utils.findRequiredViewAsType(source, R.id.tagRv, "field 'tagRv'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCountActivity target = this.target;
    // Only one unbind is allowed; a second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.recyclerView = null;
    target.tagRv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
