/*
 * Builds a CardTransactionProcessor from eight dependencies: config, cashback, default card, order
 * URLs, session binding, transaction fetch, transaction adapter and metrics. The constructor or
 * create stores the providers. get() resolves them left to right in declaration order and passes
 * the instances to newInstance, the only caller of the CardTransactionProcessor constructor.
 * CardTransactionProcessor is the type TransactionResultUseCaseFactory asks for through its
 * paymentProcessorProvider.
 */
package com.yandex.pay.domain.usecases.transaction.processors;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.order.OrderUrlRepository;
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter;
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Its dependency set equals SerializingProcessorFactory's minus the FeatureRegistry and the
 * JsonSerializer, and the shared entries keep the same relative order in both factories.
 */
public final class PaymentProcessorFactory implements Factory<CardTransactionProcessor> {
  private final Provider<BaseConfig> configProvider;

  private final Provider<CashbackAmountUseCase> cashbackUseCaseProvider;

  private final Provider<GetDefaultCardUseCase> cardsUseCaseProvider;

  /**
   * Yields an OrderUrlRepository, unlike the RenderDetailsRepository that
   * TransactionUseCaseFactory passes under the same orderRepository parameter name.
   */
  private final Provider<OrderUrlRepository> orderRepositoryProvider;

  private final Provider<SessionBindingUseCase> sessionBindingUseCaseProvider;

  private final Provider<TransactionFetchUseCase> networkTransactionProvider;

  private final Provider<TransactionAdapter> networkTransactionServiceProvider;

  private final Provider<AbstractMetricaReporter> metricaReporterProvider;

  /**
   * Nothing is cached: each call resolves all eight providers and returns a new processor, so any
   * scoping or reuse of instances comes only from the providers.
   */
  @Override
  public CardTransactionProcessor get() {
    return newInstance(
        configProvider.get(),
        cashbackUseCaseProvider.get(),
        cardsUseCaseProvider.get(),
        orderRepositoryProvider.get(),
        sessionBindingUseCaseProvider.get(),
        networkTransactionProvider.get(),
        networkTransactionServiceProvider.get(),
        metricaReporterProvider.get());
  }

  /**
   * Stores the providers without null checks; a null one throws a NullPointerException on the
   * first get() instead of here.
   */
  public PaymentProcessorFactory(
      Provider<BaseConfig> configProvider,
      Provider<CashbackAmountUseCase> cashbackUseCaseProvider,
      Provider<GetDefaultCardUseCase> cardsUseCaseProvider,
      Provider<OrderUrlRepository> orderRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<TransactionFetchUseCase> networkTransactionProvider,
      Provider<TransactionAdapter> networkTransactionServiceProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider) {
    this.configProvider = configProvider;
    this.cashbackUseCaseProvider = cashbackUseCaseProvider;
    this.cardsUseCaseProvider = cardsUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.sessionBindingUseCaseProvider = sessionBindingUseCaseProvider;
    this.networkTransactionProvider = networkTransactionProvider;
    this.networkTransactionServiceProvider = networkTransactionServiceProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  public static PaymentProcessorFactory create(
      Provider<BaseConfig> configProvider,
      Provider<CashbackAmountUseCase> cashbackUseCaseProvider,
      Provider<GetDefaultCardUseCase> cardsUseCaseProvider,
      Provider<OrderUrlRepository> orderRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<TransactionFetchUseCase> networkTransactionProvider,
      Provider<TransactionAdapter> networkTransactionServiceProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider) {
    return new PaymentProcessorFactory(
        configProvider,
        cashbackUseCaseProvider,
        cardsUseCaseProvider,
        orderRepositoryProvider,
        sessionBindingUseCaseProvider,
        networkTransactionProvider,
        networkTransactionServiceProvider,
        metricaReporterProvider);
  }

  /**
   * Parameter order mirrors the CardTransactionProcessor constructor. TransactionFetchUseCase and
   * TransactionAdapter sit next to each other, but their distinct types let the compiler reject a
   * swap.
   */
  public static CardTransactionProcessor newInstance(
      BaseConfig config,
      CashbackAmountUseCase cashbackUseCase,
      GetDefaultCardUseCase cardsUseCase,
      OrderUrlRepository orderRepository,
      SessionBindingUseCase sessionBindingUseCase,
      TransactionFetchUseCase networkTransaction,
      TransactionAdapter networkTransactionService,
      AbstractMetricaReporter metrica) {
    return new CardTransactionProcessor(
        config,
        cashbackUseCase,
        cardsUseCase,
        orderRepository,
        sessionBindingUseCase,
        networkTransaction,
        networkTransactionService,
        metrica);
  }
}
