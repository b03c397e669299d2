/*
 * Builds a new SplitMerchantDataRepository on every get() call from a SplitMerchantDataCache, a
 * MerchantFetchUseCase and the MerchantData, each taken from its own provider at that moment. The
 * repository is made by calling its constructor directly, not through a module method, so no null
 * check takes place.
 */
package com.yandex.pay.domain.repositories.merchant;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.usecases.network.merchant.MerchantFetchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MerchantInteractorProvider implements Factory<SplitMerchantDataRepository> {
  /**
   * Repositories built here see the same stored split data only if this provider returns one
   * shared cache, since each cache keeps just the first value saved into it.
   */
  private final Provider<SplitMerchantDataCache> merchantRepositoryProvider;

  private final Provider<MerchantFetchUseCase> networkUseCaseProvider;

  private final Provider<MerchantData> merchantDataProvider;

  public MerchantInteractorProvider(Provider<SplitMerchantDataCache> merchantRepositoryProvider,
      Provider<MerchantFetchUseCase> networkUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.networkUseCaseProvider = networkUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public SplitMerchantDataRepository get() {
    // Providers are called in argument order: the cache first, then the fetch use case, then the
    // merchant data.
    return newInstance(merchantRepositoryProvider.get(), networkUseCaseProvider.get(), merchantDataProvider.get());
  }

  public static MerchantInteractorProvider create(
      Provider<SplitMerchantDataCache> merchantRepositoryProvider,
      Provider<MerchantFetchUseCase> networkUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new MerchantInteractorProvider(merchantRepositoryProvider, networkUseCaseProvider, merchantDataProvider);
  }

  /**
   * Static construction path that skips the providers, useful when all three inputs are already at
   * hand.
   */
  public static SplitMerchantDataRepository newInstance(SplitMerchantDataCache merchantRepository,
      MerchantFetchUseCase networkUseCase, MerchantData merchantData) {
    return new SplitMerchantDataRepository(merchantRepository, networkUseCase, merchantData);
  }
}
