/*
 * Builds SetUserSettingsUseCase for Dagger from providers of dispatchers, the PayApi client and a
 * SettingsConverter. get() resolves them in field order and passes the results to the static
 * newInstance, which calls the constructor.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.base.network.converters.SettingsConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserTertiaryFactory implements Factory<SetUserSettingsUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  private final Provider converterProvider;

  public UserTertiaryFactory(Provider dispatcherProvider, Provider payApiProvider,
      Provider converterProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SetUserSettingsUseCase get() {
    // Here PayApi precedes the converter, the reverse of UserSecondaryFactory, and this must match
    // the SetUserSettingsUseCase constructor. Every call creates a new use case, and a mismatched
    // binding throws ClassCastException at its cast.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get(), (SettingsConverter) converterProvider.get());
  }

  public static UserTertiaryFactory create(Provider dispatcherProvider, Provider payApiProvider,
      Provider converterProvider) {
    return new UserTertiaryFactory(dispatcherProvider, payApiProvider, converterProvider);
  }

  public static SetUserSettingsUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi, SettingsConverter converter) {
    return new SetUserSettingsUseCase(dispatcherProvider, payApi, converter);
  }
}
