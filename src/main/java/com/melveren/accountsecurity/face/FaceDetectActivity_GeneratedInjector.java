package com.melveren.accountsecurity.face;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FaceDetectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FaceDetectActivity_GeneratedInjector {
  void injectFaceDetectActivity(FaceDetectActivity faceDetectActivity);
}
