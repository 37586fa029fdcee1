package com.melveren.pianoclass_student.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.Generated;

@ScopeMetadata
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
public final class FaceLoginViewImp_Factory implements Factory<FaceLoginViewImp> {
  @Override
  public FaceLoginViewImp get() {
    return newInstance();
  }

  public static FaceLoginViewImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceLoginViewImp newInstance() {
    return new FaceLoginViewImp();
  }

  private static final class InstanceHolder {
    private static final FaceLoginViewImp_Factory INSTANCE = new FaceLoginViewImp_Factory();
  }
}
