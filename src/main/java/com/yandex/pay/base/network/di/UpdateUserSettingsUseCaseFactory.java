/*
 * Dagger factory that passes a SetUserSettingsUseCase to UseCaseModule.Companion and returns the
 * module's result. The UserCardsUseCase here is the core user-package type, distinct from the
 * network cards class with the same simple name that GetUserCardsUseCaseFactory consumes.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase;
import com.yandex.pay.base.network.usecases.user.SetUserSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes SetUserSettingsUseCase as UserCardsUseCase through NetworkUseCaseModule. Each
 * get() asks the provider again, with no caching in this class.
 */
public final class UpdateUserSettingsUseCaseFactory implements Factory<UserCardsUseCase> {
  private final Provider<SetUserSettingsUseCase> useCaseProvider;

  public UpdateUserSettingsUseCaseFactory(Provider<SetUserSettingsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserCardsUseCase get() {
    return providesUpdateUserSettingsUseCase$base_release(useCaseProvider.get());
  }

  public static UpdateUserSettingsUseCaseFactory create(
      Provider<SetUserSettingsUseCase> useCaseProvider) {
    return new UpdateUserSettingsUseCaseFactory(useCaseProvider);
  }

  public static UserCardsUseCase providesUpdateUserSettingsUseCase$base_release(
      SetUserSettingsUseCase useCase) {
    // Wrapped in checkNotNullFromProvides, so a null result throws a NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesUpdateUserSettingsUseCase$base_release(useCase));
  }
}
