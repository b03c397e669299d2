/*
 * Produces YandexAuthContract objects; get() builds a new one on every call and passes the
 * Provider itself, not a resolved value, so the wrapped dependency is not fetched here.
 * DaggerAuthComponent supplies its cached auth SDK provider.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthViewStateFactory implements Factory {
  private final Provider dependencyProvider;

  @Override
  public YandexAuthContract get() {
    return newInstance(dependencyProvider);
  }

  public AuthViewStateFactory(Provider dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static AuthViewStateFactory create(Provider dependencyProvider) {
    return new AuthViewStateFactory(dependencyProvider);
  }

  public static YandexAuthContract newInstance(Provider dependencyProvider) {
    return new YandexAuthContract(dependencyProvider);
  }
}
