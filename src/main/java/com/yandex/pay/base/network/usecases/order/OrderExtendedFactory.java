/*
 * Builds GetOrderUseCase for Dagger from six providers: a coroutine dispatcher holder, the PayApi
 * client and four converters for cart, metadata, contacts and currency. The constructor and
 * create() only store the providers. get() resolves all six and forwards the values to the static
 * newInstance, which can also be called directly with dependencies that are already built.
 */
package com.yandex.pay.base.network.usecases.order;

import com.yandex.pay.base.network.converters.CartConverter;
import com.yandex.pay.base.network.converters.ContactsConverter;
import com.yandex.pay.base.network.converters.CurrencyConverter;
import com.yandex.pay.base.network.converters.MetadataConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderExtendedFactory implements Factory<GetOrderUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  private final Provider cartConverterProvider;

  private final Provider metadataConverterProvider;

  private final Provider contactsConverterProvider;

  private final Provider currencyConverterProvider;

  /**
   * Stores the providers without null checks and without resolving them. A null provider fails
   * with NullPointerException only when get() runs, not at construction.
   */
  public OrderExtendedFactory(Provider dispatcherProvider, Provider payApiProvider, Provider cartConverterProvider,
      Provider metadataConverterProvider, Provider contactsConverterProvider, Provider currencyConverterProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
    this.cartConverterProvider = cartConverterProvider;
    this.metadataConverterProvider = metadataConverterProvider;
    this.contactsConverterProvider = contactsConverterProvider;
    this.currencyConverterProvider = currencyConverterProvider;
  }

  @Override
  public GetOrderUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order on
    // every call, and each call yields a new GetOrderUseCase. The casts are needed because the
    // fields are raw Provider; a binding of the wrong type throws ClassCastException here.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get(), (CartConverter) cartConverterProvider.get(), (MetadataConverter) metadataConverterProvider.get(), (ContactsConverter) contactsConverterProvider.get(), (CurrencyConverter) currencyConverterProvider.get());
  }

  public static OrderExtendedFactory create(Provider dispatcherProvider, Provider payApiProvider,
      Provider cartConverterProvider, Provider metadataConverterProvider, Provider contactsConverterProvider,
      Provider currencyConverterProvider) {
    return new OrderExtendedFactory(dispatcherProvider, payApiProvider, cartConverterProvider, metadataConverterProvider, contactsConverterProvider, currencyConverterProvider);
  }

  /**
   * The argument order must match the GetOrderUseCase constructor. The value from
   * currencyConverterProvider arrives here as currencyCodeConverter and is passed last.
   */
  public static GetOrderUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi, CartConverter cartConverter, MetadataConverter metadataConverter,
      ContactsConverter contactsConverter, CurrencyConverter currencyCodeConverter) {
    return new GetOrderUseCase(dispatcherProvider, payApi, cartConverter, metadataConverter, contactsConverter, currencyCodeConverter);
  }
}
