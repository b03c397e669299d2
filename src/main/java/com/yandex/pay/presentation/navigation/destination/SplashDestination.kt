/*
 * Gives FeatureScreenNavApi5 a constant start route and ypay_splash_graph, inflated into a new
 * NavGraph by the controller's NavInflater each time provideFeaturesGraph runs.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.NavGraphIds
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi5

internal class SplashDestination : FeatureScreenNavApi5 {

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(NavGraphIds.ypay_splash_graph)
    }

    override val startRoute: String
        get() = "yandex-pay://splash"
}
