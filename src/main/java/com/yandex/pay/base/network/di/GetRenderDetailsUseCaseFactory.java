/*
 * Dagger factory that bridges two types both named RenderUseCase, one from the network usecases
 * package and one from the core usecases package, by passing the first to UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.render.RenderUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes com.yandex.pay.base.network.usecases.render.RenderUseCase as RenderUseCase through NetworkUseCaseModule. Each get()
 * calls the provider again, because this class holds no cached instance.
 */
public final class GetRenderDetailsUseCaseFactory implements Factory<RenderUseCase> {
  /**
   * Fully qualified because the imported RenderUseCase name already refers to the core type
   * returned by get(); shortening it would change the field's type.
   */
  private final Provider<com.yandex.pay.base.network.usecases.render.RenderUseCase> useCaseProvider;

  public GetRenderDetailsUseCaseFactory(Provider<com.yandex.pay.base.network.usecases.render.RenderUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RenderUseCase get() {
    return providesGetRenderDetailsUseCase$base_release(useCaseProvider.get());
  }

  public static GetRenderDetailsUseCaseFactory create(Provider<com.yandex.pay.base.network.usecases.render.RenderUseCase> useCaseProvider) {
    return new GetRenderDetailsUseCaseFactory(useCaseProvider);
  }

  public static RenderUseCase providesGetRenderDetailsUseCase$base_release(com.yandex.pay.base.network.usecases.render.RenderUseCase useCase) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesGetRenderDetailsUseCase$base_release(useCase));
  }
}
