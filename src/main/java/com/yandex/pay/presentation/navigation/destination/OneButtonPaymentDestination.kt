/*
 * Serves FeatureScreenNavApi3 with a constant start route and ypay_pay_one_button_payment_graph;
 * every provideFeaturesGraph call builds a new NavGraph from XML through the given controller's
 * NavInflater, nothing cached.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.NavGraphIds
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi3

internal class OneButtonPaymentDestination : FeatureScreenNavApi3 {

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(NavGraphIds.ypay_pay_one_button_payment_graph)
    }

    override val startRoute: String
        get() = "yandex-pay://pay/one/button/payment"
}
