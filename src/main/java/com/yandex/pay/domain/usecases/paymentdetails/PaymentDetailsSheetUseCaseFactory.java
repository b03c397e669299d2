/*
 * Assembles PaymentDetailsUseCase for Dagger from twelve dependencies: dispatchers, feature flags,
 * order, cashback, merchant split, cart, metrics, split and user state. The factory holds one
 * Provider per dependency. get() draws one value from each and hands them to newInstance, which
 * passes them by position to the PaymentDetailsUseCase constructor. create() and the public
 * constructor are two equal ways to build the factory. Every argument is passed by position, so
 * the order must stay the same across the fields, the constructor, create(), get() and
 * newInstance.
 */
package com.yandex.pay.domain.usecases.paymentdetails;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.merchant.MerchantSplitRepository;
import com.yandex.pay.base.core.repositories.order.OrderRepository;
import com.yandex.pay.base.core.repositories.order.OrderUrlRepository;
import com.yandex.pay.base.core.usecases.network.cashback.CashbackApplyUseCase;
import com.yandex.pay.base.core.usecases.network.split.SplitUseCase;
import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentDetailsSheetUseCaseFactory implements Factory<PaymentDetailsUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatcherProvider;

  private final Provider<FeatureRegistry> featureProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  /**
   * Supplies the OrderUrlRepository that newInstance passes as orderStorage, the fifth constructor
   * argument.
   */
  private final Provider<OrderUrlRepository> orderStorageProvider;

  private final Provider<CashbackApplyUseCase> cashbackNetworkUseCaseProvider;

  /**
   * Supplies a MerchantSplitRepository, which becomes the seventh constructor argument. It is not
   * a merchant data object; MerchantData comes from the next field.
   */
  private final Provider<MerchantSplitRepository> merchantRepositoryProvider;

  /**
   * MerchantData is passed as a ready value rather than through a repository, so each get() takes
   * whatever the provider returns at that moment.
   */
  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  private final Provider<SplitUseCase> splitUseCaseProvider;

  private final Provider<UserStateUseCase> userUseCaseProvider;

  /**
   * Stores the providers only and resolves nothing until get(), so building the factory creates
   * none of its dependencies.
   */
  public PaymentDetailsSheetUseCaseFactory(
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<FeatureRegistry> featureProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<OrderUrlRepository> orderStorageProvider,
      Provider<CashbackApplyUseCase> cashbackNetworkUseCaseProvider,
      Provider<MerchantSplitRepository> merchantRepositoryProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AbstractMetricaReporter> metricaProvider,
      Provider<SplitUseCase> splitUseCaseProvider,
      Provider<UserStateUseCase> userUseCaseProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.featureProvider = featureProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.orderStorageProvider = orderStorageProvider;
    this.cashbackNetworkUseCaseProvider = cashbackNetworkUseCaseProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.metricaProvider = metricaProvider;
    this.splitUseCaseProvider = splitUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public PaymentDetailsUseCase get() {
    // Each get() calls all twelve providers again, in constructor order. Whether the result shares
    // instances with earlier calls depends on how each provider is scoped. An exception from any
    // provider stops the build before the use case is constructed.
    return newInstance(
        coroutineDispatcherProvider.get(),
        featureProvider.get(),
        orderRepositoryProvider.get(),
        cashbackRepositoryProvider.get(),
        orderStorageProvider.get(),
        cashbackNetworkUseCaseProvider.get(),
        merchantRepositoryProvider.get(),
        merchantDataProvider.get(),
        cartRepositoryProvider.get(),
        metricaProvider.get(),
        splitUseCaseProvider.get(),
        userUseCaseProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It adds no caching, so each call yields a
   * separate factory.
   */
  public static PaymentDetailsSheetUseCaseFactory create(
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<FeatureRegistry> featureProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<OrderUrlRepository> orderStorageProvider,
      Provider<CashbackApplyUseCase> cashbackNetworkUseCaseProvider,
      Provider<MerchantSplitRepository> merchantRepositoryProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AbstractMetricaReporter> metricaProvider,
      Provider<SplitUseCase> splitUseCaseProvider,
      Provider<UserStateUseCase> userUseCaseProvider) {
    return new PaymentDetailsSheetUseCaseFactory(
        coroutineDispatcherProvider,
        featureProvider,
        orderRepositoryProvider,
        cashbackRepositoryProvider,
        orderStorageProvider,
        cashbackNetworkUseCaseProvider,
        merchantRepositoryProvider,
        merchantDataProvider,
        cartRepositoryProvider,
        metricaProvider,
        splitUseCaseProvider,
        userUseCaseProvider);
  }

  /**
   * Builds the use case from objects already in hand, skipping the providers. The arguments go to
   * the constructor in the order they are received.
   */
  public static PaymentDetailsUseCase newInstance(
      CoroutineDispatchers coroutineDispatchers,
      FeatureRegistry featureRegistry,
      OrderRepository orderRepository,
      CashbackRepository cashbackRepository,
      OrderUrlRepository orderStorage,
      CashbackApplyUseCase cashbackNetworkUseCase,
      MerchantSplitRepository merchantSplitRepository,
      MerchantData merchantData,
      CartRepository cartRepository,
      AbstractMetricaReporter metricaReporter,
      SplitUseCase splitUseCase,
      UserStateUseCase userStateUseCase) {
    // No null checks are made here, so a null from any provider reaches the constructor unchanged.
    return new PaymentDetailsUseCase(
        coroutineDispatchers,
        featureRegistry,
        orderRepository,
        cashbackRepository,
        orderStorage,
        cashbackNetworkUseCase,
        merchantSplitRepository,
        merchantData,
        cartRepository,
        metricaReporter,
        splitUseCase,
        userStateUseCase);
  }
}
