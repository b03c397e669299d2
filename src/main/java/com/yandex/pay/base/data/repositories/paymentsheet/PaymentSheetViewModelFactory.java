/*
 * Supplies PaymentSheetRepository objects from three providers: cart flow data, a payment sheet
 * creation use case and a PaymentSheetHolder. get resolves the use case and holder immediately.
 * The cart flow data provider is only wrapped in a Dagger Lazy, so that value is fetched when the
 * repository first asks for it. newInstance always constructs a new repository.
 */
package com.yandex.pay.base.data.repositories.paymentsheet;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentSheetViewModelFactory implements Factory<PaymentSheetRepository> {
  /**
   * Despite its name, this field holds a plain provider of CartFlowData. The Lazy wrapper is
   * created per get.
   */
  private final Provider<PaymentData.CartFlowData> lazyHolderProvider;

  private final Provider<CreatePaymentSheetUseCase> paymentSheetUseCaseProvider;

  private final Provider<PaymentSheetHolder> paymentSheetHolderProvider;

  public PaymentSheetViewModelFactory(
      Provider<PaymentData.CartFlowData> lazyHolderProvider,
      Provider<CreatePaymentSheetUseCase> paymentSheetUseCaseProvider,
      Provider<PaymentSheetHolder> paymentSheetHolderProvider) {
    this.lazyHolderProvider = lazyHolderProvider;
    this.paymentSheetUseCaseProvider = paymentSheetUseCaseProvider;
    this.paymentSheetHolderProvider = paymentSheetHolderProvider;
  }

  @Override
  public PaymentSheetRepository get() {
    // DoubleCheck.lazy calls the provider on the first Lazy.get and caches the result. Each get
    // makes a new wrapper, so every repository keeps its own cached value.
    return newInstance(DoubleCheck.lazy(lazyHolderProvider), paymentSheetUseCaseProvider.get(), paymentSheetHolderProvider.get());
  }

  public static PaymentSheetViewModelFactory create(
      Provider<PaymentData.CartFlowData> lazyHolderProvider,
      Provider<CreatePaymentSheetUseCase> paymentSheetUseCaseProvider,
      Provider<PaymentSheetHolder> paymentSheetHolderProvider) {
    return new PaymentSheetViewModelFactory(lazyHolderProvider, paymentSheetUseCaseProvider, paymentSheetHolderProvider);
  }

  /**
   * Takes the cart data as a Lazy, so callers supplying it directly can also defer resolution.
   */
  public static PaymentSheetRepository newInstance(Lazy<PaymentData.CartFlowData> lazyHolder,
      CreatePaymentSheetUseCase paymentSheetUseCase, PaymentSheetHolder paymentSheetHolder) {
    return new PaymentSheetRepository(lazyHolder, paymentSheetUseCase, paymentSheetHolder);
  }
}
