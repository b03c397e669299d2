/*
 * Extracts the MerchantData from the BaseConfig through SessionModule's singleton and null-checks
 * the result before returning it.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.models.config.BaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MerchantDataProvider implements Factory<MerchantData> {
  /**
   * The config is resolved from this provider on every get() call, not once at construction.
   */
  private final Provider<BaseConfig> configProvider;

  public MerchantDataProvider(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MerchantData get() {
    return provideMerchantData(configProvider.get());
  }

  public static MerchantDataProvider create(Provider<BaseConfig> configProvider) {
    return new MerchantDataProvider(configProvider);
  }

  /**
   * Static path usable without a factory instance; a null from the module raises an exception.
   */
  public static MerchantData provideMerchantData(BaseConfig config) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideMerchantData(config));
  }
}
