/*
 * Marker type that adds nothing to FeatureNavigator, so an implementor only meets that contract.
 */
package com.yandex.pay.presentation.navigation.api;

import com.yandex.pay.core.navigation.FeatureNavigator;

public interface PaymentNavigationApi extends FeatureNavigator {
}
