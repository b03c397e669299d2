/*
 * Supplies the Yandex auth SDK object for injection by passing an Android Context to
 * AuthSdkModule.Companion.provideAuthSdk.
 */
package com.yandex.pay.feature.auth.impl.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthSdkFactory implements Factory {
  private final Provider contextProvider;

  @Override
  public com.yandex.authsdk.YandexAuthSdk get() {
    // The Context is looked up on every call. DaggerAuthComponent wraps this factory in
    // DoubleCheck.provider.
    return provideAuthSdk((Context) contextProvider.get());
  }

  public AuthSdkFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthSdkFactory create(Provider contextProvider) {
    return new AuthSdkFactory(contextProvider);
  }

  public static com.yandex.authsdk.YandexAuthSdk provideAuthSdk(Context context) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(AuthSdkModule.Companion.provideAuthSdk(context));
  }
}
