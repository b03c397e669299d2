/*
 * Assembles a PaymentTransactionUseCaseImpl from six dependencies held as providers. The
 * constructor and create only store those providers, and nothing is resolved until get(). get()
 * queries all six in argument order and passes the results to newInstance, the single place that
 * calls the use-case constructor. The two processor inputs are different classes: a
 * CardTransactionProcessor and the TransactionProcessor from the processors package, which the
 * explicit import selects over the same-named class in this package.
 */
package com.yandex.pay.domain.usecases.transaction;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.TransactionProcessor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionResultUseCaseFactory implements Factory<PaymentTransactionUseCaseImpl> {
  private final Provider<CoroutineDispatchers> dispatcherProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<PaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<AbstractMetricaReporter> metricaReporterProvider;

  private final Provider<CardTransactionProcessor> paymentProcessorProvider;

  /**
   * Typed with processors.TransactionProcessor because the single-type import shadows the
   * TransactionProcessor declared in this package; the one TransactionUseCaseFactory builds is a
   * different type and cannot be supplied here.
   */
  private final Provider<TransactionProcessor> sessionProcessorProvider;

  @Override
  public PaymentTransactionUseCaseImpl get() {
    // Nothing is cached, so each call builds a fresh use case; whether the dependencies inside it
    // are shared instances depends only on the providers passed in.
    return newInstance(
        dispatcherProvider.get(),
        authFacadeProvider.get(),
        paymentResultRepositoryProvider.get(),
        metricaReporterProvider.get(),
        paymentProcessorProvider.get(),
        sessionProcessorProvider.get());
  }

  public TransactionResultUseCaseFactory(
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<PaymentResultRepository> paymentResultRepositoryProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider,
      Provider<CardTransactionProcessor> paymentProcessorProvider,
      Provider<TransactionProcessor> sessionProcessorProvider) {
    // A null provider is stored without complaint and only fails with a NullPointerException on
    // the first get().
    this.dispatcherProvider = dispatcherProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.metricaReporterProvider = metricaReporterProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.sessionProcessorProvider = sessionProcessorProvider;
  }

  public static TransactionResultUseCaseFactory create(
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<PaymentResultRepository> paymentResultRepositoryProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider,
      Provider<CardTransactionProcessor> paymentProcessorProvider,
      Provider<TransactionProcessor> sessionProcessorProvider) {
    return new TransactionResultUseCaseFactory(
        dispatcherProvider,
        authFacadeProvider,
        paymentResultRepositoryProvider,
        metricaReporterProvider,
        paymentProcessorProvider,
        sessionProcessorProvider);
  }

  /**
   * Takes already resolved instances, so it works without any provider; arguments reach the
   * constructor unchanged, in the same order and with no null checks.
   */
  public static PaymentTransactionUseCaseImpl newInstance(
      CoroutineDispatchers coroutineDispatchers,
      IAuthFacade authFacade,
      PaymentResultRepository paymentResultRepository,
      AbstractMetricaReporter metrica,
      CardTransactionProcessor paymentProcessor,
      TransactionProcessor sessionProcessor) {
    return new PaymentTransactionUseCaseImpl(
        coroutineDispatchers,
        authFacade,
        paymentResultRepository,
        metrica,
        paymentProcessor,
        sessionProcessor);
  }
}
