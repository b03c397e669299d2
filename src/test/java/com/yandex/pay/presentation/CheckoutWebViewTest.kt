/*
 * Drives the SDK's payment activity under Robolectric and then plays the checkout page's side of
 * the web message channel. Each test goes through open. It clears the stored token, builds a
 * session and cart intent, starts YPayActivity, clicks the onboarding's login button and answers
 * the auth SDK's sign-in with a token. openCheckout then waits for an https page and checks that
 * it carries the session id. pageLoaded fires onPageFinished so the screen makes its message
 * channel, pageSends posts wrapped JSON from the page's end, and result waits for the activity to
 * finish before parsing its result through the same contract that built the intent.
 */
package com.yandex.pay.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebMessage
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import backend.Backend
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.ConfigEnvironment
import com.yandex.pay.MerchantData2
import com.yandex.pay.MerchantId2
import com.yandex.pay.MerchantName2
import com.yandex.pay.MerchantUrl2
import com.yandex.pay.Metadata
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentCurrency
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContract
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.YandexPay
import com.yandex.pay.setNetwork
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.core.analytics.api.Environment
import com.yandex.pay.presentation.main.YPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The checkout web view as the SDK reaches it: a checkout cart makes MainViewModel open the sign-in onboarding for a
 * user not signed in, and the sign-in leads to the checkout page; the test plays the page over its message channel.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutWebViewTest {
    /**
     * The application context, which builds the session and intent; the SDK's own context is read
     * separately through sdkContext.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set only by open, so every helper that reads activity must run after open.
     */
    private lateinit var controller: ActivityController<YPayActivity>
    private val activity get() = controller.get()

    /**
     * The backend is started when the test instance is built, before any session is opened.
     */
    init {
        Backend.start()
    }

    /**
     * Each pass runs the main looper's pending tasks and then checks the condition, sleeping 10 ms
     * between passes so background threads can post work. Once 20000 ms pass with the condition
     * still false, it throws "not reached: what".
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "not reached: $what" }
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first with the parent before its children, recursing only into ViewGroups; a plain
     * view gives a one-item list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * A web view that has loaded nothing or a non-https URL is skipped, so this is null until the
     * checkout page is loaded.
     */
    private fun webView(): WebView? = views(activity.window.decorView).filterIsInstance<WebView>()
        .firstOrNull { shadowOf(it).lastLoadedUrl?.startsWith("https") == true }

    /**
     * The SDK's deps for the first Environment constant; their context owns the preferences that
     * signOut clears and is the one handed to setNetwork.
     */
    private val sdkContext get() = BaseDepsProvider.getBaseDeps(context, Environment.values()[0]).context

    /** The SDK keeps the token in its first context's preferences, read by every new session. */
    @After
    fun signOut() {
        // Every key in the file is removed, and commit writes synchronously, so the cleared state
        // holds before the next session reads it.
        sdkContext.getSharedPreferences("YandexPay_SANDBOX", 0).edit().clear().commit()
    }

    /** Opens the SDK's activity for a cart of [type] in a new session, and signs in through the onboarding with [token]. */
    private fun open(key: String, type: PaymentType, token: String): String {
        // The merchant id carries the key, and the first test looks for it in the page's sheet
        // parameter.
        val config = YPayConfig(
            MerchantData2(MerchantId2("merchant-$key"), MerchantName2("Shop"), MerchantUrl2("https://shop.example")),
            ConfigEnvironment.SANDBOX,
        )
        // Without this, a token left by an earlier open could skip the sign-in onboarding that the
        // next steps wait for.
        signOut()
        setNetwork(sdkContext)
        val session = YandexPay.getYandexPaymentSession(context, config, PaymentSessionKey(key))
        // The two prices add to 150.00 + 25.50 = 175.50, and the in-app test looks for "175" on
        // the payment screen.
        val cart = PaymentCart(listOf(Product("p1", "150.00", Quantity("1")), Product("p2", "25.50", Quantity("2"))))
        // A null intent fails the test here through the non-null assertion.
        val intent = YPayContract().createIntent(
            context, YPayContractParams(session, PaymentData.CartFlowData(cart, type, PaymentCurrency.RUB, Metadata("m-1"))),
        )!!
        // setup() takes the activity through create, start and resume, so its first screen can be
        // shown.
        controller = Robolectric.buildActivity(YPayActivity::class.java, intent).setup()
        // Clicking the login button starts the auth SDK's sign-in for a result, which signIn then
        // answers.
        activity.findViewById<View>(waitFor("ypay_login_button"))!!.performClick()
        signIn(token)
        // This id is compared with the msid query parameter of the checkout page.
        return session.sessionConfig.sessionId
    }

    /** The id of the view named [name], once it is on screen. */
    private fun waitFor(name: String): Int {
        // getIdentifier gives 0 for a name that is not in the resources.
        val id = context.resources.getIdentifier(name, "id", context.packageName)
        idleUntil(name) { activity.findViewById<View>(id) != null }
        return id
    }

    private fun openCheckout(key: String): WebView {
        val sessionId = open(key, PaymentType.Checkout, "token-$key")
        // The page is loaded only after the sign-in result is handled, so this polls instead of
        // checking once.
        idleUntil("the checkout page") { webView() != null }
        // The page's msid query parameter must equal the id that open returned.
        return webView()!!.also { assertEquals(sessionId, Uri.parse(shadowOf(it).lastLoadedUrl).getQueryParameter("msid")) }
    }

    /** The auth SDK's sign-in the SDK started answers with [token]. */
    private fun signIn(token: String) {
        // Peeking does not consume the entry, so the next line can still take it.
        idleUntil("the sign-in") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        // A started activity with any action other than login fails the test here.
        assertEquals(YandexAuthSdk.ACTION_LOGIN, started.intent.action)
        // Returns RESULT_OK with the token extra to the activity, as a finished sign-in would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, token))
    }

    /** The page finishes loading; returns the page's end of the message channel the screen then opens. */
    private fun pageLoaded(view: WebView): android.webkit.WebMessagePort {
        // Robolectric does not run the page's loading, so the test calls the web view client's
        // onPageFinished itself, with the last loaded URL.
        shadowOf(view).webViewClient.onPageFinished(view, shadowOf(view).lastLoadedUrl)
        idleUntil("the message channel") { shadowOf(view).createdPorts.isNotEmpty() }
        // The last pair is the newest channel; its second port is the page's end, on which
        // pageSends posts.
        return shadowOf(view).createdPorts.last()[1]
    }

    private fun pageSends(port: android.webkit.WebMessagePort, payload: String) {
        // Builds the envelope with payload, channel and sourceUrl fields; payload is pasted in
        // raw, so it must already be JSON.
        port.postMessage(WebMessage("""{"payload":$payload,"channel":"*","sourceUrl":"https://sandbox.pay.service.example"}"""))
    }

    private fun result(): YPayResult {
        // The result code and intent are read only after the activity is finishing.
        idleUntil("the activity's result") { activity.isFinishing }
        return YPayContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    @Test
    fun `a signed-in user's checkout page gets the session, merchant and cart in its URL and the token in its header, and its success gives the order`() {
        val view = openCheckout("checkout-success")
        val url = Uri.parse(shadowOf(view).lastLoadedUrl)
        // Only the host and path are compared, so query parameters don't affect this check.
        assertEquals("sandbox.pay.service.example/web/mobile/checkout", url.authority + url.path)
        // Only the count of digits in ymuid and the length of mcid are checked, not their values.
        assertEquals(listOf(19, 1), listOf(url.getQueryParameter("ymuid")!!.count(Char::isDigit), url.getQueryParameter("mcid")!!.length))
        // Each check below is a substring match on this parameter, so field order and spacing
        // don't matter.
        val sheet = url.getQueryParameter("__YP__")!!
        listOf("\"type\":\"payment\"", "\"merchantId\":\"merchant-checkout-success\"", "\"currencyCode\":\"RUB\"", "\"p2\"", "\"metadata\":\"m-1\"")
            .forEach { assertTrue(it, it in sheet) }
        // The token reaches the page as an OAuth Authorization header and is not put in the URL.
        assertEquals(mapOf("Authorization" to "OAuth token-checkout-success"), shadowOf(view).lastAdditionalHttpHeaders)

        val page = pageLoaded(view)
        pageSends(page, """{"type":"ready"}""")
        // A ready message alone must leave the activity open.
        assertFalse(activity.isFinishing)
        pageSends(page, """{"type":"success","orderId":"order-42","metadata":"m-1"}""")
        // The cast fails the test if the result is any other YPayResult.
        val success = result() as YPayResult.Success
        assertEquals(listOf("order-42", "m-1"), listOf(success.orderId.value, success.metadata?.value))
    }

    @Test
    fun `back goes to the page, a message that doesn't parse and a close other than the user's keep it open, the user's close cancels`() {
        val view = openCheckout("checkout-close")
        // The cast to Robolectric's fake port lets the test read what the screen posted to the
        // page.
        val page = pageLoaded(view) as org.robolectric.fakes.RoboWebMessagePort
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back does not close the activity; the screen posts a goback payload to the page instead.
        idleUntil("the back message") { page.receivedMessages.isNotEmpty() }
        assertEquals(listOf("""{"payload":{"type":"goback"}}"""), page.receivedMessages)
        // Neither a message of unknown type nor an abort with reason CLOSE may finish the
        // activity.
        pageSends(page, """{"type":"unknown"}""")
        pageSends(page, """{"type":"abort","reason":"CLOSE"}""")
        // One idle pass lets both messages be handled before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // Only the abort with reason MANUAL_CLOSE ends with Cancelled.
        pageSends(page, """{"type":"abort","reason":"MANUAL_CLOSE"}""")
        assertEquals(YPayResult.Cancelled, result())
    }

    @Test
    fun `the page's error gives a Failure with its reason and details`() {
        val page = pageLoaded(openCheckout("checkout-error"))
        pageSends(page, """{"type":"error","reason":"ORDER_EXPIRED","details":{"detailName":"too late"}}""")
        // The error message is built from the reason and the details object's toString, and the
        // second field is null.
        assertEquals(YPayResult.Failure("reason = ORDER_EXPIRED, details = Details(value=too late)", null), result())
    }

    @Test
    fun `the page's change of user signs in another account and opens the page again with its token`() {
        val page = pageLoaded(openCheckout("checkout-user"))
        // userChange starts a new sign-in, which signIn answers with a second token.
        pageSends(page, """{"type":"userChange"}""")
        signIn("token-other")
        idleUntil("the page for the other account") {
            // Polls the Authorization header of the current https page until it carries the new
            // token.
            webView()?.let { shadowOf(it).lastAdditionalHttpHeaders["Authorization"] } == "OAuth token-other"
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `a cart paid in the app is rendered by the backend after the sign-in, and the payment screen shows its total`() {
        // An InApp cart leads to the payment screen instead of a checkout page.
        open("cart-app", PaymentType.InApp, "token-cart-app")
        waitFor("ypay_summary_view")
        // No https web view may be loaded for this flow.
        assertTrue(webView() == null)
        // Matches "175" in any TextView, which is 150.00 + 25.50 = 175.50 whatever the decimals
        // look like.
        idleUntil("the total") { views(activity.window.decorView).any { it is TextView && "175" in it.text } }
    }
}
