/*
 * Builds UserSettingsUseCase for Dagger from providers of dispatchers, a SettingsConverter and the
 * PayApi client. get() resolves them and creates the use case through the static newInstance.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.base.network.converters.SettingsConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSecondaryFactory implements Factory<UserSettingsUseCase> {
  private final Provider dispatcherProvider;

  private final Provider converterProvider;

  private final Provider payApiProvider;

  public UserSecondaryFactory(Provider dispatcherProvider, Provider converterProvider,
      Provider payApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.converterProvider = converterProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public UserSettingsUseCase get() {
    // The converter is passed before PayApi, matching the UserSettingsUseCase constructor.
    // UserTertiaryFactory uses the reverse order for its use case. Each call builds a new object,
    // and a wrongly typed binding throws ClassCastException.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (SettingsConverter) converterProvider.get(), (PayApi) payApiProvider.get());
  }

  public static UserSecondaryFactory create(Provider dispatcherProvider, Provider converterProvider,
      Provider payApiProvider) {
    return new UserSecondaryFactory(dispatcherProvider, converterProvider, payApiProvider);
  }

  public static UserSettingsUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      SettingsConverter settingsConverter, PayApi payApi) {
    return new UserSettingsUseCase(dispatcherProvider, settingsConverter, payApi);
  }
}
