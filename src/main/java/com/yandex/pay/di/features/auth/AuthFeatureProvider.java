/*
 * Supplies the AuthFeatureApi by getting a FeatureRegistry from its provider and passing it to
 * AuthFeatureModule's companion, which looks up or builds the auth feature from that registry.
 */
package com.yandex.pay.di.features.auth;

import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AuthFeatureProvider implements Factory<AuthFeatureApi> {
  private final Provider<FeatureRegistry> featuresFactoriesHolderProvider;

  public AuthFeatureProvider(Provider<FeatureRegistry> featuresFactoriesHolderProvider) {
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
  }

  @Override
  public AuthFeatureApi get() {
    // The registry is fetched on every call, so whether callers share one registry depends on how
    // the injected provider is scoped.
    return provideAuthFeature(featuresFactoriesHolderProvider.get());
  }

  public static AuthFeatureProvider create(
      Provider<FeatureRegistry> featuresFactoriesHolderProvider) {
    return new AuthFeatureProvider(featuresFactoriesHolderProvider);
  }

  /**
   * A null result from the module is rejected with an exception instead of being returned.
   */
  public static AuthFeatureApi provideAuthFeature(FeatureRegistry featuresRegistry) {
    return Preconditions.checkNotNullFromProvides(AuthFeatureModule.Companion.provideAuthFeature(featuresRegistry));
  }
}
