package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.feature_course.activity.ClassFeedbackActivity;
import com.melveren.feature_course.activity.ClassPrepareActivity;
import com.melveren.feature_course.activity.online.OnlineMoreSparringPreActivity;
import com.melveren.feature_course.activity.online.OnlineOneMainPreActivity;
import com.melveren.feature_course.activity.online.OnlineOneSparringPreActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the @Route screens, in the form arouter-compiler generates them (written by hand, see
 * the ARouter$$Root$$ classes). */
public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/course/ClassFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, ClassFeedbackActivity.class, "/course/ClassFeedbackActivity", "course", null, -1, -2147483648));
    atlas.put("/course/ClassPrepareActivity", RouteMeta.build(RouteType.ACTIVITY, ClassPrepareActivity.class, "/course/ClassPrepareActivity", "course", null, -1, -2147483648));
    atlas.put("/course/OnlineMoreSparringPreActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineMoreSparringPreActivity.class, "/course/OnlineMoreSparringPreActivity", "course", null, -1, -2147483648));
    atlas.put("/course/OnlineOneMainPrepareActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineOneMainPreActivity.class, "/course/OnlineOneMainPrepareActivity", "course", null, -1, -2147483648));
    atlas.put("/course/OnlineOneSparringPrepareActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineOneSparringPreActivity.class, "/course/OnlineOneSparringPrepareActivity", "course", null, -1, -2147483648));
  }
}
