package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The route groups of the program, in the form arouter-compiler generates them from the @Route
 * annotations (written by hand: the Kotlin screens are not seen by an annotation processor here).
 * ARouter's dex scan does not run under the desktop host, so the groups are handed to
 * ARouter.addRouteGroup at start (PageNavigation.registerRoutes).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("accountSafe", ARouter$$Group$$accountSafe.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("course", ARouter$$Group$$course.class);
    routes.put("groupCourse", ARouter$$Group$$groupCourse.class);
  }
}
