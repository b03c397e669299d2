/*
 * Combines the BaseConfig with the session's SessionIdBox into a SessionConfig through
 * SessionModule's singleton. Both inputs are fetched from their providers on every get() call, and
 * the result is null-checked.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.session.SessionIdBox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SessionConfigProvider implements Factory<SessionConfig> {
  private final Provider<BaseConfig> configProvider;

  /**
   * Source of the session id box that is paired with the config.
   */
  private final Provider<SessionIdBox> sessionIdProvider;

  public SessionConfigProvider(Provider<BaseConfig> configProvider,
      Provider<SessionIdBox> sessionIdProvider) {
    this.configProvider = configProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public SessionConfig get() {
    // Java evaluates arguments left to right, so the config provider is called before the session
    // id provider.
    return provideSessionConfig(configProvider.get(), sessionIdProvider.get());
  }

  public static SessionConfigProvider create(Provider<BaseConfig> configProvider,
      Provider<SessionIdBox> sessionIdProvider) {
    return new SessionConfigProvider(configProvider, sessionIdProvider);
  }

  /**
   * Static path usable without a factory instance; a null module result makes
   * checkNotNullFromProvides throw.
   */
  public static SessionConfig provideSessionConfig(BaseConfig config, SessionIdBox sessionIdBox) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionConfig(config, sessionIdBox));
  }
}
