/*
 * Builds a MiddlewareSessionStarter around a ServiceBinder: get() pulls the binder from the stored
 * provider on every call and hands it to newInstance, so each call yields a new starter wrapping
 * whatever binder the provider returns at that moment.
 */
package com.yandex.pay.domain.usecases.session;

import com.yandex.pay.base.data.middleware.ServiceBinder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionUseCaseFactory implements Factory<MiddlewareSessionStarter> {
  private final Provider<ServiceBinder> middlewareProvider;

  @Override
  public MiddlewareSessionStarter get() {
    return newInstance(middlewareProvider.get());
  }

  public SessionUseCaseFactory(Provider<ServiceBinder> middlewareProvider) {
    this.middlewareProvider = middlewareProvider;
  }

  public static SessionUseCaseFactory create(Provider<ServiceBinder> middlewareProvider) {
    return new SessionUseCaseFactory(middlewareProvider);
  }

  public static MiddlewareSessionStarter newInstance(ServiceBinder middlewareBinder) {
    return new MiddlewareSessionStarter(middlewareBinder);
  }
}
