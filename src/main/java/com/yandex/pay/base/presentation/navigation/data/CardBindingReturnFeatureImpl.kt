/*
 * Registers the card binding return graph under the ContactsScreenApi contract, with a start route
 * that ends in a slash. Each provideFeaturesGraph call inflates the graph from its resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.ContactsScreenApi

internal class CardBindingReturnFeatureImpl : ContactsScreenApi {
  override val startRoute: String
    get() = "yandex-pay://card/experiment/return/"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_card_binding_return_graph)
  }
}
