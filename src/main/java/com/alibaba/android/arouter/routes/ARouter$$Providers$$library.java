package com.alibaba.android.arouter.routes;

import cn.ycoder.android.library.route.PathReplaceServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$library implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Here the key is a service name, not the path "/norronix/pathReplace"; the null map declares no
    // parameters.
    providers.put("PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/norronix/pathReplace", "norronix", null, -1, Integer.MIN_VALUE));
  }
}
