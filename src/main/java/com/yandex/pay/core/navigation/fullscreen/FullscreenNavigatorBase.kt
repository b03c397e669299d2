/*
 * Runs navigation commands on the NavController held in the settings, one at a time in list order.
 * applyCommands sends each command through handleCommand to a handler that pops the back stack,
 * navigates by deep-link URI or destination id, or ends the flow. Subclasses decide how the flow
 * ends and what result a cancellation reports. Commands without their own NavOptions get slide
 * animations.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.core.net.toUri
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.yandex.pay.core.design.DrawableRes
import com.yandex.pay.core.navigation.arguments.toBundle

internal abstract class FullscreenNavigatorBase(
    private val settings: FullscreenNavigatorSettings,
) : FullscreenCommands {

    /**
     * Called for Finish commands, and through cancel when goBack finds nothing left to pop.
     */
    protected abstract fun finish(result: Parcelable)

    protected abstract fun getCancelResult(): Parcelable

    private fun handleCommand(command: FullscreenCommand) {
        when (command) {
            is FullscreenCommand.GoBack -> goBack()
            is FullscreenCommand.BackToScreen -> popBackTo(command)
            is FullscreenCommand.Finish -> finish(command.result)
            is FullscreenCommand.NavToGraph -> navigateToGraph(command)
            is FullscreenCommand.NavLocal -> navigateToLocal(command)
            is FullscreenCommand.NewRootChain -> navigateToNewRootChain(command)
            is FullscreenCommand.RestartFlow -> restartFlow(command)
        }
    }

    private fun goBack() {
        val isBack = settings.navController.popBackStack()

        // Nothing left to pop: leave the flow with the cancel result
        if (!isBack) {
            cancel()
        }
    }

    private fun popBackTo(backToScreen: FullscreenCommand.BackToScreen) {
        // inclusive = false keeps the target screen on the stack and removes only the entries
        // above it.
        settings.navController.popBackStack(backToScreen.id, false)
    }

    private fun createBaseNavOptions(
        @IdRes popUpToId: Int? = null
    ): NavOptions {
        val builder = NavOptions.Builder()
            .setEnterAnim(DrawableRes.ypay_slide_in_to_left)
            .setExitAnim(DrawableRes.ypay_slide_out_to_left)
            .setPopEnterAnim(DrawableRes.ypay_slide_in_to_right)
            .setPopExitAnim(DrawableRes.ypay_slide_out_to_right)

        // With an id, the pop-up target is removed too (inclusive), so the new destination
        // replaces it instead of stacking on top.
        popUpToId?.let { id ->
            builder.setPopUpTo(id, true)
        }

        return builder.build()
    }

    /**
     * Follows parent links from the controller's graph up to the top-level graph, the one with no
     * parent.
     */
    private fun findRootGraph(): NavGraph? {
        var current: NavGraph? = settings.navController.graph

        while (current?.parent != null) {
            current = current.parent
        }

        return current
    }

    private fun navigateToGraph(navToGraph: FullscreenCommand.NavToGraph) {
        // For example, rootLink "a/" with arg "b" gives "a/b", and a null arg leaves rootLink as
        // it is.
        val graphUri = buildString {
            append(navToGraph.rootLink)

            navToGraph.arg?.let { arg -> append(arg) }
        }.toUri()

        val navOptions = navToGraph.navOptions ?: createBaseNavOptions()

        settings.navController.navigate(
            graphUri,
            navOptions
        )

        // This runs after navigate, so currentBackStackEntry is the newly opened destination, and
        // each bundle value is copied into its SavedStateHandle under the same key.
        settings.navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            val bundle = navToGraph.args.toBundle()
            bundle.keySet().forEach { key ->
                handle[key] = bundle.get(key)
            }
        }
    }

    private fun navigateToLocal(command: FullscreenCommand.NavLocal) {
        val navOptions =  command.navOptions ?: createBaseNavOptions()

        settings.navController.navigate(
            resId = command.id,
            args = command.bundle,
            navOptions = navOptions
        )

        settings.navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            command.bundle?.let { bundle ->
                bundle.keySet().forEach { key ->
                    handle[key] = bundle.get(key)
                }
            }
        }
    }

    private fun navigateToNewRootChain(navToLocal: FullscreenCommand.NewRootChain) {
        var graphUri = navToLocal.rootLink

        // Only the values are appended, in the map's iteration order, and the keys are ignored
        // here. For example, root "r/" with values "x" and "y" gives "r/xy".
        if (!navToLocal.args.isNullOrEmpty()) {
            navToLocal.args.values.forEach { value ->
                graphUri += value
            }
        }


        val rootGraph = findRootGraph()

        rootGraph?.let {
            // The default options pop up to the root graph inclusively, which clears the existing
            // back stack before the new chain opens.
            val navOptions = navToLocal.navOptions ?: createBaseNavOptions(rootGraph.id)

            settings.navController.navigate(
                graphUri.toUri(),
                navOptions
            )

            settings.navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                navToLocal.args?.forEach { arg ->
                    handle[arg.key] = arg.value
                }
            }
        }
    }

    private fun cancel() {
        finish(getCancelResult())
    }

    private fun restartFlow(command: FullscreenCommand.RestartFlow) {
        // Pops up to and including the current destination's parent graph, so the flow starts over
        // instead of stacking. With no parent, navigateToGraph falls back to the plain default
        // options.
        val parentId = settings.navController.currentBackStackEntry?.destination?.parent?.id
        val options = if (parentId != null) createBaseNavOptions(parentId) else null

        navigateToGraph(
            FullscreenCommand.NavToGraph(
                rootLink = command.rootLink,
                navOptions = command.navOptions ?: options
            )
        )
    }

    override fun applyCommands(commands: List<FullscreenCommand>) {
        // Commands run synchronously in order, so each one sees the back stack left by the ones
        // before it.
        commands.forEach { command -> handleCommand(command) }
    }
}
