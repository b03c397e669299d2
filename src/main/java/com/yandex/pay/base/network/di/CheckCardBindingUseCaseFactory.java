/*
 * Dagger factory that exposes a CheckCardBindingUseCase as the CardBindingAdapter type. get()
 * pulls one instance from the provider per call and routes it through UseCaseModule.Companion,
 * with no caching in this class.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingAdapter;
import com.yandex.pay.base.network.usecases.cardbinding.CheckCardBindingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckCardBindingUseCaseFactory implements Factory<CardBindingAdapter> {
  private final Provider<CheckCardBindingUseCase> useCaseProvider;

  public CheckCardBindingUseCaseFactory(Provider<CheckCardBindingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardBindingAdapter get() {
    return providesCheckCardBindingUseCase$base_release(useCaseProvider.get());
  }

  public static CheckCardBindingUseCaseFactory create(
      Provider<CheckCardBindingUseCase> useCaseProvider) {
    return new CheckCardBindingUseCaseFactory(useCaseProvider);
  }

  public static CardBindingAdapter providesCheckCardBindingUseCase$base_release(
      CheckCardBindingUseCase useCase) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException at injection time, instead of passing null onward.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesCheckCardBindingUseCase$base_release(useCase));
  }
}
