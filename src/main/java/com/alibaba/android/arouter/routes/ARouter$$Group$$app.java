package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melveren.pianoclass_student.activity.ChengGuoPlayVideoActivity;
import com.melveren.pianoclass_student.activity.LianqinDetailActivity;
import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.MoreStudentPeilianActivity;
import com.melveren.pianoclass_student.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_student.activity.PlayVideoActivityLand;
import com.melveren.pianoclass_student.activity.UploadPhoneActivity;
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_student.activity.mine.security.ResetPasswordNewActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBoxDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_student.activity.web.ClassReport_H5Activity;
import com.melveren.pianoclass_student.di.FaceLoginViewImp;
import com.melveren.pianoclass_student.view.CropImageActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the @Route screens, in the form arouter-compiler generates them (written by hand, see
 * the ARouter$$Root$$ classes). */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/BleConnectDialogActivity", RouteMeta.build(RouteType.ACTIVITY, BleConnectDialogActivity.class, "/app/BleConnectDialogActivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChengGuoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, ChengGuoPlayVideoActivity.class, "/app/ChengGuoPlayActivity", "app", null, -1, -2147483648));
    atlas.put("/app/CropImageActivity", RouteMeta.build(RouteType.ACTIVITY, CropImageActivity.class, "/app/CropImageActivity", "app", null, -1, -2147483648));
    atlas.put("/app/FaceLoginServiceImp", RouteMeta.build(RouteType.PROVIDER, FaceLoginViewImp.class, "/app/FaceLoginServiceImp", "app", null, -1, -2147483648));
    atlas.put("/app/KeHouDanWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, ClassReport_H5Activity.class, "/app/KeHouDanWebViewActivity", "app", null, -1, -2147483648));
    atlas.put("/app/LianqinDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LianqinDetailActivity.class, "/app/LianqinDetailActivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/MainActivity", "app", null, -1, -2147483648));
    atlas.put("/app/MoreClassLearnRoomActivity", RouteMeta.build(RouteType.ACTIVITY, MoreStudentPeilianActivity.class, "/app/MoreClassLearnRoomActivity", "app", null, -1, -2147483648));
    atlas.put("/app/PianoClassLearningActivity", RouteMeta.build(RouteType.ACTIVITY, PianoClassLearningActivity.class, "/app/PianoClassLearningActivity", "app", null, -1, -2147483648));
    atlas.put("/app/PlayVideoActivityLand", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivityLand.class, "/app/PlayVideoActivityLand", "app", null, -1, -2147483648));
    atlas.put("/app/QupuBookDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QupuBookDetailActivity.class, "/app/QupuBookDetailActivity", "app", null, -1, -2147483648));
    atlas.put("/app/QupuBoxDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QupuBoxDetailActivity.class, "/app/QupuBoxDetailActivity", "app", null, -1, -2147483648));
    atlas.put("/app/QupuDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QupuDetailActivity.class, "/app/QupuDetailActivity", "app", null, -1, -2147483648));
    atlas.put("/app/QupuMainActivity", RouteMeta.build(RouteType.ACTIVITY, QupuMainActivity.class, "/app/QupuMainActivity", "app", null, -1, -2147483648));
    atlas.put("/app/ResetPasswordNewActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordNewActivity.class, "/app/ResetPasswordNewActivity", "app", null, -1, -2147483648));
    atlas.put("/app/UploadPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, UploadPhoneActivity.class, "/app/UploadPhoneActivity", "app", null, -1, -2147483648));
    atlas.put("/app/WifiConnectDialogActivity", RouteMeta.build(RouteType.ACTIVITY, WifiConnectDialogActivity.class, "/app/WifiConnectDialogActivity", "app", null, -1, -2147483648));
  }
}
