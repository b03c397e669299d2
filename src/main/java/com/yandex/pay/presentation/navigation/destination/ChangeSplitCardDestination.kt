/*
 * Implements PaymentNavigationApi rather than a FeatureScreenNavApi type, pairing a constant start
 * route with ypay_change_split_card_graph, which the controller's NavInflater inflates afresh on
 * every provideFeaturesGraph call.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.NavGraphIds
import com.yandex.pay.presentation.navigation.api.PaymentNavigationApi

internal class ChangeSplitCardDestination : PaymentNavigationApi {

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(NavGraphIds.ypay_change_split_card_graph)
    }

    override val startRoute: String
        get() = "yandex-pay://changesplitcard"
}
