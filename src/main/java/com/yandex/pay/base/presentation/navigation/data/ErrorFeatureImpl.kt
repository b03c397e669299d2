/*
 * Serves the error flow under the CheckoutScreenApi contract: a fixed start route and a graph
 * inflated from its resource on every provideFeaturesGraph call.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.CheckoutScreenApi

internal class ErrorFeatureImpl : CheckoutScreenApi {
  override val startRoute: String
    get() = "yandex-pay://error"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_error_graph)
  }
}
