/*
 * Checks base's navigation XML and view-binding layouts without running any screen. Each graph is
 * inflated into a throwaway NavHostController and then queried with deep links and action ids.
 * Each layout is inflated and bound to its generated binding. The routes and screen keys are the
 * ones the SDK's routers pass, so a renamed destination, route or id in the resources fails here
 * and not at navigation time. Nothing is navigated, so no fragment is ever created.
 */
package com.yandex.pay.base

import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.yandex.pay.base.databinding.YpayFragmentAddcardBinding
import com.yandex.pay.base.databinding.YpayFragmentCardListBinding
import com.yandex.pay.base.databinding.YpayFragmentEditBillingContactBinding
import com.yandex.pay.base.presentation.navigation.screen.AddCardConfirm3dsScreen
import com.yandex.pay.base.presentation.navigation.screen.AddCardLoadingScreen
import com.yandex.pay.base.presentation.navigation.screen.BackendFeedbackScreen
import com.yandex.pay.base.presentation.navigation.screen.EditContactScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Base's navigation graphs and screen layouts as the SDK's routers and fragments use them. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensResTest {
    /**
     * One resumed FragmentActivity supplies the context and fragment manager for every graph and
     * inflater in the class.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Each call builds a fresh controller, so no graph state carries over between lookups. The
     * fragment and dialog navigators are registered before inflation because NavInflater rejects a
     * destination type that has no navigator.
     */
    private fun graph(id: Int): NavGraph {
        val nav = NavHostController(activity)
        nav.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        nav.navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return nav.navInflater.inflate(id)
    }

    /**
     * matchDeepLink returns the best-matching destination with its parsed arguments, or null when
     * no deep link in the graph matches the URI, which makes the assertion above fail and not
     * throw.
     */
    private fun NavGraph.target(route: String) = matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(route)).build())

    @Test
    fun featureRoutesOpenTheirScreensAndLocalScreenKeysAreGlobalActions() {
        // route (Feature*Impl.startRoute) -> graph, its id, the screen it opens
        listOf(
            Triple("yandex-pay://add/card", NavGraphIds.ypay_add_card_graph, ViewIds.ypay_addcardfragment),
            Triple("yandex-pay://billing/contact", NavGraphIds.ypay_billing_contacts_grpah, ViewIds.ypay_billingcontactlistfragment),
            Triple("yandex-pay://billing/contact/create", NavGraphIds.ypay_billing_contacts_grpah, ViewIds.ypay_createcontactfragment),
            Triple("yandex-pay://bottomsheet/nav", NavGraphIds.ypay_bottomsheet_nav_graph, ViewIds.ypay_bottomsheet_nav_fragment),
            Triple("yandex-pay://card/experiment/return/{}", NavGraphIds.ypay_card_binding_return_graph, ViewIds.ypay_cardinputreturnvariantfragment),
            Triple("yandex-pay://card/list", NavGraphIds.ypay_card_list_graph, ViewIds.ypay_cardlistfragment),
            Triple("yandex-pay://cart", NavGraphIds.ypay_cart_graph, ViewIds.ypay_cartfragment),
            Triple("yandex-pay://cashback", NavGraphIds.ypay_cashback_graph, ViewIds.ypay_cashbackinfofragment),
            Triple("yandex-pay://error", NavGraphIds.ypay_error_graph, ViewIds.ypay_error_fragment),
            Triple("yandex-pay://split/info", NavGraphIds.ypay_split_info_graph, ViewIds.ypay_splitinfofragment),
            Triple("yandex-pay://usersettings", NavGraphIds.ypay_user_settings_graph, ViewIds.ypay_usersettingsfragment),
        ).forEach { (route, graphId, screen) ->
            assertEquals(route, screen, graph(graphId).target(route)?.destination?.id)
        }
        // A graph's own id, under ViewIds, is separate from its resource id under NavGraphIds:
        // inflating NavGraphIds.ypay_add_card_graph yields a graph whose id is
        // ViewIds.add_card_graph.
        assertEquals(ViewIds.add_card_graph, graph(NavGraphIds.ypay_add_card_graph).id)
        assertEquals(ViewIds.ypay_split_info_graph, graph(NavGraphIds.ypay_split_info_graph).id)
        assertEquals(ViewIds.card_binding_continuous_graph, graph(NavGraphIds.ypay_card_binding_continuous_graph).id)

        // The external link screen gets its url from the route's query.
        val link = graph(NavGraphIds.ypay_external_link_graph).target("yandex-pay://external/link?url=https://shop.example/terms")!!
        assertEquals(ViewIds.ypay_externallinkfragment, link.destination.id)
        assertEquals("https://shop.example/terms", link.matchingArgs?.getString("url"))

        // navToLocal(screen) navigates by the screen key: a global action of the add-card graph.
        val addCard = graph(NavGraphIds.ypay_add_card_graph)
        // Each screen key is an action id on the graph itself, so getAction finds it without any
        // current destination; a missing action gives null, and the comparison fails.
        mapOf(
            AddCardLoadingScreen.INSTANCE.screenKey to ViewIds.ypay_addcardloadingfragment,
            AddCardConfirm3dsScreen.INSTANCE.screenKey to ViewIds.ypay_addcardconfirm3dsfragment,
            BackendFeedbackScreen.INSTANCE.screenKey to ViewIds.ypay_backendfeedbackfragment,
        ).forEach { (key, screen) -> assertEquals(screen, addCard.getAction(key)?.destinationId) }
        // The contacts graph holds its edit screen as a global action in the same way.
        assertEquals(ViewIds.ypay_editcontactfragment,
            graph(NavGraphIds.ypay_billing_contacts_grpah).getAction(EditContactScreen.INSTANCE.screenKey)?.destinationId)
    }

    @Test
    fun screenLayoutsBindWithTheirViews() {
        // The parent gives inflation layout params to resolve against, while attachToRoot false
        // keeps each inflated view out of it.
        val parent = FrameLayout(activity)
        val inflater = LayoutInflater.from(activity)
        // bind throws if a view the binding requires is missing, so binding alone checks the ids,
        // and the asserts also reach a nested input and a list.
        val addCard = YpayFragmentAddcardBinding.bind(inflater.inflate(LayoutIds.ypay_fragment_addcard, parent, false))
        assertNotNull(addCard.cardInputView.cardNumberInput)
        assertNotNull(YpayFragmentCardListBinding.bind(inflater.inflate(LayoutIds.ypay_fragment_card_list, parent, false)).cardsList)
        assertNotNull(YpayFragmentEditBillingContactBinding.bind(
            inflater.inflate(LayoutIds.ypay_fragment_edit_billing_contact, parent, false)).phoneField)
    }
}
