/*
 * Builds base's activity-level view models by hand through their generated factories and Dagger
 * components, with the kinds of providers the SDK's activity component supplies, and checks them
 * without starting the SDK. Each test owns its dispatchers, scope provider and FullscreenRouter2.
 * Where navigation matters, the router is given a FullscreenCommands navigator that only records
 * what it applies. The work runs on coroutines and the paused main looper, so each check first
 * idles the looper, and the poll loops repeat this until the expected state or command appears or
 * they give up.
 */
package com.yandex.pay.base

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.data.repositories.contacts.ContactsDefaultRepository
import com.yandex.pay.base.data.repositories.order.DefaultOrderRepository
import com.yandex.pay.base.presentation.features.auth.AuthListener
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsState
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.pay.base.presentation.features.usersettings.di.DaggerUserSettingsComponent
import com.yandex.pay.base.presentation.navigation.api.OnPayScreenApi
import com.yandex.pay.base.presentation.navigation.data.BillingContactsFeatureImpl
import com.yandex.pay.core.auth.model.AuthStateKind
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import kotlinx.coroutines.flow.flowOf
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarObserver
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarStateFactory
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarStateProviderFactory
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkState
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel
import com.yandex.pay.base.presentation.features.externallink.di.DaggerExternalLinkComponent
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommands
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import com.yandex.pay.testMetrica
import com.yandex.pay.setNetwork

/** Base's activity-level parts, set up as the SDK's activity sets them up. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    @Test
    fun `the activity shows the no-network snackbar while the network is lost and drops it when it is back, not while another network is up`() {
        // The activity is only created, so its theme and content view can be set before it starts
        // and resumes.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        // Material snackbar views need a MaterialComponents theme and fail to inflate without one.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The active network set up here is the one whose loss is reported below.
        setNetwork(activity)
        // The shadow holds the network callbacks the monitor registered, so the test can call them
        // directly.
        val shadowConnectivity = Shadow.extract<ShadowConnectivityManager>(connectivity)
        // The view model as the activity component builds it: its generated factory over the
        // connectivity monitor, which is both the listener and the connection.
        val dispatchers = DefaultCoroutineDispatchers()
        val scopes = DefaultCoroutineScopeProvider(dispatchers)
        val monitor = NetworkConnectivityMonitor(activity)
        // The factory's provider yields a factory whose create() builds the view model, and the
        // cast fails if it builds another type.
        val viewModel: NetworkSnackBarViewModel = NetworkSnackBarStateProviderFactory.create(
            NetworkSnackBarStateFactory.create(
                Provider { DefaultStoreConfig(scopes, dispatchers) }, Provider { FullscreenRouter2(scopes, emptyMap()) },
                Provider { monitor }, Provider { monitor },
            )
        ).get().create() as NetworkSnackBarViewModel
        val binding = YpayActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // The observer is added before start and resume so it receives those lifecycle events and
        // ties the snackbar to the view model.
        activity.lifecycle.addObserver(NetworkSnackBarObserver(activity, binding, viewModel))
        controller.start().resume().visible()
        // Each idle runs one second of looper time, so state changes have reached the views before
        // they are checked.
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun snackbarTitle() = binding.root.findViewById<TextView>(ViewIds.ypay_snackbar_title)
        idle()
        // findViewById returns null while no snackbar is attached under the binding's root.
        assertNull("no snackbar before the first network callback", snackbarTitle())

        // The device loses its network, then gets it back.
        val network = connectivity.activeNetwork!!
        // Every registered callback hears the loss, as each registrant would from the platform.
        shadowConnectivity.networkCallbacks.forEach { it.onLost(network) }
        idle()
        // The snackbar shows the network error string from core strings.
        assertEquals(activity.getString(com.yandex.pay.core.strings.R.string.ypay_payment_error_network), snackbarTitle()?.text)
        assertEquals(View.VISIBLE, snackbarTitle()!!.visibility)

        // The same network becoming available again is what dismisses it.
        shadowConnectivity.networkCallbacks.forEach { it.onAvailable(network) }
        idle()
        assertNull("the snackbar is dismissed once the network is back", snackbarTitle())

        // A second network comes up, then the first is lost: the device is still online.
        val second = ShadowNetwork.newInstance(1234)
        shadowConnectivity.networkCallbacks.forEach { it.onAvailable(second) }
        // Losing the first network while the second is available must not bring the snackbar back,
        // so the monitor has to count the second network as still up.
        shadowConnectivity.networkCallbacks.forEach { it.onLost(network) }
        idle()
        assertNull("no snackbar while another network is up", snackbarTitle())
    }

    /** The external link screen's view model from its component, over the web view provider; the router's commands are kept. */
    private fun externalLink(url: String?): Pair<ExternalLinkViewModel, List<FullscreenCommand>> {
        val dispatchers = DefaultCoroutineDispatchers()
        val scopes = DefaultCoroutineScopeProvider(dispatchers)
        val commands = mutableListOf<FullscreenCommand>()
        val router = FullscreenRouter2(scopes, emptyMap())
        // The recording navigator stands in for the activity's, so GoBack and other commands land
        // in commands instead of moving fragments.
        router.setNavigator(object : FullscreenCommands {
            override fun applyCommands(list: List<FullscreenCommand>) {
                commands += list
            }
        })
        // The component gets a store config, the recording router and a web view provider.
        val component = DaggerExternalLinkComponent.factory(
            Provider { DefaultStoreConfig(scopes, dispatchers) }, Provider { router }, Provider { WebViewFacadeProviderImpl(false) },
        ).create()
        // Without a URL the handle is empty, as for a screen opened with no url argument.
        val handle = SavedStateHandle(if (url == null) emptyMap() else mapOf(ExternalLinkViewModel.URL_PARAM to url))
        val viewModel = component.viewModelFactory.create(handle) as ExternalLinkViewModel
        // Polls up to 100 times, 10 ms apart, until the view model has issued a command or left
        // Idle. On timeout it still returns, so the asserts report what state was reached.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (commands.isNotEmpty() || viewModel.store.stateFlow.value != ExternalLinkState.ExternalLinkStateIdle) return viewModel to commands
            Thread.sleep(10)
        }
        return viewModel to commands
    }

    @Test
    fun `the external link screen loads the url it is opened with, and closes when it has none`() {
        // A URL with a query string is loaded unchanged, and nothing is navigated.
        val (viewModel, commands) = externalLink("https://legal.example/points/?lang=ru")
        val state = viewModel.store.stateFlow.value
        assertTrue(state is ExternalLinkState.ExternalLinkStateLoaded)
        assertEquals("https://legal.example/points/?lang=ru", (state as ExternalLinkState.ExternalLinkStateLoaded).url)
        assertTrue(commands.isEmpty())

        val (noUrl, backCommands) = externalLink(null)
        assertEquals(ExternalLinkState.ExternalLinkStateIdle, noUrl.store.stateFlow.value)
        // With no URL the state stays Idle and the router receives a single GoBack.
        assertEquals(listOf(FullscreenCommand.GoBack), backCommands)
    }

    @Test
    fun `user settings lists the billing contact and the account, the contact opens the contacts flow and the account signs in`() {
        val dispatchers = DefaultCoroutineDispatchers()
        val scopes = DefaultCoroutineScopeProvider(dispatchers)
        val commands = mutableListOf<FullscreenCommand>()
        // Only OnPayScreenApi is mapped, to the billing contacts feature, so the contact row's
        // navigation has a feature to resolve.
        val router = FullscreenRouter2(scopes, mapOf(OnPayScreenApi::class.java to BillingContactsFeatureImpl()))
        router.setNavigator(object : FullscreenCommands {
            override fun applyCommands(list: List<FullscreenCommand>) {
                commands += list
            }
        })
        // The order requires an email billing field, and that is what puts a billing contact row
        // into the settings list.
        val order = DefaultOrderRepository().apply { reduce { RequiredFields(billingFields = listOf(ContactType.EMAIL)) } }
        // Billing contacts are read through the state-flow use case over a default contacts
        // repository.
        val billing = GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, ContactsDefaultRepository()))
        val metrica = testMetrica()
        // The sign-in SDK signs the user in.
        val auth = object : AuthFeatureApi {
            override fun startAuth() = flowOf<AuthStateKind>(AuthStateKind.Authorized)
        }
        // Counts calls of the AuthListener the component is given.
        var logins = 0
        val viewModel = DaggerUserSettingsComponent.factory(
            Provider { router }, Provider { DefaultStoreConfig(scopes, dispatchers) },
            Provider { GetRequiredFieldsFlowUseCase(dispatchers, order) }, Provider { SelectedBillingContactUseCase(dispatchers, billing) },
            Provider { metrica }, Provider { auth }, Provider { AuthListener { logins++ } },
        ).create().userSettingsViewModel.create() as UserSettingsViewModel
        // Idles the looper and checks up to 300 times, 10 ms apart. On timeout it returns quietly,
        // so the next assert fails with its own message.
        fun awaitUntil(condition: () -> Boolean) {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(10)
            }
        }
        awaitUntil { viewModel.store.stateFlow.value is UserSettingsState.UserSettingsList }
        val items = (viewModel.store.stateFlow.value as UserSettingsState.UserSettingsList).items
        // The billing contact row comes first, then the account row.
        assertEquals(listOf("BILLING_CONTACT_ITEM", "ACCOUNT_ITEM"), items.map { (it as UserSettingsItem.UserSettingsItemData).itemId })

        viewModel.onListItemClick("BILLING_CONTACT_ITEM")
        awaitUntil { commands.isNotEmpty() }
        // The contact row opens the billing contacts graph by its route, the route
        // BaseScreensResTest maps to the contact list.
        assertEquals("yandex-pay://billing/contact", (commands.single() as FullscreenCommand.NavToGraph).rootLink)

        viewModel.onListItemClick("ACCOUNT_ITEM")
        awaitUntil { logins > 0 }
        // The fake sign-in emits Authorized once, and the listener must run exactly once for it.
        assertEquals(1, logins)
    }
}
