/*
 * Supplies CashbackRepository objects for a Dagger graph. Each is built from coroutine scopes, an
 * auth facade, a cashback fetch use case and merchant data, all read from providers. get resolves
 * every provider on each call and passes the values to newInstance, which always constructs a new
 * repository. create stores the providers unresolved.
 */
package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.usecases.network.cashback.CashbackFetchUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashbackRepositoryFactory implements Factory<CashbackRepository> {
  /**
   * Supplies a CoroutineScopes value, passed as the repository's first constructor argument.
   */
  private final Provider<CoroutineScopes> dispatchersProvider;

  private final Provider<IAuthFacade> authRepositoryProvider;

  private final Provider<CashbackFetchUseCase> cashbackNetworkUseCaseProvider;

  /**
   * Supplies MerchantData, passed as the repository's last constructor argument.
   */
  private final Provider<MerchantData> merchantDataProvider;

  public CashbackRepositoryFactory(Provider<CoroutineScopes> dispatchersProvider,
      Provider<IAuthFacade> authRepositoryProvider,
      Provider<CashbackFetchUseCase> cashbackNetworkUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.cashbackNetworkUseCaseProvider = cashbackNetworkUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public CashbackRepository get() {
    // Resolution order matches the constructor: scopes, auth facade, fetch use case, merchant
    // data. Whether these are shared follows each provider's binding.
    return newInstance(dispatchersProvider.get(), authRepositoryProvider.get(), cashbackNetworkUseCaseProvider.get(), merchantDataProvider.get());
  }

  public static CashbackRepositoryFactory create(Provider<CoroutineScopes> dispatchersProvider,
      Provider<IAuthFacade> authRepositoryProvider,
      Provider<CashbackFetchUseCase> cashbackNetworkUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new CashbackRepositoryFactory(dispatchersProvider, authRepositoryProvider, cashbackNetworkUseCaseProvider, merchantDataProvider);
  }

  /**
   * Direct construction from resolved values; get shares this path, so constructor changes stay in
   * one method.
   */
  public static CashbackRepository newInstance(CoroutineScopes dispatchers,
      IAuthFacade authRepository, CashbackFetchUseCase cashbackNetworkUseCase,
      MerchantData merchantData) {
    return new CashbackRepository(dispatchers, authRepository, cashbackNetworkUseCase, merchantData);
  }
}
