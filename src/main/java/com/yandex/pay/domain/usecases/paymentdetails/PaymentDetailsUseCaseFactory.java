/*
 * Assembles GetPaymentDetailsUseCase for Dagger from nine dependencies: dispatchers, a
 * PaymentSheetRepository, order and cashback repositories, a RenderDetailsRepository, a cashback
 * apply use case, MerchantData, the cart repository and a metrics reporter. get() resolves every
 * provider once per call and passes the values by position through newInstance to the constructor.
 * The parameter order must therefore match in all five places that list them.
 */
package com.yandex.pay.domain.usecases.paymentdetails;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.order.OrderRepository;
import com.yandex.pay.base.core.repositories.order.RenderDetailsRepository;
import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository;
import com.yandex.pay.base.core.usecases.network.cashback.CashbackApplyUseCase;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentDetailsUseCaseFactory implements Factory<GetPaymentDetailsUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatcherProvider;

  /**
   * The PaymentSheetRepository is the second argument. Unlike PaymentDetailsSheetUseCaseFactory,
   * this factory takes no split, feature or user-state inputs.
   */
  private final Provider<PaymentSheetRepository> paymentSheetRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  /**
   * Supplies the RenderDetailsRepository that reaches the constructor as orderStorage, its fifth
   * argument.
   */
  private final Provider<RenderDetailsRepository> orderStorageProvider;

  private final Provider<CashbackApplyUseCase> cashbackNetworkUseCaseProvider;

  /**
   * MerchantData comes as a value, not through a repository, and is read once per get().
   */
  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  /**
   * Only stores the nine providers; none of them is called until get().
   */
  public PaymentDetailsUseCaseFactory(
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<PaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<RenderDetailsRepository> orderStorageProvider,
      Provider<CashbackApplyUseCase> cashbackNetworkUseCaseProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AbstractMetricaReporter> metricaProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.orderStorageProvider = orderStorageProvider;
    this.cashbackNetworkUseCaseProvider = cashbackNetworkUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public GetPaymentDetailsUseCase get() {
    // Resolves all nine providers on every call, in constructor order. A new
    // GetPaymentDetailsUseCase is built each time, even if some providers return shared instances.
    // A provider that throws prevents construction.
    return newInstance(
        coroutineDispatcherProvider.get(),
        paymentSheetRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        cashbackRepositoryProvider.get(),
        orderStorageProvider.get(),
        cashbackNetworkUseCaseProvider.get(),
        merchantDataProvider.get(),
        cartRepositoryProvider.get(),
        metricaProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory on each call.
   */
  public static PaymentDetailsUseCaseFactory create(
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<PaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<RenderDetailsRepository> orderStorageProvider,
      Provider<CashbackApplyUseCase> cashbackNetworkUseCaseProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AbstractMetricaReporter> metricaProvider) {
    return new PaymentDetailsUseCaseFactory(
        coroutineDispatcherProvider,
        paymentSheetRepositoryProvider,
        orderRepositoryProvider,
        cashbackRepositoryProvider,
        orderStorageProvider,
        cashbackNetworkUseCaseProvider,
        merchantDataProvider,
        cartRepositoryProvider,
        metricaProvider);
  }

  /**
   * Builds the use case directly from resolved values. The arguments are forwarded unchanged and
   * in order, with no null checks.
   */
  public static GetPaymentDetailsUseCase newInstance(
      CoroutineDispatchers coroutineDispatchers,
      PaymentSheetRepository paymentSheetRepository,
      OrderRepository orderRepository,
      CashbackRepository cashbackRepository,
      RenderDetailsRepository orderStorage,
      CashbackApplyUseCase cashbackNetworkUseCase,
      MerchantData merchantData,
      CartRepository cartRepository,
      AbstractMetricaReporter metricaReporter) {
    return new GetPaymentDetailsUseCase(
        coroutineDispatchers,
        paymentSheetRepository,
        orderRepository,
        cashbackRepository,
        orderStorage,
        cashbackNetworkUseCase,
        merchantData,
        cartRepository,
        metricaReporter);
  }
}
