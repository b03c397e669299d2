/*
 * Supplies the card-list FeatureNavigator, building a fresh CardListFeatureImpl on every
 * provideFeature() call.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.base.presentation.navigation.data.CardListFeatureImpl;
import com.yandex.pay.core.navigation.FeatureNavigator;

public final class CardListFeatureModule {

    public final FeatureNavigator provideFeature() {
        return new CardListFeatureImpl();
    }
}
