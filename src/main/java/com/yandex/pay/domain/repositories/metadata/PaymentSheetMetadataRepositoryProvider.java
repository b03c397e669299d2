/*
 * Creates a new PaymentSheetMetadataRepository around a PaymentSheetRepository each time get()
 * runs; the sheet repository is resolved from its provider only when that happens.
 */
package com.yandex.pay.domain.repositories.metadata;

import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PaymentSheetMetadataRepositoryProvider implements Factory<PaymentSheetMetadataRepository> {
  /**
   * Because this provider is read for every repository built, whether those repositories share one
   * sheet repository depends on how the provider is scoped.
   */
  private final Provider<PaymentSheetRepository> paymentSheetRepositoryProvider;

  public PaymentSheetMetadataRepositoryProvider(
      Provider<PaymentSheetRepository> paymentSheetRepositoryProvider) {
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
  }

  @Override
  public PaymentSheetMetadataRepository get() {
    return newInstance(paymentSheetRepositoryProvider.get());
  }

  public static PaymentSheetMetadataRepositoryProvider create(
      Provider<PaymentSheetRepository> paymentSheetRepositoryProvider) {
    return new PaymentSheetMetadataRepositoryProvider(paymentSheetRepositoryProvider);
  }

  /**
   * Static path that builds the repository through its constructor without consulting any
   * provider.
   */
  public static PaymentSheetMetadataRepository newInstance(
      PaymentSheetRepository paymentSheetRepository) {
    return new PaymentSheetMetadataRepository(paymentSheetRepository);
  }
}
