package com.yandex.pay.feature.auth.impl.internal.di;

import android.content.Context;

import com.yandex.pay.feature.auth.impl.internal.di.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthSdkFactory implements Factory {
  private final Provider contextProvider;

  @Override
  public com.yandex.authsdk.c get() {
    // The Context is looked up on every call. DaggerAuthComponent wraps this factory in
    // c.provider.
    return provideAuthSdk((Context) contextProvider.get());
  }

  public AuthSdkFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthSdkFactory create(Provider contextProvider) {
    return new AuthSdkFactory(contextProvider);
  }

  public static com.yandex.authsdk.c provideAuthSdk(Context context) {
    // If provideAuthSdk returns null, this throws NullPointerException here instead of passing
    // null on to injected classes.
    return Preconditions.checkNotNullFromProvides(AuthSdkModule.INSTANCE.provideAuthSdk(context));
  }
}
