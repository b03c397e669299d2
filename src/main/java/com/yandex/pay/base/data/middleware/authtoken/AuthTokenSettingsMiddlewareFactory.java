/*
 * Supplies UserSettingsMiddleware objects, not a type named after this factory. Each is built from
 * an auth facade, a SettingsRepository2 and a UserAccountUseCase, which come from three providers.
 * get resolves every provider on each call and forwards the results to newInstance, which always
 * constructs a fresh middleware. create stores the providers without resolving them.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.settings.SettingsRepository2;
import com.yandex.pay.base.core.usecases.network.user.UserAccountUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthTokenSettingsMiddlewareFactory implements Factory<UserSettingsMiddleware> {
  private final Provider<IAuthFacade> authRepositoryProvider;

  private final Provider<SettingsRepository2> settingsRepositoryProvider;

  private final Provider<UserAccountUseCase> settingsUserUseCaseProvider;

  public AuthTokenSettingsMiddlewareFactory(Provider<IAuthFacade> authRepositoryProvider,
      Provider<SettingsRepository2> settingsRepositoryProvider,
      Provider<UserAccountUseCase> settingsUserUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.settingsUserUseCaseProvider = settingsUserUseCaseProvider;
  }

  @Override
  public UserSettingsMiddleware get() {
    // Argument order must match the UserSettingsMiddleware constructor (auth, settings repository,
    // account use case). Swapping providers of different types would not compile, which guards
    // this call.
    return newInstance(authRepositoryProvider.get(), settingsRepositoryProvider.get(), settingsUserUseCaseProvider.get());
  }

  public static AuthTokenSettingsMiddlewareFactory create(Provider<IAuthFacade> authRepositoryProvider,
      Provider<SettingsRepository2> settingsRepositoryProvider,
      Provider<UserAccountUseCase> settingsUserUseCaseProvider) {
    return new AuthTokenSettingsMiddlewareFactory(authRepositoryProvider, settingsRepositoryProvider, settingsUserUseCaseProvider);
  }

  /**
   * Builds the middleware directly from resolved dependencies; get also goes through it, keeping
   * one construction path.
   */
  public static UserSettingsMiddleware newInstance(IAuthFacade authRepository,
      SettingsRepository2 settingsRepository, UserAccountUseCase settingsUserUseCase) {
    return new UserSettingsMiddleware(authRepository, settingsRepository, settingsUserUseCase);
  }
}
