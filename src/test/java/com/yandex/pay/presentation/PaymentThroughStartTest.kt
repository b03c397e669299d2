/*
 * Drives the plugin's payment path through a Host that prints its traffic to out, with real SDK
 * screens found and tapped by id or text. Orders with split, items, billing needs or a fixed
 * amount are set up on the backend through host.run commands before sign-in. Every test signs in
 * first, directly or through toPaymentScreen, which sets auth; reset then logs out and switches
 * 3-DS off. What reaches Dart is read back from the printed onResult lines.
 */
package com.yandex.pay.presentation

import backend.PayBackend
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.presentation.navigation.api.CardScreenApi
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.feature.auth.api.AuthFeatureDependencies
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressItemView
import com.yandex.pay.presentation.main.YPayActivity
import com.yandex.pay.assertScreenUsable
import com.yandex.pay.tapPayButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.galsavia.start.Host
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.text.SimpleDateFormat
import java.util.Date

/** A payment through the plugin and the SDK's activity as the start runs it: sign-in, payment screen, 3-DS, result. */
@RunWith(RobolectricTestRunner::class)
class PaymentThroughStartTest {
    /**
     * Collects everything the Host prints; the stream flushes on each println, so dartResults sees
     * lines already written.
     */
    private val out = ByteArrayOutputStream()
    private val host = Host(PrintStream(out, true))
    /**
     * The channel prefix of the messages sent to Dart, which dartResults filters for.
     */
    private val fApi = "dev.flutter.pigeon.yandex_pay.FApi"

    /** The plugin's session's sign-in state, which outlives the test: signed out after it. */
    private lateinit var auth: IAuthFacade

    @After
    fun reset() {
        PayBackend.threeDs = false
        // runBlocking waits for the logout so the next test starts signed out.
        runBlocking { auth.logout() }
    }

    /** The plugin opens the SDK for [paymentUrl] (its order's [total], none if null) and the user of [token] signs in on the onboarding. */
    private fun signIn(paymentUrl: String, total: String?, token: String = "token-paid") {
        // The pay button opens the SDK. The login button is then waited for, checked and tapped.
        host.tapPayButton(paymentUrl, total)
        host.waitFor("ypay_login_button")
        host.assertScreenUsable()
        host.tap("ypay_login_button")
        // The auth facade is taken from the activity's component after the login tap and before
        // the token is given, so reset can log out this session.
        auth = ((host.current as ComponentProvider).component as AuthFeatureDependencies).authFacade
        host.run("yandexauth token $token")
    }

    /** The plugin opens the SDK, the user signs in and the payment screen shows the card and the order total. */
    private fun toPaymentScreen() {
        // The order total given here is what the screen must show as RUB1,000.
        signIn("https://shop.example/pay/9", "1000.00")
        host.waitFor("Card with last4 1111")
        host.waitFor("RUB1,000")
        host.assertScreenUsable()
        assertNull("an order without split shows no split view", host.current.findViewById(ViewIds.ypay_split_view))
    }

    /**
     * Keeps only the printed lines that send onResult to Dart, in the order they were printed.
     */
    private fun dartResults() = out.toString().lines().filter { it.startsWith("kotlin -> dart $fApi.onResult") }

    @Test
    fun `a payment URL whose order the shop's server never made - the splash's server error, and closing it sends CANCELLED to Dart`() {
        signIn("https://shop.example/pay/none", null)
        host.waitFor("ypay_unknown_error_info")
        host.assertScreenUsable()
        host.tap("ypay_close")
        host.waitFor("ypay_button")
        // Exactly one result must reach Dart, so a second or missing one fails the test.
        assertEquals(listOf("kotlin -> dart $fApi.onResult [#129[1, null, null]]"), dartResults())
    }

    @Test
    fun `an order that allows split - the plan computed from its amount, split on pays the first payment with the plan through 3-DS, pay again repeats it, closing sends FAILED with the plan`() {
        // A 4000.00 order that allows split; the shown plan is four payments of RUB1,000.
        host.run("order https://shop.example/pay/split 4000.00 RUB methods=CARD,SPLIT")
        signIn("https://shop.example/pay/split", null)
        host.waitFor("RUB1,000 × 4 Split payment format")
        // The last row of the carousel must be the new-card tile.
        assertEquals("the carousel's new-card tile", listOf("New card"), rows("ypay_carousel_items").last())
        host.assertScreenUsable()
        host.tap("ypay_split_switch")
        // With split on, the button's amount is the first payment, 1000, not the 4000 order.
        host.waitFor("Payment button title with amount RUB1,000")
        val payments = host.waitFor("ypay_progress_view") as ViewGroup
        // The progress view has one item per payment, four in all.
        assertEquals(4, (0 until payments.childCount).count { payments.getChildAt(it) is SplitProgressItemView })
        host.assertScreenUsable()
        // 3-DS is switched on only now, so that the pay tap goes through a challenge.
        PayBackend.threeDs = true
        host.tap("ypay_button")
        host.waitFor("ypay_confirm_3ds_title")
        // The page is first loaded with no fields, then submitted with confirm. No setPaid call is
        // made, so the result is the fail screen.
        host.page(emptyMap())
        host.page(mapOf("action" to "confirm"))
        host.waitFor("ypay_payment_result_recycler")
        host.waitFor("Payment button title with amount RUB1,000")
        host.assertScreenUsable()
        // Switched off so that the repeated payment runs without a challenge.
        PayBackend.threeDs = false
        val failScreen = host.waitFor("ypay_back_to_shop_button")
        host.tap("ypay_back_to_shop_button")
        // The repeated payment ends on a new fail screen.
        for (wait in 1..1000) if (host.waitFor("ypay_back_to_shop_button") === failScreen) Thread.sleep(20).also { host.idle() }
        host.waitFor("Payment button title with amount RUB1,000")
        // Two backend log lines naming the plan's id show that the plan was sent once for each
        // payment.
        assertEquals("pay again repeats the plan", 2, ShadowLog.getLogsForTag("pay").count { it.msg.endsWith(": split split-4x2w") })
        host.tap("ypay_close")
        host.waitFor("ypay_button")
        val result = dartResults().single()
        // The asserted loan of 3000.00 equals the 4000.00 order less the 1000 first payment shown
        // on the button.
        assertTrue(result, result.startsWith("kotlin -> dart $fApi.onResult [#129[2, null, ") &&
            "splitPlan=SplitPlan(constructorId=ConstructorId(value=split-4x2w), fee=0.00, loan=3000.00" in result)
    }

    @Test
    fun `a split plan whose first payment differs - its title shows the regular payment and the count of the payments after the first`() {
        // Over 2500.10, the title shows a regular payment of 625.04 and 3 for the payments after
        // the first.
        host.run("order https://shop.example/pay/split-cents 2500.10 RUB methods=CARD,SPLIT")
        signIn("https://shop.example/pay/split-cents", null)
        host.waitFor("Split payment overlimited split plan title RUB625.04 3 Split payment format")
        host.assertScreenUsable()
    }

    /** The texts each row of the list [id] shows. */
    private fun rows(id: String) = (host.waitFor(id) as ViewGroup).let { list ->
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })
        (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    @Test
    fun `an order with items - the summary counts them, and tapping it opens the cart with each item's name, quantity and total`() {
        // Items are given as name:quantity:price. The summary counts 2+1+3 = 6 products, and the
        // prices add up to the 1000.00 order.
        host.run("order https://shop.example/pay/cart 1000.00 RUB items=Tea:2:300.00,Cake:1:500.00,Jam:3:200.00")
        signIn("https://shop.example/pay/cart", null)
        host.waitFor("6 Products")
        host.tap("ypay_summary_view")
        host.waitFor("Jam")
        host.assertScreenUsable()
        assertEquals(listOf(listOf("Tea", "Cart quantity 2", "RUB300"), listOf("Cake", "Cart quantity 1", "RUB500"),
            listOf("Jam", "Cart quantity 3", "RUB200")), rows("ypay_cart_recycler_data"))
    }

    @Test
    fun `an order that requires an e-mail and a phone - user settings leads to the contacts, the backend refuses a malformed e-mail, a good contact is saved and chosen`() {
        // The order requires an e-mail and a phone for billing, which brings the contacts row into
        // user settings.
        host.run("order https://shop.example/pay/contact 1000.00 billing=email,phone")
        signIn("https://shop.example/pay/contact", null)
        // The avatar is locked until the payment screen's content has loaded.
        host.waitFor("Card with last4 1111")
        host.tap("ypay_avatar_handler")
        host.waitFor("User settings title")
        host.tap("User settings billing contact title")
        host.waitFor("Billing contact selection header")
        host.assertScreenUsable()
        // The list's add row opens the form, each field with its hint and keyboard; the contact is typed in and saved.
        fun inputType(field: String) = host.waitFor(field).findViewById<EditText>(ViewIds.ypay_input_text)!!.inputType
        // Opens the form from the list's add row, checks the four hints and both keyboards, types
        // a phone and e-mail, then saves.
        fun addContact(email: String) {
            host.tap("Billing contact selection add contact")
            listOf("name", "surname", "phone", "email").forEach { host.waitFor("Edit billing contact $it hint") }
            assertEquals(InputType.TYPE_CLASS_PHONE, inputType("phone"))
            assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, inputType("email"))
            host.type("phone", "+79991234567")
            host.type("email", email)
            host.tap("ypay_main_button")
        }
        // The device's check passes two dots in a row; the backend's doesn't.
        addContact("ann..lee@mail.example")
        // The backend's refusal shows as the e-mail field's validation error.
        host.waitFor("Edit billing contact validation email error")
        host.assertScreenUsable()
        // Goes back so that the second addContact starts again from the list's add row.
        host.tap("ypay_back_button")
        addContact("ann.lee@mail.example")
        // The form's field shows the e-mail too: the list is back once the save has ended.
        host.waitFor("ypay_contact_list")
        host.waitFor("ann.lee@mail.example")
        host.assertScreenUsable()
        // Tapping the contact chooses it, and the main button confirms, which returns to settings
        // with the contact shown.
        host.tap("ann.lee@mail.example")
        host.tap("ypay_main_button")
        host.waitFor("ypay_settings_list")
        host.waitFor("+7 999 123 45 67")
        // The settings rows show the chosen phone and e-mail above the contacts title, then the
        // account row.
        assertEquals(listOf(listOf("+7 999 123 45 67", "ann.lee@mail.example", "User settings billing contact title"),
            listOf("User settings account subtitle", "User settings account title")), rows("ypay_settings_list"))
        host.assertScreenUsable(withButton = false)
    }

    @Test
    fun `a user without cards goes from the splash to the first add-card path, whose card goes to the card service`() {
        // The nocards token signs in a user with no cards, so the splash leads to the add-card
        // screen.
        signIn("https://shop.example/pay/nocards", "1000.00", token = "nocards-1")
        host.waitFor("Payment addcard empty")
        host.assertScreenUsable()
        host.type("ypay_card_number_input", "4111111111111111")
        // The expiration date is typed as digits only.
        host.type("ypay_card_expiration_date_input", "1230")
        host.type("ypay_card_cvv_input", "123")
        host.tap("Addcard confirm card and pay")
        host.page(emptyMap())
        // The card service logs the network and last four digits of the card it received.
        assertTrue(ShadowLog.getLogsForTag("trust").any { it.msg.endsWith(": card VISA *1111") })
    }

    @Test
    fun `an order of 3600 RUB - the plus strip shows its 5% cash-back and opens cash-back info with this month's progress, whose conditions row opens the external link`() {
        signIn("https://shop.example/pay/cashback", "3600.00")
        // 180 points is 5% of the 3600.00 order.
        host.waitFor("180 Plus points")
        host.tap("ypay_plus_view")
        host.waitFor("180 Plus points Cashback plus title pay")
        host.waitFor("Cashback there are exceptions text")
        // The progress line shows 0 of 3000, with the current month's stand-alone name in the
        // default locale.
        host.waitFor("Cashback info plus points progress format 0 3000 ${SimpleDateFormat("LLLL").format(Date())}")
        host.assertScreenUsable()
        host.tap("Cashback info loyalty conditions")
        // The conditions row loads this URL in the web view.
        assertEquals("https://legal.example/points/?lang=en", shadowOf(host.webView()).lastLoadedUrl)
        host.assertScreenUsable(withButton = false)
    }

    @Test
    fun `pay through 3-DS, paid - the success screen's button sends SUCCEEDED to Dart`() {
        toPaymentScreen()
        PayBackend.threeDs = true
        host.tap("ypay_button")
        host.waitFor("ypay_confirm_3ds_title")
        host.assertScreenUsable(withButton = false)
        // The challenge URL's last path segment is the id the backend is told is paid.
        val page = shadowOf(host.webView()).lastLoadedUrl
        PayBackend.setPaid(page.substringAfterLast("/"))
        host.page(emptyMap())
        // The page is first loaded with no fields, then submitted with confirm; after that, the
        // result list appears.
        host.page(mapOf("action" to "confirm"))
        host.waitFor("ypay_payment_result_recycler")
        host.assertScreenUsable()
        host.tap("ypay_back_to_shop_button")
        host.waitFor("ypay_button")
        assertEquals(listOf("kotlin -> dart $fApi.onResult [#129[0, null, null]]"), dartResults())
    }

    @Test
    fun `3-DS cancelled on the page - the fail screen, and closing it sends FAILED with the polling failure to Dart`() {
        toPaymentScreen()
        PayBackend.threeDs = true
        host.tap("ypay_button")
        host.waitFor("ypay_confirm_3ds_title")
        host.page(emptyMap())
        host.page(mapOf("action" to "cancel"))
        host.waitFor("ypay_payment_result_recycler")
        host.assertScreenUsable()
        // Closing the fail screen sends a single FAILED result that carries the polling failure's
        // message.
        host.tap("ypay_close")
        host.waitFor("ypay_button")
        val result = dartResults().single()
        assertTrue(result, result.startsWith("kotlin -> dart $fApi.onResult [#129[2, null, ") && "PollingException: failed transaction status" in result)
    }

    @Test
    fun `the new card row opens add card in a sheet, a binding the card service refuses after its 3-DS page shows the feedback, and its retry opens add card again`() {
        toPaymentScreen()
        host.tap("New card")
        host.type("ypay_card_number_input", "4111111111111111")
        host.type("ypay_card_expiration_date_input", "1230")
        host.type("ypay_card_cvv_input", "123")
        host.assertScreenUsable()
        host.tap("Addcard confirm card and pay")
        // The card service's 3-DS page is confirmed, but the binding is still refused and ends on
        // the error info.
        host.page(emptyMap())
        host.page(mapOf("action" to "confirm"))
        host.waitFor("ypay_unknown_error_info")
        host.assertScreenUsable()
        // The retry reopens the card input.
        host.tap("Try again")
        host.waitFor("ypay_card_input_view")
    }

    @Test
    fun `the card list (through its route, nothing in the SDK opens it) shows the user's cards, and its add row opens add card in a sheet`() {
        toPaymentScreen()
        (host.current as YPayActivity).component.fullscreenRouter.navToFlow(CardScreenApi::class.java)
        host.waitFor("Card number format Card network mir 1111")
        host.assertScreenUsable(withButton = false)
        host.tap("New card")
        host.waitFor("ypay_card_input_view")
    }
}
