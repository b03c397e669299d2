/*
 * Implements FeatureScreenNavApi with a fixed start route and the ypay_pay_authorized_graph
 * navigation graph, which each provideFeaturesGraph call inflates anew from XML through the
 * controller's NavInflater.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.NavGraphIds
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi

internal class AuthorizedPayDestination : FeatureScreenNavApi {

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(NavGraphIds.ypay_pay_authorized_graph)
    }

    override val startRoute: String
        get() = "yandex-pay://pay/authorized"
}
