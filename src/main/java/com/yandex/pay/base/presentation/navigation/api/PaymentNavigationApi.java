/*
 * A FeatureNavigator subtype that adds no methods of its own.
 */
package com.yandex.pay.base.presentation.navigation.api;

import com.yandex.pay.core.navigation.FeatureNavigator;

public interface PaymentNavigationApi extends FeatureNavigator {
}
