/*
 * Dagger Factory that produces a SessionFactory from MerchantData. get() reads the provider once
 * per call and hands the value to newInstance, which calls the SessionFactory constructor. No
 * result is cached, so each get() returns a separate SessionFactory built from whatever
 * MerchantData the provider gives at that moment.
 */
package com.yandex.pay.session;

import com.yandex.pay.base.api.MerchantData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSessionFactory implements Factory<SessionFactory> {
  private final Provider<MerchantData> merchantDataProvider;

  public PaymentSessionFactory(Provider<MerchantData> merchantDataProvider) {
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public SessionFactory get() {
    return newInstance(merchantDataProvider.get());
  }

  public static PaymentSessionFactory create(Provider<MerchantData> merchantDataProvider) {
    return new PaymentSessionFactory(merchantDataProvider);
  }

  public static SessionFactory newInstance(MerchantData merchantData) {
    return new SessionFactory(merchantData);
  }
}
