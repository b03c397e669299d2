/*
 * Provides the bottom-sheet navigation FeatureNavigator, making a new BottomSheetNavFeatureImpl
 * whenever provideFeature() is called.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.base.presentation.navigation.data.BottomSheetNavFeatureImpl;
import com.yandex.pay.core.navigation.FeatureNavigator;

public final class BottomSheetNavFeatureModule {

    public final FeatureNavigator provideFeature() {
        return new BottomSheetNavFeatureImpl();
    }

}
