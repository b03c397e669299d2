/*
 * Dagger factory that exposes a PublicDataUseCase as a GetPublicDataUseCase through
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase;
import com.yandex.pay.base.network.usecases.publicdata.PublicDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetPublicDataUseCaseFactory implements Factory<GetPublicDataUseCase> {
  private final Provider<PublicDataUseCase> useCaseProvider;

  public GetPublicDataUseCaseFactory(Provider<PublicDataUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetPublicDataUseCase get() {
    // The provider is asked on every call, so this factory adds no caching of its own.
    return provideGetPublicData$base_release(useCaseProvider.get());
  }

  public static GetPublicDataUseCaseFactory create(Provider<PublicDataUseCase> useCaseProvider) {
    return new GetPublicDataUseCaseFactory(useCaseProvider);
  }

  public static GetPublicDataUseCase provideGetPublicData$base_release(PublicDataUseCase useCase) {
    // Callable with an instance already in hand, without a factory; a null from the module throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideGetPublicData$base_release(useCase));
  }
}
