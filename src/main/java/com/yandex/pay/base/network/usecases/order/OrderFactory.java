/*
 * Builds CreateOrderUseCase for Dagger from five providers: dispatchers, the PayApi client, and
 * converters for the cart, the user contact and the currency code. The providers are stored
 * unresolved, and each get() resolves them in field order and hands the results to the static
 * newInstance, which forwards them to the use case constructor in the same order.
 */
package com.yandex.pay.base.network.usecases.order;

import com.yandex.pay.base.network.converters.CartConverter;
import com.yandex.pay.base.network.converters.ContactConverter;
import com.yandex.pay.base.network.converters.CurrencyConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderFactory implements Factory<CreateOrderUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  private final Provider cartConverterProvider;

  /**
   * This provider must yield a ContactConverter, which get() casts and passes as the fourth
   * constructor argument.
   */
  private final Provider userContactConverterProvider;

  private final Provider currencyCodeConverterProvider;

  public OrderFactory(Provider dispatcherProvider, Provider payApiProvider, Provider cartConverterProvider,
      Provider userContactConverterProvider, Provider currencyCodeConverterProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
    this.cartConverterProvider = cartConverterProvider;
    this.userContactConverterProvider = userContactConverterProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
  }

  @Override
  public CreateOrderUseCase get() {
    // A new CreateOrderUseCase is built on every call. Whether its dependencies are shared between
    // calls depends only on what the providers return. A provider bound to the wrong type throws
    // ClassCastException at its cast.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get(), (CartConverter) cartConverterProvider.get(), (ContactConverter) userContactConverterProvider.get(), (CurrencyConverter) currencyCodeConverterProvider.get());
  }

  public static OrderFactory create(Provider dispatcherProvider, Provider payApiProvider,
      Provider cartConverterProvider, Provider userContactConverterProvider,
      Provider currencyCodeConverterProvider) {
    return new OrderFactory(dispatcherProvider, payApiProvider, cartConverterProvider, userContactConverterProvider, currencyCodeConverterProvider);
  }

  /**
   * This can be called directly to build the use case without providers. The arguments go straight
   * to the constructor in the order received.
   */
  public static CreateOrderUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi, CartConverter cartConverter, ContactConverter userContactConverter,
      CurrencyConverter currencyCodeConverter) {
    return new CreateOrderUseCase(dispatcherProvider, payApi, cartConverter, userContactConverter, currencyCodeConverter);
  }
}
