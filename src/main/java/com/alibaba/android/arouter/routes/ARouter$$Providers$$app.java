package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.melveren.pianoclass_student.di.FaceLoginViewImp;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the @Route screens, in the form arouter-compiler generates them (written by hand, see
 * the ARouter$$Root$$ classes). */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.melveren.accountsecurity.view.IFaceLoginView", RouteMeta.build(RouteType.PROVIDER, FaceLoginViewImp.class, "/app/FaceLoginServiceImp", "app", null, -1, -2147483648));
  }
}
