/*
 * Implements PaymentFlowProvider by naming two FeatureNavigator types: the one-button flow maps to
 * FeatureScreenNavApi3 and the regular payment flow to FeatureScreenNavApi4. Both getters return
 * class literals, so no navigator is built here, and repeated calls return the same Class object.
 */
package com.yandex.pay.presentation.properties;

import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider;
import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi3;
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi4;

public final class NavigationFlows implements PaymentFlowProvider {
  @Override
  public Class<? extends FeatureNavigator> getOneButtonPaymentFlow() {
    return FeatureScreenNavApi3.class;
  }

  @Override
  public Class<? extends FeatureNavigator> getPaymentFlow() {
    return FeatureScreenNavApi4.class;
  }
}
