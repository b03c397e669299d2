/*
 * Describes the add-card feature for navigation: a fixed URI-style start route, plus a graph
 * inflated fresh from its resource on each provideFeaturesGraph call.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.FeatureScreenApi

internal class AddCardFeatureImpl : FeatureScreenApi {
  override val startRoute: String
    get() = "yandex-pay://add/card"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_add_card_graph)
  }
}
