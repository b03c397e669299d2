/*
 * Provides the user settings flow under the HistoryScreenApi contract. It returns a constant start
 * route and a graph freshly inflated from its resource on each request.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.HistoryScreenApi

internal class UserSettingsFeatureImpl : HistoryScreenApi {
  override val startRoute: String
    get() = "yandex-pay://usersettings"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_user_settings_graph)
  }
}
