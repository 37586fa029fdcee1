package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.accountsecurity.face.FaceDetectActivity;
import com.melveren.accountsecurity.view.AccountSecurityActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the @Route screens, in the form arouter-compiler generates them (written by hand, see
 * the ARouter$$Root$$ classes). */
public class ARouter$$Group$$accountSafe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/accountSafe/AccountSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/accountSafe/AccountSecurityActivity", "accountSafe", null, -1, -2147483648));
    atlas.put("/accountSafe/FaceDetectActivity", RouteMeta.build(RouteType.ACTIVITY, FaceDetectActivity.class, "/accountSafe/FaceDetectActivity", "accountSafe", null, -1, -2147483648));
  }
}
