/*
 * Dagger factory that provides a UserAccountUseCase, obtained from UseCaseModule.Companion given a
 * UserSettingsUseCase taken from the provider.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.UserAccountUseCase;
import com.yandex.pay.base.network.usecases.user.UserSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetUserSettingsUseCaseFactory implements Factory<UserAccountUseCase> {
  private final Provider<UserSettingsUseCase> useCaseProvider;

  public GetUserSettingsUseCaseFactory(Provider<UserSettingsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserAccountUseCase get() {
    // Asks the provider each time; this class keeps no instance between calls.
    return providesGetUserSettingsUseCase$base_release(useCaseProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static GetUserSettingsUseCaseFactory create(Provider<UserSettingsUseCase> useCaseProvider) {
    return new GetUserSettingsUseCaseFactory(useCaseProvider);
  }

  public static UserAccountUseCase providesGetUserSettingsUseCase$base_release(
      UserSettingsUseCase useCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesGetUserSettingsUseCase$base_release(useCase));
  }
}
