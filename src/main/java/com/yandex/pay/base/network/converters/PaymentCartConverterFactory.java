/*
 * Dagger factory that builds a PaymentCartConverter from a ProductsListConverter supplied by the
 * provider passed to create.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentCartConverterFactory implements Factory<PaymentCartConverter> {
  private final Provider<ProductsListConverter> provider;

  public PaymentCartConverterFactory(Provider<ProductsListConverter> provider) {
    this.provider = provider;
  }

  @Override
  public PaymentCartConverter get() {
    // The provider is resolved on each get, so each call yields a new PaymentCartConverter bound
    // to whatever instance that provider returns at that moment.
    return newInstance(provider.get());
  }

  public static PaymentCartConverterFactory create(Provider<ProductsListConverter> provider) {
    return new PaymentCartConverterFactory(provider);
  }

  public static PaymentCartConverter newInstance(ProductsListConverter productsListConverter) {
    return new PaymentCartConverter(productsListConverter);
  }
}
