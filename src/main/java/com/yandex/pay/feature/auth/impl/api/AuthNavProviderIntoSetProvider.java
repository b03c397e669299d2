/*
 * Supplies the auth FeatureNavGraphProvider by calling provideNavProviderIntoSet on the stored
 * AuthApiModule on each get(); checkNotNullFromProvides rejects a null result with an exception
 * rather than returning it.
 */
package com.yandex.pay.feature.auth.impl.api;

import com.yandex.pay.core.di.feature.FeatureNavGraphProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthNavProviderIntoSetProvider implements Factory<FeatureNavGraphProvider> {
  private final AuthApiModule dependencies;

  @Override
  public FeatureNavGraphProvider get() {
    return provideNavProviderIntoSet(dependencies);
  }

  public AuthNavProviderIntoSetProvider(AuthApiModule dependencies) {
    this.dependencies = dependencies;
  }

  public static AuthNavProviderIntoSetProvider create(AuthApiModule dependencies) {
    return new AuthNavProviderIntoSetProvider(dependencies);
  }

  /**
   * Takes nothing but the module instance, so this factory contributes no inputs of its own to the
   * nav provider.
   */
  public static FeatureNavGraphProvider provideNavProviderIntoSet(AuthApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavProviderIntoSet());
  }
}
