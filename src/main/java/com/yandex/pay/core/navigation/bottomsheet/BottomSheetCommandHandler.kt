/*
 * Applies bottom sheet navigation commands to a NavController in the order given. Each command
 * type goes to one private method that pops the back stack, navigates by URI or destination id,
 * dismisses the dialog fragment, or passes a result to the settings callback. Navigating by link
 * or id first fixes the sheet container's height at its current value and passes the container as
 * a shared-element extra. Popping to a screen sets that height back to wrap content. The handler
 * keeps no state of its own and reads everything through settings.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.yandex.pay.core.navigation.arguments.toBundle

/**
 * Handler for bottom sheet navigation commands.
 */
internal class BottomSheetCommandHandler(
    private val settings: BottomSheetNavigatorSettings,
) : BottomSheetCommands {

    /**
     * Commands run in list order, so in a result-then-dismiss list the result is dispatched before
     * the sheet closes.
     */
    override fun applyCommands(commands: List<BottomSheetCommand>) {
        commands.forEach { dispatchCommand(it) }
    }

    private fun dispatchCommand(command: BottomSheetCommand) {
        when (command) {
            is BottomSheetCommand.GoBack ->
                popBackStackOrClose()

            is BottomSheetCommand.Dismiss ->
                dismissSheet()

            is BottomSheetCommand.BackToScreen ->
                popToDestination(command)

            is BottomSheetCommand.NavToGraph ->
                navigateToRoute(command)

            is BottomSheetCommand.NavLocal ->
                navigateToLocal(command)

            is BottomSheetCommand.NewRootChain ->
                navigateToRootChain(command)

            is BottomSheetCommand.RestartFlow ->
                restartFlow(command)

            is BottomSheetCommand.DispatchResult ->
                dispatchResult(command)
        }
    }

    /**
     * popBackStack returns false when nothing could be popped, such as on the sheet's start
     * destination, and the sheet is then dismissed.
     */
    private fun popBackStackOrClose() {
        val popped = settings.navController.popBackStack()
        if (!popped) {
            closeSheet()
        }
    }

    /**
     * The height goes back to wrap content before popping, so the container can resize to the
     * earlier screen after a navigation fixed it. With inclusive = false the target destination
     * stays on the stack.
     */
    private fun popToDestination(command: BottomSheetCommand.BackToScreen) {
        wrapContentHeight()
        settings.navController.popBackStack(destinationId = command.id, inclusive = false)
    }

    private fun dismissSheet() {
        settings.navFragmentResolver().dismiss()
    }

    /**
     * With null, the options have no popUpTo and navigation only pushes. With an id, that
     * destination or graph is popped too (inclusive) before the new one is added.
     */
    private fun buildPopUpToOptions(popUpTo: Int? = null): NavOptions {
        val builder = NavOptions.Builder()
        popUpTo?.let { builder.setPopUpTo(it, inclusive = true) }
        return builder.build()
    }

    private fun dispatchResult(command: BottomSheetCommand.DispatchResult) {
        settings.resultDispatcher.invoke(command.bottomSheetResult)
    }

    /**
     * Returns null when the fragment has no view or the container id is not found. Navigation then
     * goes ahead without extras and the height is left unchanged.
     */
    private fun createTransitionExtras(): FragmentNavigator.Extras? {
        val currentView = settings.navFragmentResolver().view
        return currentView?.findViewById<View>(settings.bottomSheetContainerId)?.let { rootView ->
            FragmentNavigatorExtras(rootView to TRANSITION_NAME).also {
                // Fix the container height at its current value
                val params = rootView.layoutParams
                // The measured pixel height replaces the container's current height setting, so it
                // keeps its size while the destination changes.
                params.height = rootView.height
                rootView.layoutParams = params
            }
        }
    }

    /**
     * The loop stops at the graph whose parent is null, which is the outermost graph.
     */
    private fun findRootGraph(): NavGraph? {
        var graph: NavGraph? = settings.navController.graph
        while (graph?.parent != null) {
            graph = graph.parent
        }
        return graph
    }

    private fun navigateToRoute(command: BottomSheetCommand.NavToGraph) {
        val destination = when {
            command.arg != null -> "${command.rootLink}${command.arg}"
            else -> command.rootLink
        }

        val transitionExtras = createTransitionExtras()
        // Without caller options, buildPopUpToOptions() returns options with no popUpTo, so the
        // new destination is pushed on top.
        val options = command.navOptions ?: buildPopUpToOptions()

        settings.navController.navigate(
            destination.toUri(),
            options,
            transitionExtras,
        )

        // Store arguments in current back stack entry savedStateHandle.
        settings.navController.currentBackStackEntry?.savedStateHandle?.apply {
            // This runs after navigate, so the args are stored on the entry that was just opened.
            // Each bundle key is copied one by one into the savedStateHandle.
            val bundle = command.args.toBundle()
            bundle.keySet().forEach { key ->
                set(key, bundle.get(key))
            }
        }

        // Put arguments to current bundle.
        settings.navController.currentBackStackEntry?.arguments?.apply {
            // The same args are merged into the entry's arguments bundle. This step is skipped
            // when the entry has no arguments.
            putAll(command.args.toBundle())
        }
    }

    private fun navigateToLocal(command: BottomSheetCommand.NavLocal) {
        val transitionExtras = createTransitionExtras()
        settings.navController.navigate(
            command.id,
            command.bundle,
            command.navOptions,
            transitionExtras
        )
    }

    /**
     * Arg values are joined in the map's iteration order with no separators, and the keys are
     * ignored. For example, "link/" with values "a" and "b" gives "link/ab".
     */
    private fun navigateToRootChain(command: BottomSheetCommand.NewRootChain) {
        var destination: String = command.rootLink
        if (command.args.isNotEmpty()) {
            command.args.values.forEach { arg ->
                destination += arg
            }
        }

        val transitionExtras = createTransitionExtras()
        val rootGraph = findRootGraph()

        if (rootGraph != null) {
            // By default this pops up to and including the root graph, which clears the back stack
            // so the new destination starts a fresh chain.
            val options = command.navOptions ?: buildPopUpToOptions(rootGraph.id)
            settings.navController.navigate(
                destination.toUri(),
                options,
                transitionExtras
            )
        }
    }

    private fun closeSheet() {
        dismissSheet()
    }

    /**
     * Undoes the fixed height set by createTransitionExtras. Does nothing if the view or the
     * container is missing.
     */
    private fun wrapContentHeight() {
        settings.navFragmentResolver().view
            ?.findViewById<View>(settings.bottomSheetContainerId)
            ?.let { rootView ->
                val params = rootView.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rootView.layoutParams = params
            }
    }

    /**
     * By default this pops up to and including the graph that holds the current destination, so
     * that flow's screens are dropped before its start route opens again. If there is no current
     * entry, the options are null and navigateToRoute pushes plainly.
     */
    private fun restartFlow(command: BottomSheetCommand.RestartFlow) {
        val popUpToOptions = settings.navController.currentBackStackEntry
            ?.destination
            ?.parent
            ?.let { navGraph -> buildPopUpToOptions(navGraph.id) }

        // Apply captured navigation options only when no explicit options are provided by the caller.
        val navOptions = command.navOptions ?: popUpToOptions

        navigateToRoute(
            BottomSheetCommand.NavToGraph(
                rootLink = command.rootLink,
                navOptions = navOptions,
            )
        )
    }

    companion object {
        /**
         * The container view is paired with this name in the navigator extras.
         */
        private const val TRANSITION_NAME = "paymentTransition"
    }
}
