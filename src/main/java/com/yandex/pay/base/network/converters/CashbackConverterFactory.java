/*
 * Dagger factory that builds a CashbackConverter around a CurrencyConverter taken from the
 * injected provider.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashbackConverterFactory implements Factory<CashbackConverter> {
  private final Provider<CurrencyConverter> provider;

  public CashbackConverterFactory(Provider<CurrencyConverter> provider) {
    this.provider = provider;
  }

  @Override
  public CashbackConverter get() {
    // The provider is asked on each get, so every new CashbackConverter receives whatever
    // CurrencyConverter that binding supplies.
    return newInstance(provider.get());
  }

  public static CashbackConverterFactory create(Provider<CurrencyConverter> provider) {
    return new CashbackConverterFactory(provider);
  }

  public static CashbackConverter newInstance(CurrencyConverter currencyConverter) {
    return new CashbackConverter(currencyConverter);
  }
}
