/*
 * Dagger factory for the checkout authority TextValue: get() reads the current Environment from
 * its provider and hands it to CheckoutAuthorityProvider.INSTANCE, whose result is checked before
 * return.
 */
package com.yandex.pay.presentation.features.checkoutwebview.di;

import com.yandex.pay.checkout.models.TextValue;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutAuthorityFactory implements Factory<TextValue> {
  private final Provider<Environment> environmentProvider;

  public CheckoutAuthorityFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TextValue get() {
    return provideAuthority$bolt_prodRelease(environmentProvider.get());
  }

  public static CheckoutAuthorityFactory create(Provider<Environment> environmentProvider) {
    return new CheckoutAuthorityFactory(environmentProvider);
  }

  public static TextValue provideAuthority$bolt_prodRelease(Environment environment) {
    // checkNotNullFromProvides throws a NullPointerException if the provider method returns null,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(CheckoutAuthorityProvider.INSTANCE.provideAuthority$bolt_prodRelease(environment));
  }
}
