/*
 * Describes a feature's navigation: its start route and the graph it builds for a NavController.
 */
package com.yandex.pay.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.arguments.NavigationArg

interface FeatureNavigator {
    val startRoute: String

    fun createFeatureScreen(
        route: String = startRoute,
        navOptions: NavOptions? = null,
        args: Map<String, NavigationArg> = emptyMap(),
    ): ScreenRoute {
        // Passes route, options and arguments through unchanged, so calling with no arguments
        // targets startRoute.
        return ScreenRoute(route = route, navOptions, args)
    }

    fun provideFeaturesGraph(navController: NavController): NavGraph
}
