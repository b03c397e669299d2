/*
 * Exposes the cashback graph through the AddressScreenApi contract. It pairs a constant start
 * route with a graph that provideFeaturesGraph inflates from its resource on each call.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.AddressScreenApi

internal class CashbackFeatureImpl : AddressScreenApi {
  override val startRoute: String
    get() = "yandex-pay://cashback"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_cashback_graph)
  }
}
