/*
 * Builds UserStateUseCase objects from CoroutineDispatchers and a UserRepository, both reached
 * through providers. get resolves the two providers on every call and hands them to newInstance,
 * which constructs a new use case each time.
 */
package com.yandex.pay.base.core.usecases.user;

import com.yandex.pay.base.core.repositories.user.UserRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class UserUseCaseFactory implements Factory<UserStateUseCase> {
  private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;

  private final javax.inject.Provider<UserRepository> userRepository;

  public UserUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<UserRepository> userRepository) {
    this.dispatcherProvider = dispatcherProvider;
    this.userRepository = userRepository;
  }

  public static UserUseCaseFactory create(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<UserRepository> userRepository) {
    return new UserUseCaseFactory(dispatcherProvider, userRepository);
  }

  public static UserStateUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      UserRepository userRepository) {
    return new UserStateUseCase(dispatcherProvider, userRepository);
  }

  @Override
  public UserStateUseCase get() {
    // The dispatchers provider is asked before the repository provider. An exception from either
    // stops get before the constructor runs.
    return newInstance(dispatcherProvider.get(), userRepository.get());
  }
}
