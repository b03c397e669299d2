/*
 * Dagger factory that produces a PaymentTransactionUseCase. It resolves three providers and passes
 * the values to PaymentInteractorModule.Companion.providePaymentInteractor. Unlike the view model
 * providers, the creation logic sits in that module method, so this class only gathers the inputs
 * and guards the result against null.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl;
import com.yandex.pay.domain.usecases.transaction.TransactionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInteractorProvider implements Factory<PaymentTransactionUseCase> {
  private final Provider<PaymentData> paymentData;

  private final Provider<PaymentTransactionUseCaseImpl> transactionRepository;

  private final Provider<TransactionProcessor> transactionGateway;

  public PaymentInteractorProvider(Provider<PaymentData> paymentData,
      Provider<PaymentTransactionUseCaseImpl> transactionRepository,
      Provider<TransactionProcessor> transactionGateway) {
    this.paymentData = paymentData;
    this.transactionRepository = transactionRepository;
    this.transactionGateway = transactionGateway;
  }

  @Override
  public PaymentTransactionUseCase get() {
    // Resolves paymentData, transactionRepository and transactionGateway in that order on every
    // call. Any caching comes from a scoped binding around this factory.
    return providePaymentInteractor(paymentData.get(), transactionRepository.get(), transactionGateway.get());
  }

  public static PaymentInteractorProvider create(Provider<PaymentData> paymentData,
      Provider<PaymentTransactionUseCaseImpl> transactionRepository,
      Provider<TransactionProcessor> transactionGateway) {
    return new PaymentInteractorProvider(paymentData, transactionRepository, transactionGateway);
  }

  public static PaymentTransactionUseCase providePaymentInteractor(PaymentData paymentData,
      PaymentTransactionUseCaseImpl transactionRepository,
      TransactionProcessor transactionGateway) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(PaymentInteractorModule.Companion.providePaymentInteractor(paymentData, transactionRepository, transactionGateway));
  }
}
