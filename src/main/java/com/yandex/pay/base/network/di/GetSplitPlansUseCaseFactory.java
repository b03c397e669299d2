/*
 * Dagger factory that exposes a SplitPlansUseCase as a SplitUseCase through
 * UseCaseModule.Companion. get() and the static helper share one path into the module.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.split.SplitUseCase;
import com.yandex.pay.base.network.usecases.split.SplitPlansUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetSplitPlansUseCaseFactory implements Factory<SplitUseCase> {
  private final Provider<SplitPlansUseCase> useCaseProvider;

  public GetSplitPlansUseCaseFactory(Provider<SplitPlansUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SplitUseCase get() {
    // Resolves the provider anew on each call; any reuse of the SplitPlansUseCase depends on the
    // provider.
    return provideGetSplitPlans$base_release(useCaseProvider.get());
  }

  public static GetSplitPlansUseCaseFactory create(Provider<SplitPlansUseCase> useCaseProvider) {
    return new GetSplitPlansUseCaseFactory(useCaseProvider);
  }

  public static SplitUseCase provideGetSplitPlans$base_release(SplitPlansUseCase useCase) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideGetSplitPlans$base_release(useCase));
  }
}
