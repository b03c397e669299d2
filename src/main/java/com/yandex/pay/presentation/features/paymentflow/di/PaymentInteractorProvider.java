/*
 * Supplies the PaymentTransactionUseCase binding as a Dagger Factory. get() pulls the current
 * PaymentData, PaymentTransactionUseCaseImpl and TransactionProcessor from their providers and
 * passes them to providePaymentInteractor. That method leaves the choice of the returned object to
 * PaymentInteractorModule's companion and rejects a null result. Nothing is cached here, so each
 * get() runs the module method again.
 */
package com.yandex.pay.presentation.features.paymentflow.di;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl;
import com.yandex.pay.domain.usecases.transaction.TransactionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInteractorProvider implements Factory<PaymentTransactionUseCase> {
  private final Provider<PaymentData> paymentDataProvider;

  /**
   * Despite the field name, this provider yields the PaymentTransactionUseCaseImpl that the module
   * method receives as its second argument.
   */
  private final Provider<PaymentTransactionUseCaseImpl> transactionRepositoryProvider;

  private final Provider<TransactionProcessor> transactionGatewayProvider;

  public PaymentInteractorProvider(Provider<PaymentData> paymentDataProvider,
      Provider<PaymentTransactionUseCaseImpl> transactionRepositoryProvider,
      Provider<TransactionProcessor> transactionGatewayProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.transactionGatewayProvider = transactionGatewayProvider;
  }

  @Override
  public PaymentTransactionUseCase get() {
    return providePaymentInteractor(paymentDataProvider.get(), transactionRepositoryProvider.get(), transactionGatewayProvider.get());
  }

  public static PaymentInteractorProvider create(Provider<PaymentData> paymentDataProvider,
      Provider<PaymentTransactionUseCaseImpl> transactionRepositoryProvider,
      Provider<TransactionProcessor> transactionGatewayProvider) {
    return new PaymentInteractorProvider(paymentDataProvider, transactionRepositoryProvider, transactionGatewayProvider);
  }

  public static PaymentTransactionUseCase providePaymentInteractor(PaymentData paymentData,
      PaymentTransactionUseCaseImpl paymentTransactionUseCaseImpl,
      TransactionProcessor transactionGateway) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null use case.
    return Preconditions.checkNotNullFromProvides(PaymentInteractorModule.Companion.providePaymentInteractor(paymentData, paymentTransactionUseCaseImpl, transactionGateway));
  }
}
