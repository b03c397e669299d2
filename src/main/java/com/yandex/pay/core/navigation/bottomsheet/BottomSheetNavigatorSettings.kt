/*
 * Bundles the navigation controller, sheet container id, dialog fragment lookup and result
 * callback that the command handler reads on each command.
 */
package com.yandex.pay.core.navigation.bottomsheet

import androidx.annotation.IdRes
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal data class BottomSheetNavigatorSettings(
    @param:IdRes
    val bottomSheetContainerId: Int,
    val navController: NavController,
    val navFragmentResolver: () -> BottomSheetDialogFragment,
    val resultDispatcher: (result: BottomSheetResult) -> Unit,
)
