/*
 * Dagger factory that exposes a UserInfoUseCase as a UserProfileUseCase by delegating to
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase;
import com.yandex.pay.base.network.usecases.user.UserInfoUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetUserDetailsUseCaseFactory implements Factory<UserProfileUseCase> {
  /**
   * Not read until get(), so building this factory creates no UserInfoUseCase.
   */
  private final Provider<UserInfoUseCase> useCaseProvider;

  public GetUserDetailsUseCaseFactory(Provider<UserInfoUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserProfileUseCase get() {
    // Resolves the provider once per call and passes that instance on unchanged.
    return providesGetUserDetailsUseCase$base_release(useCaseProvider.get());
  }

  public static GetUserDetailsUseCaseFactory create(Provider<UserInfoUseCase> useCaseProvider) {
    return new GetUserDetailsUseCaseFactory(useCaseProvider);
  }

  public static UserProfileUseCase providesGetUserDetailsUseCase$base_release(
      UserInfoUseCase useCase) {
    // A null from the module method is reported as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesGetUserDetailsUseCase$base_release(useCase));
  }
}
