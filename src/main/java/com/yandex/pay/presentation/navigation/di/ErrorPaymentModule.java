/*
 * Supplies a FeatureNavigator for injection: providePayment returns a new PaymentDestination on
 * every call, typed only as FeatureNavigator.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.presentation.navigation.destination.PaymentDestination;

public final class ErrorPaymentModule {
  public final FeatureNavigator providePayment() {
    return new PaymentDestination();
  }
}
