/*
 * Builds MiddlewareBinder objects from CoroutineScopes and a whole Set of ScopeBinder elements,
 * both from providers. The set arrives as a single injected value, so the membership is decided by
 * whatever contributes to that set. get resolves both and passes them to newInstance, which
 * constructs a new binder.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import java.util.Set;

import dagger.internal.Factory;

public final class MiddlewareSetFactory implements Factory<MiddlewareBinder> {
  private final javax.inject.Provider<CoroutineScopes> scopeProvider;

  private final javax.inject.Provider<Set<ScopeBinder>> middlewares;

  public MiddlewareSetFactory(javax.inject.Provider<CoroutineScopes> scopeProvider,
      javax.inject.Provider<Set<ScopeBinder>> middlewares) {
    this.scopeProvider = scopeProvider;
    this.middlewares = middlewares;
  }

  public static MiddlewareSetFactory create(javax.inject.Provider<CoroutineScopes> scopeProvider,
      javax.inject.Provider<Set<ScopeBinder>> middlewares) {
    return new MiddlewareSetFactory(scopeProvider, middlewares);
  }

  public static MiddlewareBinder newInstance(CoroutineScopes scopeProvider,
      Set<ScopeBinder> middlewares) {
    return new MiddlewareBinder(scopeProvider, middlewares);
  }

  @Override
  public MiddlewareBinder get() {
    // The scopes provider is asked before the set provider. Because a Set holds no equal elements
    // twice, duplicate binders by equals appear only once.
    return newInstance(scopeProvider.get(), middlewares.get());
  }
}
