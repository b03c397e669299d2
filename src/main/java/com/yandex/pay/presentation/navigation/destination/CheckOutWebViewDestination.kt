/*
 * Provides FeatureScreenNavApi2 with a constant start route and ypay_check_out_web_view_graph;
 * provideFeaturesGraph builds a new NavGraph from XML through the given controller's NavInflater
 * on every call, without caching.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.NavGraphIds
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi2

internal class CheckOutWebViewDestination : FeatureScreenNavApi2 {

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(NavGraphIds.ypay_check_out_web_view_graph)
    }

    override val startRoute: String
        get() = "yandex-pay://pay/CheckOutWebView"
}
