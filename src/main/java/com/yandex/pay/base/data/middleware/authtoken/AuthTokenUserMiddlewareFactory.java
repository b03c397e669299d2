/*
 * Supplies UserDetailsMiddleware objects built from four dependencies: an auth facade, a user
 * repository, a user profile use case and a UserUidProvider. They are read from providers held in
 * fields. get resolves all four on every call and passes them to newInstance, which always creates
 * a new middleware. create only captures the providers, so resolution is deferred to get.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.user.UserRepository;
import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase;
import com.yandex.pay.core.analytics.api.UserUidProvider;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthTokenUserMiddlewareFactory implements Factory<UserDetailsMiddleware> {
  private final Provider<IAuthFacade> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserProfileUseCase> userNetworkUseCaseProvider;

  /**
   * Supplies the UserUidProvider that ends up as the middleware's fourth constructor argument.
   */
  private final Provider<UserUidProvider> analyticsProvider;

  public AuthTokenUserMiddlewareFactory(Provider<IAuthFacade> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileUseCase> userNetworkUseCaseProvider,
      Provider<UserUidProvider> analyticsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNetworkUseCaseProvider = userNetworkUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserDetailsMiddleware get() {
    // Each provider is resolved once per get, in the order the constructor expects. Dependencies
    // are shared or fresh according to their own bindings.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), userNetworkUseCaseProvider.get(), analyticsProvider.get());
  }

  public static AuthTokenUserMiddlewareFactory create(Provider<IAuthFacade> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileUseCase> userNetworkUseCaseProvider,
      Provider<UserUidProvider> analyticsProvider) {
    return new AuthTokenUserMiddlewareFactory(authRepositoryProvider, userRepositoryProvider, userNetworkUseCaseProvider, analyticsProvider);
  }

  /**
   * Direct construction path for callers holding resolved dependencies; get funnels through here
   * too.
   */
  public static UserDetailsMiddleware newInstance(IAuthFacade authRepository,
      UserRepository userRepository, UserProfileUseCase userNetworkUseCase,
      UserUidProvider analytics) {
    return new UserDetailsMiddleware(authRepository, userRepository, userNetworkUseCase, analytics);
  }
}
