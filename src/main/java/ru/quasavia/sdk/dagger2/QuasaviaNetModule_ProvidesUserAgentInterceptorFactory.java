/*
 * Adapts the module's user-agent interceptor method to Dagger's Factory interface. create wraps a
 * module, and every get() call goes through the static providesUserAgentInterceptor, which asks
 * the module again each time.
 */
package ru.quasavia.sdk.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasavia.sdk.api.UserAgentInterceptor;

public final class QuasaviaNetModule_ProvidesUserAgentInterceptorFactory implements Factory {
  private final QuasaviaNetModule module;

  public QuasaviaNetModule_ProvidesUserAgentInterceptorFactory(QuasaviaNetModule module) {
    this.module = module;
  }

  @Override
  public UserAgentInterceptor get() {
    return providesUserAgentInterceptor(module);
  }

  public static QuasaviaNetModule_ProvidesUserAgentInterceptorFactory create(
      QuasaviaNetModule module) {
    return new QuasaviaNetModule_ProvidesUserAgentInterceptorFactory(module);
  }

  public static UserAgentInterceptor providesUserAgentInterceptor(QuasaviaNetModule module) {
    // The module's result is checked before it is returned, so a null from the module throws
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.providesUserAgentInterceptor());
  }
}
