/*
 * Serves the external link flow under OrderScreenApi. Its start route ends with "?url=" with no
 * value after it, and its graph is inflated from resources on each call.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi

internal class ExternalLinkFeatureImpl : OrderScreenApi {
  override val startRoute: String
    get() = "yandex-pay://external/link?url="

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_external_link_graph)
  }
}
