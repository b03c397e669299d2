/*
 * Builds UserInfoUseCase for Dagger from providers of dispatchers, the PayApi client and an
 * ImageLoader. get() resolves the three and hands them to the static newInstance, which calls the
 * constructor.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.network.tools.ImageLoader;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserFactory implements Factory<UserInfoUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  /**
   * Despite its name, this provider must yield an ImageLoader, because get() casts its value to
   * that type.
   */
  private final Provider toolsProvider;

  public UserFactory(Provider dispatcherProvider, Provider payApiProvider, Provider toolsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public UserInfoUseCase get() {
    // The providers are queried left to right on each call, and each call returns a separate
    // UserInfoUseCase. A mismatched binding throws ClassCastException at its cast.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get(), (ImageLoader) toolsProvider.get());
  }

  public static UserFactory create(Provider dispatcherProvider, Provider payApiProvider,
      Provider toolsProvider) {
    return new UserFactory(dispatcherProvider, payApiProvider, toolsProvider);
  }

  public static UserInfoUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi, ImageLoader tools) {
    return new UserInfoUseCase(dispatcherProvider, payApi, tools);
  }
}
