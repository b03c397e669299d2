/*
 * Provides the card-binding-return FeatureNavigator as a new CardBindingReturnFeatureImpl on each
 * provideFeature() call.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnFeatureImpl;
import com.yandex.pay.core.navigation.FeatureNavigator;

public final class CardBindingReturnFeatureModule {

    public final FeatureNavigator provideFeature() {
        return new CardBindingReturnFeatureImpl();
    }
}
