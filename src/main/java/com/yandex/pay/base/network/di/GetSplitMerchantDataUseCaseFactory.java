/*
 * Dagger factory that supplies a MerchantFetchUseCase built from a SplitMerchantUseCase by
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.merchant.MerchantFetchUseCase;
import com.yandex.pay.base.network.usecases.creditpayment.SplitMerchantUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetSplitMerchantDataUseCaseFactory implements Factory<MerchantFetchUseCase> {
  private final Provider<SplitMerchantUseCase> useCaseProvider;

  public GetSplitMerchantDataUseCaseFactory(Provider<SplitMerchantUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MerchantFetchUseCase get() {
    // One provider lookup per call, passed straight to the static helper; nothing is stored
    // between calls.
    return provideGetSplitMerchantDataUseCase$base_release(useCaseProvider.get());
  }

  /**
   * Only wraps the provider; no SplitMerchantUseCase is created until get() is called.
   */
  public static GetSplitMerchantDataUseCaseFactory create(
      Provider<SplitMerchantUseCase> useCaseProvider) {
    return new GetSplitMerchantDataUseCaseFactory(useCaseProvider);
  }

  public static MerchantFetchUseCase provideGetSplitMerchantDataUseCase$base_release(
      SplitMerchantUseCase useCase) {
    // A null module result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideGetSplitMerchantDataUseCase$base_release(useCase));
  }
}
