/*
 * Supplies a FeatureNavigator for injection: providePayment returns a fresh
 * CheckOutWebViewDestination each time, exposed only through the FeatureNavigator type.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.presentation.navigation.destination.CheckOutWebViewDestination;

public final class PaymentFlowModule {
  public final FeatureNavigator providePayment() {
    return new CheckOutWebViewDestination();
  }
}
