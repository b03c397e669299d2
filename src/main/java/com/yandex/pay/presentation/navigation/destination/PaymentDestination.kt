package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.NavGraphIds
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi4

/**
 * Implements FeatureScreenNavApi4 rather than the one-button payment type, so it is looked up through a different
 * navigation contract.
 */
internal class PaymentDestination : FeatureScreenNavApi4 {

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(NavGraphIds.ypay_payment_graph)
    }

    override val startRoute: String
        get() = "yandex-pay://payment"
}
