package com.yandex.pay.presentation.properties;

import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider;
import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFlowApi;
import com.yandex.pay.presentation.navigation.api.PaymentFlowApi;

/**
 * Returns navigator classes, not instances, so callers must resolve an instance from each type
 * themselves.
 */
public final class NavigationFlows implements PaymentFlowProvider {
  @Override
  public Class<? extends FeatureNavigator> getOneButtonPaymentFlow() {
    return OneButtonPaymentFlowApi.class;
  }

  @Override
  public Class<? extends FeatureNavigator> getPaymentFlow() {
    return PaymentFlowApi.class;
  }
}
