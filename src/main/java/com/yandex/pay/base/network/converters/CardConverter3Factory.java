/*
 * Dagger factory for CardConverter3. create stores three providers for the card type, card network
 * and card flags converters; get pulls one instance from each and passes them to newInstance,
 * which calls the constructor.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardConverter3Factory implements Factory<CardConverter3> {
  private final Provider<CardTypeConverter> firstProvider;

  private final Provider<CardNetworkConverter> secondProvider;

  private final Provider<CardFlagsConverter> thirdProvider;

  public CardConverter3Factory(Provider<CardTypeConverter> firstProvider,
      Provider<CardNetworkConverter> secondProvider, Provider<CardFlagsConverter> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public CardConverter3 get() {
    // Providers are queried on every get, in type, network, flags order; whether the instances are
    // shared depends on how those bindings are scoped.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static CardConverter3Factory create(Provider<CardTypeConverter> firstProvider,
      Provider<CardNetworkConverter> secondProvider, Provider<CardFlagsConverter> thirdProvider) {
    return new CardConverter3Factory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Positional: keep the argument order matching the constructor's.
   */
  public static CardConverter3 newInstance(CardTypeConverter authMethodConverter,
      CardNetworkConverter cardNetworkConverter, CardFlagsConverter yaBankConverter) {
    return new CardConverter3(authMethodConverter, cardNetworkConverter, yaBankConverter);
  }
}
