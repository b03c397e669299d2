/*
 * Builds the processors-package TransactionProcessor, the type TransactionResultUseCaseFactory
 * requests as its session processor, from ten dependencies. Its inputs are
 * PaymentProcessorFactory's plus a FeatureRegistry and a JsonSerializer, and the shared entries
 * appear in the same relative order. The constructor or create keeps the providers, get() resolves
 * them in declaration order, and newInstance forwards the instances unchanged to the constructor.
 */
package com.yandex.pay.domain.usecases.transaction.processors;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.order.OrderUrlRepository;
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter;
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.network.serializer.JsonSerializer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * TransactionProcessor resolves to this package's class through package membership, since no
 * import names it; the like-named class built by TransactionUseCaseFactory is a different type
 * whose constructor takes thirteen arguments.
 */
public final class SerializingProcessorFactory implements Factory<TransactionProcessor> {
  private final Provider<BaseConfig> configProvider;

  private final Provider<CashbackAmountUseCase> cashbackUseCaseProvider;

  /**
   * Named featureComponent but typed FeatureRegistry; it sits third in every parameter list here,
   * between cashback and cards, rather than next to the serializer.
   */
  private final Provider<FeatureRegistry> featureComponentProvider;

  private final Provider<GetDefaultCardUseCase> cardsUseCaseProvider;

  private final Provider<OrderUrlRepository> orderRepositoryProvider;

  private final Provider<SessionBindingUseCase> sessionBindingUseCaseProvider;

  private final Provider<TransactionFetchUseCase> networkTransactionProvider;

  private final Provider<TransactionAdapter> networkTransactionServiceProvider;

  /**
   * JsonSerializer is the second dependency absent from PaymentProcessorFactory; it comes just
   * before the metrics reporter, which stays last here as it does in PaymentProcessorFactory and
   * TransactionUseCaseFactory.
   */
  private final Provider<JsonSerializer> serializerProvider;

  private final Provider<AbstractMetricaReporter> metricaReporterProvider;

  /**
   * Each call resolves all ten providers in field order and builds a new processor, with no
   * caching in this class.
   */
  @Override
  public TransactionProcessor get() {
    return newInstance(
        configProvider.get(),
        cashbackUseCaseProvider.get(),
        featureComponentProvider.get(),
        cardsUseCaseProvider.get(),
        orderRepositoryProvider.get(),
        sessionBindingUseCaseProvider.get(),
        networkTransactionProvider.get(),
        networkTransactionServiceProvider.get(),
        serializerProvider.get(),
        metricaReporterProvider.get());
  }

  /**
   * No null checks are made; a null provider only surfaces as a NullPointerException on the first
   * get().
   */
  public SerializingProcessorFactory(
      Provider<BaseConfig> configProvider,
      Provider<CashbackAmountUseCase> cashbackUseCaseProvider,
      Provider<FeatureRegistry> featureComponentProvider,
      Provider<GetDefaultCardUseCase> cardsUseCaseProvider,
      Provider<OrderUrlRepository> orderRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<TransactionFetchUseCase> networkTransactionProvider,
      Provider<TransactionAdapter> networkTransactionServiceProvider,
      Provider<JsonSerializer> serializerProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider) {
    this.configProvider = configProvider;
    this.cashbackUseCaseProvider = cashbackUseCaseProvider;
    this.featureComponentProvider = featureComponentProvider;
    this.cardsUseCaseProvider = cardsUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.sessionBindingUseCaseProvider = sessionBindingUseCaseProvider;
    this.networkTransactionProvider = networkTransactionProvider;
    this.networkTransactionServiceProvider = networkTransactionServiceProvider;
    this.serializerProvider = serializerProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  public static SerializingProcessorFactory create(
      Provider<BaseConfig> configProvider,
      Provider<CashbackAmountUseCase> cashbackUseCaseProvider,
      Provider<FeatureRegistry> featureComponentProvider,
      Provider<GetDefaultCardUseCase> cardsUseCaseProvider,
      Provider<OrderUrlRepository> orderRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<TransactionFetchUseCase> networkTransactionProvider,
      Provider<TransactionAdapter> networkTransactionServiceProvider,
      Provider<JsonSerializer> serializerProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider) {
    return new SerializingProcessorFactory(
        configProvider,
        cashbackUseCaseProvider,
        featureComponentProvider,
        cardsUseCaseProvider,
        orderRepositoryProvider,
        sessionBindingUseCaseProvider,
        networkTransactionProvider,
        networkTransactionServiceProvider,
        serializerProvider,
        metricaReporterProvider);
  }

  /**
   * Argument order must track the TransactionProcessor constructor exactly. Every parameter type
   * is distinct, so misplacing one is a compile error rather than a silent wrong wiring.
   */
  public static TransactionProcessor newInstance(
      BaseConfig config,
      CashbackAmountUseCase cashbackUseCase,
      FeatureRegistry featureComponent,
      GetDefaultCardUseCase cardsUseCase,
      OrderUrlRepository orderRepository,
      SessionBindingUseCase sessionBindingUseCase,
      TransactionFetchUseCase networkTransaction,
      TransactionAdapter networkTransactionService,
      JsonSerializer serializer,
      AbstractMetricaReporter metrica) {
    return new TransactionProcessor(
        config,
        cashbackUseCase,
        featureComponent,
        cardsUseCase,
        orderRepository,
        sessionBindingUseCase,
        networkTransaction,
        networkTransactionService,
        serializer,
        metrica);
  }
}
