/*
 * Turns router calls into lists of bottom sheet commands and hands them to the attached
 * BottomSheetCommands. Each call launches a coroutine on the main scope. If no navigator is
 * attached when that coroutine runs, the whole list is queued and replayed in order by
 * setNavigator. Calls that target a feature look up its start route in the destination map and do
 * nothing for a key that is not registered.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * Implementation of bottom sheet router.
 *
 * Accumulates [BottomSheetCommand] sequences before a [BottomSheetCommands] implementation
 * is attached, then flushes accumulated commands to the attached [BottomSheetCommands].
 *
 * Methods that navigate to a feature graph look up the start route from [destination].
 * If the feature is not registered in [destination], the call is a no-op.
 */
internal class BottomSheetFlowRouter(
    private val coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeatureNavigator>, FeatureNavigator>,
) : BottomSheetRouter, NavigatorHolder<BottomSheetCommands> {

    /**
     * Null until setNavigator is called and again after removeNavigator, and commands are queued
     * while it is null.
     */
    private var navigator: BottomSheetCommands? = null

    /**
     * Each entry holds one call's commands, so a combined call such as result-plus-dismiss is
     * replayed as a unit.
     */
    private val pendingCommands = mutableListOf<List<BottomSheetCommand>>()

    /**
     * The navigator is read once, so a single list is either applied whole or queued whole.
     */
    private fun executeOrQueue(commands: List<BottomSheetCommand>) {
        val commandsExecutor = navigator

        if (commandsExecutor != null) {
            commandsExecutor.applyCommands(commands)
        } else {
            pendingCommands.add(commands)
        }
    }

    /**
     * Commands run inside a launched coroutine rather than inline, so they are applied after the
     * router method returns.
     */
    private fun launchCommands(commands: List<BottomSheetCommand>) {
        coroutineScopes.mainScope.launch {
            executeOrQueue(commands)
        }
    }

    @MainThread
    override fun setNavigator(navigator: BottomSheetCommands) {
        this.navigator = navigator
        // The navigator was just set, so each pending list is applied and none are queued again
        // before the clear.
        pendingCommands.forEach { executeOrQueue(it) }
        pendingCommands.clear()
    }

    override fun backToScreen(id: Int) = launchCommands(listOf(BottomSheetCommand.BackToScreen(id)))

    override fun closeBottomSheet() = launchCommands(listOf(BottomSheetCommand.Dismiss))

    /**
     * The result is dispatched before the Dismiss that follows it.
     */
    override fun closeBottomSheetWithResult(result: BottomSheetResult) =
        launchCommands(
            listOf(
                BottomSheetCommand.DispatchResult(result),
                BottomSheetCommand.Dismiss
            )
        )

    override fun goBack() = launchCommands(listOf(BottomSheetCommand.GoBack))

    override fun navToFlow(
        key: Class<out FeatureNavigator>,
        arg: String?,
        navOptions: NavOptions?,
        args: Map<String, NavigationArg>,
    ) {
        // The feature's startRoute becomes rootLink, and the handler appends arg to it directly.
        destination[key]?.let {
            launchCommands(listOf(BottomSheetCommand.NavToGraph(it.startRoute, arg, navOptions, args = args)))
        }
    }

    override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) =
        launchCommands(listOf(BottomSheetCommand.NavLocal(id, bundle, navOptions)))

    override fun navToScreenRoute(screenRoute: ScreenRoute) = launchCommands(
        listOf(
            BottomSheetCommand.NavToGraph(
                rootLink = screenRoute.route,
                navOptions = screenRoute.navOptions,
                args = screenRoute.args,
            )
        )
    )

    override fun newRootChainFlow(
        key: Class<out FeatureNavigator>,
        args: Map<String, String>,
        navOptions: NavOptions?,
    ) {
        // The handler joins the args values onto startRoute in map order and ignores the keys.
        destination[key]?.let {
            launchCommands(listOf(BottomSheetCommand.NewRootChain(it.startRoute, args, navOptions)))
        }
    }

    @MainThread
    override fun removeNavigator() {
        // Commands launched after this point are queued until a navigator is set again.
        navigator = null
    }

    override fun restartFlow(key: Class<out FeatureNavigator>, navOptions: NavOptions?) {
        // The handler reopens startRoute and by default pops the current flow's graph first.
        destination[key]?.let {
            launchCommands(listOf(BottomSheetCommand.RestartFlow(it.startRoute, navOptions)))
        }
    }
}
