package com.melveren.pianoclass_student.di;

import com.melveren.di.IMaterialVolume;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class SVGHelperInjector_InjectMaterialVolumeFromAiFactory implements Factory<IMaterialVolume> {
  @Override
  public IMaterialVolume get() {
    return injectMaterialVolumeFromAi();
  }

  public static SVGHelperInjector_InjectMaterialVolumeFromAiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IMaterialVolume injectMaterialVolumeFromAi() {
    return Preconditions.checkNotNullFromProvides(SVGHelperInjector.INSTANCE.injectMaterialVolumeFromAi());
  }

  private static final class InstanceHolder {
    private static final SVGHelperInjector_InjectMaterialVolumeFromAiFactory INSTANCE = new SVGHelperInjector_InjectMaterialVolumeFromAiFactory();
  }
}
