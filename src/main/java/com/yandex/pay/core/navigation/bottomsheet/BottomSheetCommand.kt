/*
 * Sealed set of commands a bottom sheet handles: delivering a result, dismissing, and navigation
 * steps that largely match AppNavigator's methods but address flows by a root link string.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.arguments.NavigationArg

internal sealed interface BottomSheetCommand {
    data class DispatchResult(val bottomSheetResult: BottomSheetResult) : BottomSheetCommand
    object Dismiss : BottomSheetCommand

    object GoBack : BottomSheetCommand
    data class BackToScreen(val id: Int) : BottomSheetCommand
    data class NavLocal(val id: Int, val bundle: Bundle?, val navOptions: NavOptions?) : BottomSheetCommand

    /**
     * Перейти на другой граф (в др. модуле например) внутри текущей BottomSheet
     */
    data class NavToGraph(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg> = emptyMap(),
    ) : BottomSheetCommand

    /**
     * Like NavToGraph but with plain string arguments, matching AppNavigator.newRootChainFlow.
     */
    data class NewRootChain(
        val rootLink: String,
        val args: Map<String, String>,
        val navOptions: NavOptions?
    ) : BottomSheetCommand

    /**
     * Holds only the root link and options, so no arguments reach the restarted flow.
     */
    data class RestartFlow(
        val rootLink: String,
        val navOptions: NavOptions?
    ) : BottomSheetCommand
}
