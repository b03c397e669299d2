/*
 * Adds two bottom-sheet close calls to AppNavigator, one without and one with a BottomSheetResult.
 */
package com.yandex.pay.core.navigation.bottomsheet;

import com.yandex.pay.core.navigation.AppNavigator;

public interface BottomSheetRouter extends AppNavigator {
    void closeBottomSheet();

    void closeBottomSheetWithResult(BottomSheetResult bottomSheetResult);
}
