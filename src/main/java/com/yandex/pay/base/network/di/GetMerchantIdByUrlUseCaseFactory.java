/*
 * Dagger factory that exposes a MerchantByUrlUseCase as a BackendUrlUseCase through
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.url.BackendUrlUseCase;
import com.yandex.pay.base.network.usecases.url.MerchantByUrlUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetMerchantIdByUrlUseCaseFactory implements Factory<BackendUrlUseCase> {
  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private final Provider<MerchantByUrlUseCase> useCaseProvider;

  public GetMerchantIdByUrlUseCaseFactory(Provider<MerchantByUrlUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BackendUrlUseCase get() {
    // Each call resolves the provider and passes the result on, keeping nothing between calls.
    return provideGetMerchantIdByUrlUseCase$base_release(useCaseProvider.get());
  }

  public static GetMerchantIdByUrlUseCaseFactory create(Provider<MerchantByUrlUseCase> useCaseProvider) {
    return new GetMerchantIdByUrlUseCaseFactory(useCaseProvider);
  }

  public static BackendUrlUseCase provideGetMerchantIdByUrlUseCase$base_release(
      MerchantByUrlUseCase useCase) {
    // The module result is checked for null, and a NullPointerException is thrown if it is
    // missing.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideGetMerchantIdByUrlUseCase$base_release(useCase));
  }
}
