/*
 * Picks one of two injected navigators by presentation mode, calling get only on the chosen
 * Provider each time.
 */
package com.yandex.pay.core.navigation.feature

import com.yandex.pay.core.navigation.AppNavigator
import javax.inject.Provider

internal class RouterProvider(
    private val bottomSheetRouter: Provider<AppNavigator>,
    private val fullscreenRouter: Provider<AppNavigator>,
) {
    /**
     * true returns the bottom-sheet navigator and false the fullscreen one.
     */
    fun getRouter(isBottomSheet: Boolean): AppNavigator {
        return if (isBottomSheet) {
            bottomSheetRouter.get()
        } else {
            fullscreenRouter.get()
        }
    }
}
