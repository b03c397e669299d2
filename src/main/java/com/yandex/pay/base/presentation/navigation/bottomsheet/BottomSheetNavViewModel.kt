/*
 * Builds the bottom sheet's nested navigation graph and connects its navigator. createGraph starts
 * from the base container graph and adds one destination graph for each feature navigator and each
 * graph provider. It then sets the graph with nested arguments read from saved state, and
 * navigates to a stored start route and a start destination id when these are present.
 * setNavigator hands the fragment's command handler to the shared navigator holder; the fragment
 * calls createGraph first and then setNavigator.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.core.di.feature.FeatureNavGraphProvider
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommands
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter

internal class BottomSheetNavViewModel(
    router: BottomSheetRouter,
    storeConfig: IntentScopes,
    private val savedStateHandle: SavedStateHandle,
    private val navigatorHolder: NavigatorHolder<BottomSheetCommands>,
    private val destinations: Map<@JvmSuppressWildcards Class<out FeatureNavigator>, @JvmSuppressWildcards FeatureNavigator>,
    private val featureNavigationProvider: Set<@JvmSuppressWildcards FeatureNavGraphProvider>,
) : MviViewModel<BottomSheetStub, BottomSheetStub>(
    BottomSheetStub(),
    storeConfig,
    router
) {
    /**
     * Passes the nested arguments to the root nav graph and navigates explicitly
     * to the start route or destination, if one is given.
     */
    internal fun createGraph(navController: NavController) {
        // Feature graphs are added before setGraph, so the routes and ids they contain can be
        // reached by the navigations below.
        val graph = navController.navInflater.inflate(R.xml.ypay_bottom_sheet_container_graph)
        destinations.forEach { (_, featureNavigator) ->
            graph.addDestination(featureNavigator.provideFeaturesGraph(navController))
        }
        featureNavigationProvider.forEach { featureNavGraphProvider ->
            graph.addDestination(featureNavGraphProvider.provideFeatureNavGraph(navController))
        }
        navController.setGraph(graph, getNestedArgs())

        val startRoute = getStartRoute()
        if (startRoute != null) {
            val route = Uri.parse(startRoute)
            // The inclusive popUpTo removes the graph's start destination from the back stack, so
            // the started screen replaces it rather than sitting above it.
            navController.navigate(route, buildPopUpToOptions(navController))
        }
        // This is checked separately from the route, so if both keys are set, this id is navigated
        // to after the route.
        getStartDestinationId()?.let {
            navController.navigate(it, null, buildPopUpToOptions(navController))
        }
        // The nested arguments are also copied, one key at a time, into the savedStateHandle of
        // whichever entry is now on top, so that screen can read them. With no stored bundle there
        // is nothing to copy.
        navController.currentBackStackEntry?.savedStateHandle?.run {
            val nestedArgs = getNestedArgs()
            nestedArgs.keySet().forEach { key ->
                set(key, nestedArgs.get(key))
            }
        }
    }

    private fun buildPopUpToOptions(navController: NavController): NavOptions {
        return NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, true, false).build()
    }

    /**
     * A missing key yields an empty Bundle, so setGraph and the copy loop run with no arguments
     * rather than with null.
     */
    private fun getNestedArgs(): Bundle {
        return savedStateHandle.get<Bundle>(NEST_ARGS_SAVE_STATE_KEY) ?: Bundle()
    }

    private fun getStartRoute(): String? {
        return savedStateHandle.get<String?>(START_ROUTE)
    }

    private fun getStartDestinationId(): Int? {
        return savedStateHandle.get<Int?>(START_DESTINATION_ID)
    }

    internal fun setNavigator(bottomSheetNavigator: BottomSheetCommands) {
        navigatorHolder.setNavigator(bottomSheetNavigator)
    }

    /**
     * It is a SavedStateFactory, so the fragment's factory passes it the saved state handle when
     * creating the view model.
     */
    internal interface Factory : ViewModelCreator.SavedStateFactory

    companion object {
        const val START_ROUTE = "start_route"
        const val START_DESTINATION_ID = "start_destination_id"
        const val NEST_ARGS_SAVE_STATE_KEY = "nested_args_key"
    }
}
