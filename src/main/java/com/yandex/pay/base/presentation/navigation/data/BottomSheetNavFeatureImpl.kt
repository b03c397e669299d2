/*
 * Supplies the bottom-sheet navigation graph under the SettingsScreenApi contract, the contract
 * that openBottomSheetWith passes to navToFlow. The graph is inflated anew on every
 * provideFeaturesGraph call.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.presentation.navigation.api.SettingsScreenApi

internal class BottomSheetNavFeatureImpl : SettingsScreenApi {
  override val startRoute: String
    get() = "yandex-pay://bottomsheet/nav"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_bottomsheet_nav_graph)
  }
}
