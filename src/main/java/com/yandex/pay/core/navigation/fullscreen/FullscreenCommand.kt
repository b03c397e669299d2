/*
 * Describes, as plain values, the navigation steps a router queues and FullscreenNavigatorBase
 * later runs against a NavController. Each variant maps to one handler there, and because the
 * interface is sealed, that dispatch is exhaustive.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.arguments.NavigationArg

internal sealed interface FullscreenCommand {

    object GoBack : FullscreenCommand

    data class BackToScreen(
        @IdRes val id: Int
    ) : FullscreenCommand

    data class Finish(val result: Parcelable) : FullscreenCommand

    /**
     * rootLink and the optional arg are joined into one deep-link URI, and args are copied into
     * the new entry's saved state.
     */
    data class NavToGraph(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg> = emptyMap()
    ) : FullscreenCommand

    data class NavLocal(
        @IdRes val id: Int,
        val bundle: Bundle?,
        val navOptions: NavOptions?
    ) : FullscreenCommand

    data class NewRootChain(
        val rootLink: String,
        val args: Map<String, String>?,
        val navOptions: NavOptions?
    ) : FullscreenCommand

    data class RestartFlow(
        val rootLink: String,
        val navOptions: NavOptions?,
    ) : FullscreenCommand
}
