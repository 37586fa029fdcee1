package com.melveren.pianoclass_student.di;

import com.melveren.accountsecurity.view.IFaceLoginView;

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
public final class AccountSecurityInject_InjectFaceLoginViewFactory implements Factory<IFaceLoginView> {
  @Override
  public IFaceLoginView get() {
    return injectFaceLoginView();
  }

  public static AccountSecurityInject_InjectFaceLoginViewFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFaceLoginView injectFaceLoginView() {
    return Preconditions.checkNotNullFromProvides(AccountSecurityInject.INSTANCE.injectFaceLoginView());
  }

  private static final class InstanceHolder {
    private static final AccountSecurityInject_InjectFaceLoginViewFactory INSTANCE = new AccountSecurityInject_InjectFaceLoginViewFactory();
  }
}
