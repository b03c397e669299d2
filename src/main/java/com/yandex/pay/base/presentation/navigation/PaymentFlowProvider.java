/*
 * Supplies two FeatureNavigator classes, one for the regular payment flow and one for the
 * one-button payment flow.
 */
package com.yandex.pay.base.presentation.navigation;

import com.yandex.pay.core.navigation.FeatureNavigator;

public interface PaymentFlowProvider {

    Class<? extends FeatureNavigator> getPaymentFlow();

    Class<? extends FeatureNavigator> getOneButtonPaymentFlow();
}
