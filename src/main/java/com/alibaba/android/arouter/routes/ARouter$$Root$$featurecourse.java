package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The route groups of the screens in com.melveren.feature_course, in the form arouter-compiler generates them from the
 * @Route annotations (written by hand: the Kotlin screens are not seen by an annotation processor
 * here). ARouter.init loads this class by name (see PageNavigation.registerRoutes).
 */
public class ARouter$$Root$$featurecourse implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("course", ARouter$$Group$$course.class);
  }
}
