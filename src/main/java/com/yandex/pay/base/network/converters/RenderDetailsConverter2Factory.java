/*
 * Dagger factory that creates RenderDetailsConverter2 from a cart converter, a contacts converter
 * and a currency converter. get resolves the three providers in that order, and newInstance
 * forwards them positionally to the constructor.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RenderDetailsConverter2Factory implements Factory<RenderDetailsConverter2> {
  private final Provider<CartConverter> firstProvider;

  private final Provider<ContactsConverter> secondProvider;

  private final Provider<CurrencyConverter> thirdProvider;

  public RenderDetailsConverter2Factory(Provider<CartConverter> firstProvider,
      Provider<ContactsConverter> secondProvider, Provider<CurrencyConverter> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public RenderDetailsConverter2 get() {
    // Each get builds a new converter; its three dependencies come from whatever their providers
    // return at that moment.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RenderDetailsConverter2Factory create(Provider<CartConverter> firstProvider,
      Provider<ContactsConverter> secondProvider, Provider<CurrencyConverter> thirdProvider) {
    return new RenderDetailsConverter2Factory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * ContactsConverter fills the orderRequiredFieldsConverter slot, which fits its job of producing
   * RequiredFields; CurrencyConverter fills currencyCodeConverter.
   */
  public static RenderDetailsConverter2 newInstance(CartConverter cartConverter,
      ContactsConverter orderRequiredFieldsConverter, CurrencyConverter currencyCodeConverter) {
    return new RenderDetailsConverter2(cartConverter, orderRequiredFieldsConverter, currencyCodeConverter);
  }
}
