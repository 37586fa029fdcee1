package com.melveren.accountsecurity.face;

import com.melveren.accountsecurity.view.IFaceLoginView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.annotation.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaceDetectActivity_MembersInjector implements MembersInjector<FaceDetectActivity> {
  private final Provider<IFaceLoginView> mViewProvider;

  public FaceDetectActivity_MembersInjector(Provider<IFaceLoginView> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<FaceDetectActivity> create(Provider<IFaceLoginView> mViewProvider) {
    return new FaceDetectActivity_MembersInjector(mViewProvider);
  }

  @Override
  public void injectMembers(FaceDetectActivity instance) {
    injectMView(instance, mViewProvider.get());
  }

  public static void injectMView(FaceDetectActivity instance, IFaceLoginView mView) {
    instance.mView = mView;
  }
}
