/*
 * Exercises the MVI store, FullscreenRouter2 with a FullscreenNavigatorBase, BottomSheetFlowRouter
 * with a BottomSheetCommandHandler, and scopedComponent under Robolectric. Work posted to the main
 * looper runs when a test idles it, and awaitUntil alternates idling with short sleeps for work
 * finishing on other threads. The router tests issue commands before any navigator exists, assert
 * that nothing moved, then attach one and check that the queued commands replay against a
 * NavHostController from navController(). The component test checks that scopedComponent reuses
 * one instance per ViewModelStore until the store is cleared.
 */
package com.yandex.pay.core

import android.content.Context
import android.os.Looper
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.AppNavigator
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.NavigationContainerIds
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommandHandler
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorSettings
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorBase
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The MVI store, the fullscreen router and navigator, and the component holder, as the SDK's screens use them. */
@RunWith(RobolectricTestRunner::class)
class CoreMviNavigationTest {
    private val dispatchers = DefaultCoroutineDispatchers()
    /**
     * The same scope provider is passed to the routers and to every store config.
     */
    private val scopes = DefaultCoroutineScopeProvider(dispatchers)

    /**
     * Up to 300 rounds, each idling the main looper, checking the condition and sleeping 10 ms, so
     * a condition gets roughly 3 s before the test fails.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /**
     * Int state starting at 0, String side effects; the router is passed on but not used by add.
     */
    private class CounterViewModel(config: DefaultStoreConfig, router: AppNavigator) :
        MviViewModel<Int, String>(0, config, router) {
        /**
         * Adds amount to the state and posts a side effect only for negative amounts: from 5,
         * add(-2) gives 3 and "negative: -2".
         */
        fun add(amount: Int) = intent {
            reducer { state + amount }
            if (amount < 0) sideEffect("negative: $amount")
        }
    }

    private class Owner : LifecycleOwner {
        /**
         * Already RESUMED when observe receives it, so lifecycle state does not hold back
         * delivery.
         */
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Parcelize
    private object Cancelled : Parcelable

    @Parcelize
    private object Picked : BottomSheetResult {
        /**
         * Gives the readable text that the bottom-sheet callback puts into its recorded event,
         * "result Picked".
         */
        override fun toString() = "Picked"
    }

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private object CardFlow : FeatureNavigator {
        /**
         * Matches the "card" destination's deep link, so navigating to this flow lands on "card".
         */
        override val startRoute = "ypay://card"
        override fun provideFeaturesGraph(navController: NavController): NavGraph = navController.graph
    }

    private object OtherFlow : FeatureNavigator {
        /**
         * This route matches no destination, and OtherFlow is left out of every router's map.
         */
        override val startRoute = "ypay://other"
        override fun provideFeaturesGraph(navController: NavController): NavGraph = navController.graph
    }

    private fun navController(): NavHostController {
        val context: Context = RuntimeEnvironment.getApplication()
        val navController = NavHostController(context).apply { setViewModelStore(ViewModelStore()) }
        navController.navigatorProvider.addNavigator("screen", ScreenNavigator())
        val screens = navController.navigatorProvider.getNavigator<ScreenNavigator>("screen")
        navController.graph = navController.createGraph(startDestination = "start") {
            destination(NavDestinationBuilder(screens, "start"))
            destination(NavDestinationBuilder(screens, "card").apply { deepLink("ypay://card") })
            destination(NavDestinationBuilder(screens, "details"))
        }
        return navController
    }

    @Test
    fun `intents reduce the state and post side effects to the observer`() {
        // The empty flow map is enough here, since the router only completes the view model's
        // construction.
        val router = FullscreenRouter2(scopes, emptyMap())
        val viewModel = CounterViewModel(DefaultStoreConfig(scopes, dispatchers), router)
        val states = mutableListOf<Int>()
        val effects = mutableListOf<String>()
        viewModel.observe(Owner(), onState = { states += it }, onSideEffect = { effects += it })
        viewModel.add(5)
        awaitUntil { states.lastOrNull() == 5 }
        viewModel.add(-2)
        // The state and the side effect may arrive in separate passes, so the wait covers both.
        awaitUntil { effects.isNotEmpty() && states.last() == 3 }
        // Exactly one side effect is expected, since add(5) posts none.
        assertEquals(listOf("negative: -2"), effects)
    }

    @Test
    fun `the router queues commands until a navigator attaches, which drives the NavController by deep link and id`() {
        val navController = navController()
        val finished = mutableListOf<Parcelable>()
        // finish records results instead of closing anything; getCancelResult supplies Cancelled,
        // which the final back press should deliver.
        val navigator = object : FullscreenNavigatorBase(FullscreenNavigatorSettings({ null }, navController)) {
            override fun finish(result: Parcelable) {
                finished += result
            }

            override fun getCancelResult(): Parcelable = Cancelled
        }
        // Only CardFlow is registered, so OtherFlow's command finds no navigator entry.
        val router = FullscreenRouter2(scopes, mapOf(CardFlow::class.java to CardFlow))
        fun current() = navController.currentDestination?.route

        // With no navigator attached both commands are held back, so even after idling the
        // controller stays at "start".
        router.navToFlow(CardFlow::class.java)
        router.navToFlow(OtherFlow::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("start", current())

        // The assertion follows without idling, so attaching replays the queue at once; the test
        // expects "card" afterwards, so the OtherFlow command leaves the destination unchanged.
        router.setNavigator(navigator)
        assertEquals("card", current())
        router.navToLocal(navController.graph.findNode("details")!!.id)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("details", current())
        // Pops back to "card", then goBack leaves "card" for "start" without finishing the flow.
        router.backToScreen(navController.graph.findNode("card")!!.id)
        router.goBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("start", current())
        assertEquals(emptyList<Parcelable>(), finished)
        // Going back from the start destination no longer navigates; it finishes with the cancel
        // result.
        router.goBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Parcelable>(Cancelled), finished)
    }

    @Test
    fun `the bottom sheet router queues a flow with its arguments, a result and the dismissal, then hands the result over before closing`() {
        // BottomSheetDialogFragment needs a Material theme; the sheet is shown and idled so that
        // it is added before the handler sees it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val sheet = BottomSheetDialogFragment()
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        val navController = navController()
        val events = mutableListOf<String>()
        val handler = BottomSheetCommandHandler(
            BottomSheetNavigatorSettings(NavigationContainerIds.ypay_bottomsheet_container, navController, { sheet }) {
                events += "result $it, sheet shown: ${sheet.isAdded}"
            }
        )
        val router = BottomSheetFlowRouter(scopes, mapOf(CardFlow::class.java to CardFlow))

        // The flow with its arguments and the close-with-result are queued together; nothing
        // reaches the callback before a navigator attaches.
        router.navToFlow(CardFlow::class.java, args = mapOf("card" to "card-1".toNavArg()))
        router.closeBottomSheetWithResult(Picked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)

        router.setNavigator(handler)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("card", navController.currentDestination?.route)
        // The argument reaches the "card" entry's saved state under its key "card".
        assertEquals("card-1", navController.currentBackStackEntry?.savedStateHandle?.get<String>("card"))
        // The result is delivered while the sheet is still shown, and only afterwards is the sheet
        // removed.
        assertEquals(listOf("result Picked, sheet shown: true"), events)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun `a scoped component lives in the owner's view model store and is made again after the store is cleared`() {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        var made = 0
        // Both delegates are bound to one owner, so the second reuses the first instance and the
        // factory runs once.
        val first by owner.scopedComponent { Any().also { made++ } }
        val again by owner.scopedComponent { Any().also { made++ } }
        assertSame(first, again)
        assertEquals(1, made)

        // Clearing the store drops the component, so the next delegate builds a new one and made
        // reaches 2.
        owner.viewModelStore.clear()
        val afterClear by owner.scopedComponent { Any().also { made++ } }
        assertNotSame(first, afterClear)
        assertEquals(2, made)
    }
}
