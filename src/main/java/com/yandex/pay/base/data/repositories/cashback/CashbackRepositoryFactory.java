package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.usecases.network.cashback.FetchCashbackNetworkUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CashbackRepository from dispatchers, auth, the cashback network use case and merchant
 * data.
 */
public final class CashbackRepositoryFactory implements Factory<CashbackRepository> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<IAuthFacade> authRepositoryProvider;

  private final Provider<FetchCashbackNetworkUseCase> cashbackNetworkUseCaseProvider;

  private final Provider<MerchantData> merchantDataProvider;

  /**
   * Providers are only stored here, and nothing is resolved until get() is called.
   */
  public CashbackRepositoryFactory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<IAuthFacade> authRepositoryProvider,
      Provider<FetchCashbackNetworkUseCase> cashbackNetworkUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.cashbackNetworkUseCaseProvider = cashbackNetworkUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public CashbackRepository get() {
    // Every call resolves all four providers and builds a new repository, and nothing is cached
    // here.
    return newInstance(dispatchersProvider.get(), authRepositoryProvider.get(), cashbackNetworkUseCaseProvider.get(), merchantDataProvider.get());
  }

  public static CashbackRepositoryFactory create(Provider<DispatcherProvider> dispatchersProvider,
      Provider<IAuthFacade> authRepositoryProvider,
      Provider<FetchCashbackNetworkUseCase> cashbackNetworkUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new CashbackRepositoryFactory(dispatchersProvider, authRepositoryProvider, cashbackNetworkUseCaseProvider, merchantDataProvider);
  }

  /**
   * Argument order mirrors the CashbackRepository constructor, with dispatchers first and merchant
   * data last.
   */
  public static CashbackRepository newInstance(DispatcherProvider dispatchers,
      IAuthFacade authRepository, FetchCashbackNetworkUseCase cashbackNetworkUseCase,
      MerchantData merchantData) {
    return new CashbackRepository(dispatchers, authRepository, cashbackNetworkUseCase, merchantData);
  }
}
