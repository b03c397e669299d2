/*
 * Supplies the error-screen FeatureNavigator as a fresh ErrorFeatureImpl each time
 * provideFeature() runs.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.base.presentation.navigation.data.ErrorFeatureImpl;
import com.yandex.pay.core.navigation.FeatureNavigator;

public final class ErrorFeatureModule {

    public final FeatureNavigator provideFeature() {
        return new ErrorFeatureImpl();
    }
}
