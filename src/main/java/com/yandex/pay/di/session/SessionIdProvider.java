/*
 * Obtains the SessionIdBox for a session by handing a SessionFactory and the internal session
 * dependencies to SessionModule's singleton. Both inputs are resolved from their providers each
 * time get() runs, and the module's result is null-checked before it is returned.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.core.network.models.session.SessionIdBox;
import com.yandex.pay.session.SessionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SessionIdProvider implements Factory<SessionIdBox> {
  /**
   * Supplies the SessionFactory that the module receives as its session argument.
   */
  private final Provider<SessionFactory> paymentSessionProvider;

  private final Provider<InternalSessionDependencies> sessionDependenciesProvider;

  public SessionIdProvider(Provider<SessionFactory> paymentSessionProvider,
      Provider<InternalSessionDependencies> sessionDependenciesProvider) {
    this.paymentSessionProvider = paymentSessionProvider;
    this.sessionDependenciesProvider = sessionDependenciesProvider;
  }

  @Override
  public SessionIdBox get() {
    // Arguments are evaluated left to right, so the SessionFactory is resolved before the session
    // dependencies.
    return provideSessionId(paymentSessionProvider.get(), sessionDependenciesProvider.get());
  }

  public static SessionIdProvider create(Provider<SessionFactory> paymentSessionProvider,
      Provider<InternalSessionDependencies> sessionDependenciesProvider) {
    return new SessionIdProvider(paymentSessionProvider, sessionDependenciesProvider);
  }

  /**
   * Static path usable without a factory instance; a null from the module makes
   * checkNotNullFromProvides throw.
   */
  public static SessionIdBox provideSessionId(SessionFactory session,
      InternalSessionDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionId(session, dependencies));
  }
}
