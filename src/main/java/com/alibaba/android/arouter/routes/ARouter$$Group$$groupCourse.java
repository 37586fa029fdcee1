package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.feature_offline_group_course.OfflineGroupClassTeachingActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the @Route screens, in the form arouter-compiler generates them (written by hand, see
 * the ARouter$$Root$$ classes). */
public class ARouter$$Group$$groupCourse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/groupCourse/OfflineGroupClassTeachingActivity", RouteMeta.build(RouteType.ACTIVITY, OfflineGroupClassTeachingActivity.class, "/groupCourse/OfflineGroupClassTeachingActivity", "groupCourse", null, -1, -2147483648));
  }
}
