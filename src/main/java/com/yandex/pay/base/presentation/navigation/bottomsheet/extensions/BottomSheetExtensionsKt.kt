/*
 * Opens the flow registered under SettingsScreenApi, choosing its first screen either by
 * destination id or by route string. In both cases the nested screen's own arguments are packed
 * into one Bundle and sent under "nested_args_key".
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import android.os.Bundle
import androidx.navigation.NavType
import com.yandex.pay.base.presentation.navigation.api.SettingsScreenApi
import com.yandex.pay.core.navigation.AppNavigator
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.arguments.toBundle
import com.yandex.pay.core.navigation.arguments.toNavArg

fun AppNavigator.openBottomSheetWith(
  startDestinationId: Int,
  nestedArgs: Map<String, NavigationArg> = emptyMap(),
) {
  navToFlow(
    SettingsScreenApi::class.java,
    args = mapOf(
      "start_destination_id" to startDestinationId.toNavArg(),
      "nested_args_key" to NavigationArg(
        NavType.ParcelableType(Bundle::class.java),
        nestedArgs.toBundle(),
      ),
    ),
  )
}

/**
 * Takes both the route and the nested arguments from screenRoute. It sends "start_route" instead
 * of "start_destination_id", so no destination id is passed.
 */
fun AppNavigator.openBottomSheetWith(
  screenRoute: ScreenRoute,
) {
  navToFlow(
    SettingsScreenApi::class.java,
    args = mapOf(
      "start_route" to screenRoute.route.toNavArg(),
      "nested_args_key" to NavigationArg(
        NavType.ParcelableType(Bundle::class.java),
        screenRoute.args.toBundle(),
      ),
    ),
  )
}
