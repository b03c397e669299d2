/*
 * Turns router calls into FullscreenCommand lists and hands them to the attached navigator from
 * the main coroutine scope. Flow-level calls look up the FeatureNavigator registered for the given
 * class and use its startRoute, and they do nothing for an unregistered key. Commands dispatched
 * while no navigator is attached are buffered and replayed in arrival order on the next
 * setNavigator. removeNavigator only detaches the navigator, so later commands are buffered again.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

internal class FullscreenRouter2(
    private val coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeatureNavigator>, FeatureNavigator>,
) : FullscreenRouter, NavigatorHolder<FullscreenCommands> {

    private var navigator: FullscreenCommands? = null

    // Commands issued while no navigator is attached, replayed in setNavigator
    private val pendingCommands = arrayListOf<List<FullscreenCommand>>()

    private fun dispatchCommands(commands: List<FullscreenCommand>) {
        // Reads navigator once into a local so the null check and the call use the same instance.
        val current = navigator
        if (current != null) {
            current.applyCommands(commands)
        } else {
            pendingCommands.add(commands)
        }
    }

    private fun launchCommands(commands: List<FullscreenCommand>) {
        // Each public command method launches through here, so dispatch runs inside mainScope
        // rather than directly on the caller's stack.
        coroutineScopes.mainScope.launch {
            dispatchCommands(commands)
        }
    }

    override fun setNavigator(navigator: FullscreenCommands) {
        this.navigator = navigator
        // Buffered lists replay in the order they were queued. Because navigator is already set,
        // dispatchCommands applies each one instead of queuing it again, and clear then empties
        // the buffer.
        pendingCommands.forEach(::dispatchCommands)
        pendingCommands.clear()
    }

    override fun backToScreen(id: Int) {
        launchCommands(listOf(FullscreenCommand.BackToScreen(id)))
    }

    override fun finish(result: Parcelable) {
        launchCommands(listOf(FullscreenCommand.Finish(result)))
    }

    override fun goBack() {
        launchCommands(listOf(FullscreenCommand.GoBack))
    }

    override fun navToFlow(
        key: Class<out FeatureNavigator>,
        arg: String?,
        navOptions: NavOptions?,
        args: Map<String, NavigationArg>
    ) {
        // An unknown key gives null, so the call is dropped without an error.
        val rootScreen = destination[key]
        rootScreen?.let {
            val command = FullscreenCommand.NavToGraph(
                it.startRoute,
                arg,
                navOptions,
                args
            )
            launchCommands(listOf(command))
        }
    }

    override fun navToLocal(
        @IdRes id: Int,
        args: Bundle?,
        navOptions: NavOptions?
    ) {
        val command = FullscreenCommand.NavLocal(id, args, navOptions)
        launchCommands(listOf(command))
    }

    override fun navToScreenRoute(screenRoute: ScreenRoute) {
        // Unlike navToFlow, the route comes straight from the ScreenRoute and carries no extra
        // path argument.
        val command = FullscreenCommand.NavToGraph(
            screenRoute.route,
            null,
            screenRoute.navOptions,
            screenRoute.args
        )
        launchCommands(listOf(command))
    }

    override fun newRootChainFlow(
        key: Class<out FeatureNavigator>,
        args: Map<String, String>,
        navOptions: NavOptions?
    ) {
        val rootScreen = destination[key]
        rootScreen?.let {
            val command = FullscreenCommand.NewRootChain(it.startRoute, args, navOptions)
            launchCommands(listOf(command))
        }
    }

    override fun removeNavigator() {
        // Commands that arrive after this go into pendingCommands until a navigator is set again.
        navigator = null
    }

    override fun restartFlow(key: Class<out FeatureNavigator>, navOptions: NavOptions?) {
        val rootScreen = destination[key]
        rootScreen?.let {
            val command = FullscreenCommand.RestartFlow(it.startRoute, navOptions)
            launchCommands(listOf(command))
        }
    }
}
