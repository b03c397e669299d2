package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.AddressScreenApi

/**
 * Serves the cart flow under the AddressScreenApi contract: a fixed startRoute plus a graph
 * inflated per call.
 */
internal class CartFeatureImpl : AddressScreenApi {
  override val startRoute: String
    get() = "yandex-pay://cart"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_cart_graph)
  }
}
