package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.PaymentNavigationApi

/**
 * Serves the cart flow under the PaymentNavigationApi contract (the cart buttons navigate to it): a fixed startRoute plus a graph
 * inflated per call.
 */
internal class CartFeatureImpl : PaymentNavigationApi {
  override val startRoute: String
    get() = "yandex-pay://cart"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_cart_graph)
  }
}
