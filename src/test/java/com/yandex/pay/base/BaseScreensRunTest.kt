/*
 * Runs base's screens end to end inside YPayActivity on Robolectric's paused main looper, against
 * the test backend. open() registers an order, launches the activity through the contract, waits
 * for the signed-out onboarding and signs in through the activity component. Each test then drives
 * the component's fullscreen router as the SDK's screens do, and finds, taps and types into real
 * views. settle() is the one clock: every wait helper loops on it until a view, page or list
 * appears, then fails with a message. signOut() undoes the sign-in after each test that got that
 * far.
 */
package com.yandex.pay.base

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.navigation.screen.EditContactScreen
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.yandex.pay.ConfigEnvironment
import com.yandex.pay.MerchantData2
import com.yandex.pay.MerchantId2
import com.yandex.pay.MerchantName2
import com.yandex.pay.MerchantUrl2
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContract
import backend.PayBackend
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YandexPay
import com.yandex.pay.assertScreenUsable
import com.yandex.pay.setNetwork
import com.yandex.pay.submitPage
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.navigation.api.AddressScreenApi
import com.yandex.pay.base.presentation.navigation.api.ContactsScreenApi
import com.yandex.pay.base.presentation.navigation.api.HistoryScreenApi
import com.yandex.pay.base.presentation.navigation.api.OnPayScreenApi
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi
import com.yandex.pay.core.analytics.api.Environment
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.main.YPayActivity
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * base's screens in the SDK's activity, opened as the SDK's screens open them (through the activity's routers, with
 * the routes and arguments they pass), each screen's action done and its result on screen.
 */
@RunWith(RobolectricTestRunner::class)
class BaseScreensRunTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Both are set by open(), which every test calls first; signOut checks component before it
     * uses it.
     */
    private lateinit var controller: ActivityController<YPayActivity>
    private lateinit var component: ActivityComponent

    /** The SDK's activity for a payment URL, as the plugin's contract opens it: the onboarding, then the user signs in. */
    private fun open() {
        // The test backend is started before the order is registered and before the activity can
        // send any request.
        Backend.start()
        // Signed out: the SDK keeps the token in its first context's preferences, shared by every session.
        BaseDepsProvider.getBaseDeps(context, Environment.values()[0]).context
            .getSharedPreferences("YandexPay_SANDBOX", 0).edit().clear().commit()
        val config = YPayConfig(
            MerchantData2(MerchantId2("merchant-1"), MerchantName2("Shop"), MerchantUrl2("https://shop.example")),
            ConfigEnvironment.SANDBOX,
        )
        // An explicit PaymentSessionKey stores this session under its own key.
        val session = YandexPay.getYandexPaymentSession(context, config, PaymentSessionKey("screens"))
        // The URL registered here is the one the intent below asks to pay.
        PayBackend.registerOrder("https://shop.example/pay/7", "1000.00")
        // The context's network is connected before the activity starts reading it.
        setNetwork(context)
        val intent = YPayContract().createIntent(
            context, YPayContractParams(session, PaymentData.PaymentUrlFlowData("https://shop.example/pay/7")),
        )!!
        // setup() runs create, start, post-create, resume and visible, so the activity's first
        // screen is already on its way when it returns.
        controller = Robolectric.buildActivity(YPayActivity::class.java, intent).setup()
        // Signed out, the splash leads to the onboarding, and its login button shows that startup
        // has finished.
        find("ypay_login_button")
        titled()
        component = controller.get().component
        // authorize runs off the test thread, so this thread can keep pumping the paused main
        // looper; a runBlocking here would leave any main-thread work the sign-in waits on unrun.
        val signIn = CompletableFuture.supplyAsync { runBlocking { component.authFacade.authorize(OAuthToken("token-screens")) } }
        // Pumping while waiting lets the sign-in's main-thread work, and the screens it updates,
        // run.
        while (!signIn.isDone) settle()
    }

    @After
    fun signOut() {
        // A test that failed before open() reached the component has nothing to sign out.
        if (!::component.isInitialized) return
        // Logging out the same way means the next test's open() starts from a signed-out SDK.
        val done = CompletableFuture.supplyAsync { runBlocking { component.authFacade.logout() } }
        while (!done.isDone) settle()
    }

    /** Runs the frames due in the next moment (lists lay out their rows), then what they posted. */
    private fun settle() {
        // The real sleep lets backend and coroutine threads progress. idleFor then moves the
        // paused looper's clock by 100 ms and runs every task and frame callback due by then.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Depth-first, each parent before its children, with the root itself included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shown(target: String): View? {
        // getIdentifier gives 0 for a name that is not an id, so a target like a button label
        // matches by its text alone.
        val id = context.resources.getIdentifier(target, "id", context.packageName)
        // isShown holds only when the view and all its ancestors are visible and it is attached,
        // so views of hidden screens are skipped.
        return views(controller.get().window.decorView)
            .firstOrNull { it.isShown && ((it is TextView && it.text.toString() == target) || (id != 0 && it.id == id)) }
    }

    /** The view with that id or text once it is on screen. */
    private fun find(target: String): View {
        // Up to 300 settles, about 30 s of looper time and 6 s of real sleep, before it fails with
        // the target's name.
        repeat(300) { shown(target)?.let { return it }; settle() }
        error("no view '$target' on screen")
    }

    private fun text(id: String) = (find(id) as TextView).text.toString()

    /**
     * withButton goes through to assertScreenUsable; screens that have no main button pass false.
     */
    private fun titled(withButton: Boolean = true) = assertScreenUsable(controller.get().window.decorView, withButton = withButton)

    /** The URL a web view on screen has loaded, once one has loaded a page that [matches]. */
    private fun loadedPage(matches: (String) -> Boolean): String {
        // 150 rounds, about 15 s of looper time; the first loaded URL that matches, on any WebView
        // on screen, is returned.
        repeat(150) {
            views(controller.get().window.decorView).filterIsInstance<android.webkit.WebView>()
                .mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull(matches)?.let { return it }
            settle()
        }
        error("no such page loaded")
    }

    /** A tap, as a touch: on the view or the nearest clickable view holding it. */
    private fun tap(target: String) {
        var view = find(target)
        // A text match usually lands on a TextView inside a button or row, so the click goes to
        // its first clickable ancestor, or to the root view if none is clickable.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun type(target: String, text: String) {
        // The target may be a layout around the field, so the first EditText under it is the one
        // typed into.
        val field = views(find(target)).filterIsInstance<EditText>().first()
        field.requestFocus()
        // Each character replaces the current selection, one at a time, as a keystroke would, so
        // formatters and watchers see every edit. A selection bound is -1 when there is no cursor,
        // hence the clamp to 0. Typing 1230 into the expiry field makes four separate edits.
        text.forEach { field.text.replace(field.selectionStart.coerceAtLeast(0), field.selectionEnd.coerceAtLeast(0), it.toString()) }
        settle()
    }

    /** The list once it shows all its rows ([rows] of them, if given). */
    private fun list(id: String, rows: Int? = null): RecyclerView {
        val list = find(id) as RecyclerView
        repeat(150) {
            settle()
            val count = list.adapter?.itemCount ?: 0
            // Done only when the adapter has rows, their count equals rows if given, and every row
            // is laid out as a child; that last condition holds only if all rows fit on screen.
            if (count > 0 && (rows == null || count == rows) && list.childCount == count) return list
        }
        error("$id: ${list.adapter?.itemCount} rows, ${list.childCount} shown, not $rows")
    }

    @Test
    fun `cash-back info opens from the payment sheet and its button closes it`() {
        open()
        // navToFlow with AddressScreenApi is the call that brings up the cash-back info here.
        component.fullscreenRouter.navToFlow(AddressScreenApi::class.java)
        find("ypay_cashback_recycler_view")
        titled()
        tap("ypay_cashback_main_button")
        // A few more settles let the close finish; after that the button must be gone from the
        // screen.
        repeat(5) { settle() }
        assertEquals(null, shown("ypay_cashback_main_button"))
    }

    @Test
    fun `user settings lists the account, and no billing contact for an order that asks for none`() {
        open()
        component.fullscreenRouter.navToFlow(HistoryScreenApi::class.java)
        // Exactly one row, the account, because this order asks for no billing contact.
        list("ypay_settings_list", 1)
        titled(withButton = false)
        // The row title is found by its id and must show the account string.
        assertEquals("User settings account title", text("ypay_item_title"))
    }

    @Test
    fun `the billing contact list's add row opens the contact form`() {
        open()
        component.fullscreenRouter.navToFlow(OnPayScreenApi::class.java)
        list("ypay_contact_list")
        titled()
        // tap() climbs from the add icon to its clickable row.
        tap("ypay_add_icon")
        // A view with the id email appears only once the contact form is on screen.
        find("email")
        titled()
    }

    @Test
    fun `a contact's edit form shows the contact the list hands it`() {
        open()
        component.fullscreenRouter.navToFlow(OnPayScreenApi::class.java)
        list("ypay_contact_list")
        // As the list's edit button does (ContactListViewModel.onEditContactClick).
        val contact = ContactArgument("contact-x", "pay", "Ann", "Lee", "ann@mail.example", "+79991234567")
        // The contact goes in under contact_arg, the key the edit screen reads its argument from.
        component.fullscreenRouter.navToLocal(EditContactScreen.screenKey, bundleOf("contact_arg" to contact), null)
        // The form fills its email field from that argument.
        assertEquals("ann@mail.example", views(find("email")).filterIsInstance<EditText>().first().text.toString())
        titled()
    }

    @Test
    fun `card input, return variant - the splash's summary, no NFC entry without NFC, a failed binding's feedback retries to card input`() {
        open()
        // The summary goes in serialized to JSON, under the summary argument of the new root flow.
        val summary = SummaryState("Shop", "1000.00", CurrencyCode.RUB, true, 1)
        component.fullscreenRouter.newRootChainFlow(ContactsScreenApi::class.java, mapOf("summary" to Json.encodeToString(summary)), null)
        // The amount 1000.00 with RUB is shown as RUB1,000, and a count of 1 as 1 Products.
        assertEquals(listOf("Shop", "RUB1,000", "1 Products"), listOf(text("ypay_title_merchant"), text("ypay_total"), text("ypay_title_count_products")))
        // The test device has no NFC, so the NFC entry must not be shown.
        assertFalse(shown("ypay_nfc_icon") != null)
        assertTrue("the number field has the focus", find("ypay_pan_input_text").isFocused)
        type("ypay_card_number_input", "4111111111111111")
        type("ypay_card_expiration_date_input", "1230")
        type("ypay_card_cvv_input", "123")
        titled()
        // The pay button is found by its text.
        tap("Addcard confirm card and pay")
        // The binding's page, whose URL contains /3ds/, is submitted in the web view, and with
        // this backend that leads to the failed-binding feedback below.
        submitPage(loadedPage { "/3ds/" in it }, "confirm")
        find("ypay_unknown_error_info")
        titled()
        // The feedback's button retries, and the card input's pay button appearing again shows
        // that the screen went back there.
        tap("ypay_button")
        find("Addcard confirm card and pay")
    }

    @Test
    fun `the external link opens the page its caller appends to the route`() {
        open()
        // The URL is appended to the flow's route, and the web view must load exactly that URL.
        component.fullscreenRouter.navToFlow(OrderScreenApi::class.java, "https://shop.example/terms")
        loadedPage { it == "https://shop.example/terms" }
        titled(withButton = false)
    }
}
