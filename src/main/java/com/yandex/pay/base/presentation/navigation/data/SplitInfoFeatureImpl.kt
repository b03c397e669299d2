/*
 * Provides the split info flow under the ProfileScreenApi contract: a constant start route and a
 * graph inflated from its resource whenever provideFeaturesGraph runs.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.ProfileScreenApi

internal class SplitInfoFeatureImpl : ProfileScreenApi {
  override val startRoute: String
    get() = "yandex-pay://split/info"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_split_info_graph)
  }
}
