/*
 * Builds BankPaymentDetailsUseCase objects for Dagger from coroutine dispatchers, a
 * SplitMerchantDataRepository and a BasePaymentDetailsUseCase. create() wraps the three providers
 * in a factory. get() takes a value from each provider in constructor order and passes them to
 * newInstance, which calls the constructor directly. Whether successive results share dependencies
 * depends on how the providers passed in are scoped.
 */
package com.yandex.pay.domain.usecases.creditpayment;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditPaymentUseCaseFactory implements Factory<BankPaymentDetailsUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatcherProvider;

  private final Provider<SplitMerchantDataRepository> merchantRepositoryProvider;

  private final Provider<BasePaymentDetailsUseCase> paymentDetailsUseCaseProvider;

  public CreditPaymentUseCaseFactory(
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<SplitMerchantDataRepository> merchantRepositoryProvider,
      Provider<BasePaymentDetailsUseCase> paymentDetailsUseCaseProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.paymentDetailsUseCaseProvider = paymentDetailsUseCaseProvider;
  }

  @Override
  public BankPaymentDetailsUseCase get() {
    // The providers are asked on every call, in the order the constructor expects. If any provider
    // throws, the build stops before a use case is created.
    return newInstance(
        coroutineDispatcherProvider.get(),
        merchantRepositoryProvider.get(),
        paymentDetailsUseCaseProvider.get());
  }

  public static CreditPaymentUseCaseFactory create(
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<SplitMerchantDataRepository> merchantRepositoryProvider,
      Provider<BasePaymentDetailsUseCase> paymentDetailsUseCaseProvider) {
    return new CreditPaymentUseCaseFactory(
        coroutineDispatcherProvider, merchantRepositoryProvider, paymentDetailsUseCaseProvider);
  }

  /**
   * This is static, so callers that already hold the three objects can build the use case without
   * providers.
   */
  public static BankPaymentDetailsUseCase newInstance(
      CoroutineDispatchers coroutineDispatchers,
      SplitMerchantDataRepository merchantDataRepository,
      BasePaymentDetailsUseCase paymentDetailsUseCase) {
    return new BankPaymentDetailsUseCase(
        coroutineDispatchers, merchantDataRepository, paymentDetailsUseCase);
  }
}
