package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the @Route screens, in the form arouter-compiler generates them (written by hand, see
 * the ARouter$$Root$$ classes). */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/HtmlActivity", RouteMeta.build(RouteType.ACTIVITY, HtmlActivity.class, "/web/HtmlActivity", "web", null, -1, -2147483648));
    atlas.put("/web/HtmlNoTopActivity", RouteMeta.build(RouteType.ACTIVITY, HtmlActivity.class, "/web/HtmlNoTopActivity", "web", null, -1, -2147483648));
  }
}
