/*
 * Wires the TransactionProcessor of this package, whose constructor takes order, card, cashback,
 * billing-contact, transaction-network, payment-result, auth and metrics collaborators. Control
 * runs from create or the constructor, which only keep providers, to get(), then to newInstance
 * and finally to the TransactionProcessor constructor. The unqualified name resolves to this
 * package, so the product is not the processors.TransactionProcessor that
 * TransactionResultUseCaseFactory and SerializingProcessorFactory deal with, even though the two
 * share a simple name.
 */
package com.yandex.pay.domain.usecases.transaction;

import com.yandex.pay.base.core.repositories.order.RenderDetailsRepository;
import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository;
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.HasBillingFieldsUseCase;
import com.yandex.pay.base.core.usecases.network.order.OrderCreateUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter;
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a TransactionProcessor from thirteen providers. It holds providers, not instances, so
 * every dependency is resolved at get() time rather than when the factory is built.
 */
public final class TransactionUseCaseFactory implements Factory<TransactionProcessor> {
  /**
   * Field names mirror the newInstance parameter names rather than the provided types, so match by
   * type when editing: cardsUseCaseProvider yields a GetDefaultCardUseCase and
   * networkTransactionProvider a TransactionFetchUseCase.
   */
  private final Provider<CoroutineDispatchers> dispatcherProvider;

  private final Provider<PaymentSheetRepository> paymentSheetRepositoryProvider;

  private final Provider<GetDefaultCardUseCase> cardsUseCaseProvider;

  /**
   * Yields a RenderDetailsRepository for the orderRepository argument, whereas the processor
   * factories pass an OrderUrlRepository under that same parameter name.
   */
  private final Provider<RenderDetailsRepository> orderRepositoryProvider;

  private final Provider<OrderCreateUseCase> networkOrderUseCaseProvider;

  private final Provider<TransactionFetchUseCase> networkTransactionProvider;

  /**
   * Yields the TransactionAdapter, a separate type from the TransactionFetchUseCase held just
   * above, even though both names refer to a network transaction.
   */
  private final Provider<TransactionAdapter> networkTransactionServiceProvider;

  private final Provider<CashbackAmountUseCase> cashbackUseCaseProvider;

  /**
   * Yields the GetCurrentSelectedBillingContactUseCase, while billingContactsProvider below yields
   * the HasBillingFieldsUseCase; the names do not follow the types.
   */
  private final Provider<GetCurrentSelectedBillingContactUseCase> billingUseCaseProvider;

  private final Provider<HasBillingFieldsUseCase> billingContactsProvider;

  /**
   * PaymentResultRepository, IAuthFacade and the metrics reporter are also inputs of
   * TransactionResultUseCaseFactory; whether the two factories end up sharing these instances
   * depends entirely on the providers given to each.
   */
  private final Provider<PaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<AbstractMetricaReporter> metricaReporterProvider;

  @Override
  public TransactionProcessor get() {
    // Java evaluates arguments left to right, so the providers are queried in this fixed order on
    // every call, and a provider with side effects sees that order. Each call returns a new
    // TransactionProcessor.
    return newInstance(
        dispatcherProvider.get(),
        paymentSheetRepositoryProvider.get(),
        cardsUseCaseProvider.get(),
        orderRepositoryProvider.get(),
        networkOrderUseCaseProvider.get(),
        networkTransactionProvider.get(),
        networkTransactionServiceProvider.get(),
        cashbackUseCaseProvider.get(),
        billingUseCaseProvider.get(),
        billingContactsProvider.get(),
        paymentResultRepositoryProvider.get(),
        authFacadeProvider.get(),
        metricaReporterProvider.get());
  }

  /**
   * Performs no null checks; a null provider is only detected as a NullPointerException on the
   * first get(), not at construction.
   */
  public TransactionUseCaseFactory(
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<PaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<GetDefaultCardUseCase> cardsUseCaseProvider,
      Provider<RenderDetailsRepository> orderRepositoryProvider,
      Provider<OrderCreateUseCase> networkOrderUseCaseProvider,
      Provider<TransactionFetchUseCase> networkTransactionProvider,
      Provider<TransactionAdapter> networkTransactionServiceProvider,
      Provider<CashbackAmountUseCase> cashbackUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> billingUseCaseProvider,
      Provider<HasBillingFieldsUseCase> billingContactsProvider,
      Provider<PaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider) {
    // Plain assignments whose order has no effect, since no provider is queried here.
    this.dispatcherProvider = dispatcherProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
    this.cardsUseCaseProvider = cardsUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.networkOrderUseCaseProvider = networkOrderUseCaseProvider;
    this.networkTransactionProvider = networkTransactionProvider;
    this.networkTransactionServiceProvider = networkTransactionServiceProvider;
    this.cashbackUseCaseProvider = cashbackUseCaseProvider;
    this.billingUseCaseProvider = billingUseCaseProvider;
    this.billingContactsProvider = billingContactsProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  /**
   * Static twin of the constructor with the identical parameter order. Adding a dependency means
   * updating the field list, this method, the constructor, get() and newInstance together so that
   * all five stay aligned.
   */
  public static TransactionUseCaseFactory create(
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<PaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<GetDefaultCardUseCase> cardsUseCaseProvider,
      Provider<RenderDetailsRepository> orderRepositoryProvider,
      Provider<OrderCreateUseCase> networkOrderUseCaseProvider,
      Provider<TransactionFetchUseCase> networkTransactionProvider,
      Provider<TransactionAdapter> networkTransactionServiceProvider,
      Provider<CashbackAmountUseCase> cashbackUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> billingUseCaseProvider,
      Provider<HasBillingFieldsUseCase> billingContactsProvider,
      Provider<PaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider) {
    return new TransactionUseCaseFactory(
        dispatcherProvider,
        paymentSheetRepositoryProvider,
        cardsUseCaseProvider,
        orderRepositoryProvider,
        networkOrderUseCaseProvider,
        networkTransactionProvider,
        networkTransactionServiceProvider,
        cashbackUseCaseProvider,
        billingUseCaseProvider,
        billingContactsProvider,
        paymentResultRepositoryProvider,
        authFacadeProvider,
        metricaReporterProvider);
  }

  /**
   * Argument order must match the TransactionProcessor constructor. All thirteen types differ, so a
   * swap fails to compile instead of passing the wrong dependency. Nulls are passed through
   * unchecked.
   */
  public static TransactionProcessor newInstance(
      CoroutineDispatchers coroutineDispatchers,
      PaymentSheetRepository paymentSheetRepository,
      GetDefaultCardUseCase cardsUseCase,
      RenderDetailsRepository orderRepository,
      OrderCreateUseCase networkOrderUseCase,
      TransactionFetchUseCase networkTransactionUseCase,
      TransactionAdapter networkTransactionService,
      CashbackAmountUseCase cashbackUseCase,
      GetCurrentSelectedBillingContactUseCase billingUseCase,
      HasBillingFieldsUseCase billingContacts,
      PaymentResultRepository paymentResultRepository,
      IAuthFacade authFacade,
      AbstractMetricaReporter metrica) {
    // The processor is returned directly and this factory keeps no reference to it.
    return new TransactionProcessor(
        coroutineDispatchers,
        paymentSheetRepository,
        cardsUseCase,
        orderRepository,
        networkOrderUseCase,
        networkTransactionUseCase,
        networkTransactionService,
        cashbackUseCase,
        billingUseCase,
        billingContacts,
        paymentResultRepository,
        authFacade,
        metrica);
  }
}
