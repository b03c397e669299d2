/*
 * Supplies a FeatureNavigator for injection: providePayment constructs a new
 * AuthorizedPayDestination on every call and returns it as FeatureNavigator.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.presentation.navigation.destination.AuthorizedPayDestination;

public final class PaymentDestinationModule {
  public final FeatureNavigator providePayment() {
    return new AuthorizedPayDestination();
  }
}
