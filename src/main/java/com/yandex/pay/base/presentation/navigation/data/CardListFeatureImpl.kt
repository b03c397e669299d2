/*
 * Provides the card list flow under the CardScreenApi contract: a constant start route and a
 * navigation graph inflated from resources each time it is requested.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.CardScreenApi

internal class CardListFeatureImpl : CardScreenApi {
  override val startRoute: String
    get() = "yandex-pay://card/list"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_card_list_graph)
  }
}
