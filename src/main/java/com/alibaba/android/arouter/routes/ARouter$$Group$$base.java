/*
 * Adds the single "base" group route, mapping "/base/simple" to SimpleActivity, into a
 * caller-supplied route table.
 */
package com.alibaba.android.arouter.routes;

import cn.ycoder.android.library.SimpleActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  /**
   * Writes into the caller's map, so a prior entry under the same path is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path stored in the entry; the inline map gives each parameter name a
    // type code.
    atlas.put("/base/simple", RouteMeta.build(RouteType.ACTIVITY, SimpleActivity.class, "/base/simple", "base", new java.util.HashMap<String, Integer>(){{put("fragmentUri", 8); put("screenOrientation", 3); }}, -1, Integer.MIN_VALUE));
  }
}
