/*
 * Builds RenderUseCase for Dagger. It holds five providers: dispatchers, the PayApi client, a
 * payment cart converter, a render details converter and a currency converter. get() resolves them
 * in field order and passes the results through the static newInstance to the use case
 * constructor, so a new use case is built each time.
 */
package com.yandex.pay.base.network.usecases.render;

import com.yandex.pay.base.network.converters.CurrencyConverter;
import com.yandex.pay.base.network.converters.PaymentCartConverter;
import com.yandex.pay.base.network.converters.RenderDetailsConverter2;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RenderFactory implements Factory<RenderUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  private final Provider paymentCartServiceConverterProvider;

  /**
   * Whatever its name says, this provider must yield a RenderDetailsConverter2, because get()
   * casts its value to that type.
   */
  private final Provider orderDetailsServiceConverterProvider;

  private final Provider currencyCodeConverterProvider;

  public RenderFactory(Provider dispatcherProvider, Provider payApiProvider,
      Provider paymentCartServiceConverterProvider, Provider orderDetailsServiceConverterProvider,
      Provider currencyCodeConverterProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
    this.paymentCartServiceConverterProvider = paymentCartServiceConverterProvider;
    this.orderDetailsServiceConverterProvider = orderDetailsServiceConverterProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
  }

  @Override
  public RenderUseCase get() {
    // The fields are raw Provider, so each cast is where a mismatched binding shows up, as
    // ClassCastException. Arguments are evaluated left to right, so the provider calls happen in
    // that order.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get(), (PaymentCartConverter) paymentCartServiceConverterProvider.get(), (RenderDetailsConverter2) orderDetailsServiceConverterProvider.get(), (CurrencyConverter) currencyCodeConverterProvider.get());
  }

  public static RenderFactory create(Provider dispatcherProvider, Provider payApiProvider,
      Provider paymentCartServiceConverterProvider, Provider orderDetailsServiceConverterProvider,
      Provider currencyCodeConverterProvider) {
    return new RenderFactory(dispatcherProvider, payApiProvider, paymentCartServiceConverterProvider, orderDetailsServiceConverterProvider, currencyCodeConverterProvider);
  }

  /**
   * The parameter order must match the RenderUseCase constructor: dispatchers, API, cart
   * converter, details converter, then currency converter.
   */
  public static RenderUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi, PaymentCartConverter paymentCartConverter,
      RenderDetailsConverter2 orderDetailsConverter, CurrencyConverter currencyCodeConverter) {
    return new RenderUseCase(dispatcherProvider, payApi, paymentCartConverter, orderDetailsConverter, currencyCodeConverter);
  }
}
