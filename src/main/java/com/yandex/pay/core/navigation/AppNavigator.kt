/*
 * Declares the navigation requests screens can make: going back or to a destination id, local
 * navigation with a bundle, and opening, re-rooting or restarting flows named by a
 * FeatureNavigator class.
 */
package com.yandex.pay.core.navigation

import android.os.Bundle
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.arguments.NavigationArg

interface AppNavigator {
    fun backToScreen(id: Int)
    fun goBack()
    fun navToLocal(id: Int, bundle: Bundle? = null, navOptions: NavOptions? = null)
    fun navToFlow(
        clazz: Class<out FeatureNavigator>,
        route: String? = null,
        navOptions: NavOptions? = null,
        args: Map<String, NavigationArg> = emptyMap()
    )

    fun navToScreenRoute(route: ScreenRoute)
    /**
     * Unlike navToFlow, its arguments are plain strings rather than typed NavigationArg values.
     */
    fun newRootChainFlow(
        clazz: Class<out FeatureNavigator>,
        args: Map<String, String> = emptyMap(),
        navOptions: NavOptions? = null
    )

    fun restartFlow(clazz: Class<out FeatureNavigator>, navOptions: NavOptions? = null)
}
