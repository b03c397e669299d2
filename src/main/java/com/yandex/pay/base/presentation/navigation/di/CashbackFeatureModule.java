/*
 * Supplies the cashback FeatureNavigator, returning a new CashbackFeatureImpl on every
 * provideFeature() call.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.base.presentation.navigation.data.CashbackFeatureImpl;
import com.yandex.pay.core.navigation.FeatureNavigator;

public final class CashbackFeatureModule {

    public final FeatureNavigator provideFeature() {
        return new CashbackFeatureImpl();
    }
}
