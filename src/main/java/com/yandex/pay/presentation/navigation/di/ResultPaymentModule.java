/*
 * Supplies a FeatureNavigator for injection: providePayment creates a new
 * OneButtonPaymentDestination on each call and returns it as FeatureNavigator.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.presentation.navigation.destination.OneButtonPaymentDestination;

public final class ResultPaymentModule {
  public final FeatureNavigator providePayment() {
    return new OneButtonPaymentDestination();
  }
}
