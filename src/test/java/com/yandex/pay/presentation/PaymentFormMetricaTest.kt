/*
 * Checks which analytics events the payment form sends, with the activity subcomponent built from
 * PayTestWiring and a reporter that appends every event to a locked list. component builds a new
 * subcomponent for a one-product checkout cart on each call. The activity view model is put in a
 * ViewModelStore so that clearing the store closes the form, and checkoutEnds feeds one raw page
 * message to a new checkout web view view model. names polls the main looper until enough events
 * arrive or 20 s pass and returns whatever was seen, so a shortfall shows as a failed equality,
 * not a timeout.
 */
package com.yandex.pay.presentation

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.api.bolt.PaymentType
import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.api.bolt.Quantity
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger
import com.yandex.pay.base.data.repositories.cards.CardsCacheRepository
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.data.repositories.contacts.ContactsCacheRepository
import com.yandex.pay.base.data.repositories.contacts.ContactsDefaultRepository
import com.yandex.pay.base.data.repositories.order.DefaultOrderRepository
import com.yandex.pay.base.data.repositories.settings.SettingsRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserRepositoryImpl
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.Environment
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor
import com.yandex.pay.data.metrica.BoltTypeHolder
import com.yandex.pay.di.activity.ActivitySubcomponent
import com.yandex.pay.di.activity.DaggerActivitySubcomponent
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import com.yandex.pay.offMainDispatchers
import com.yandex.pay.PayTestWiring
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel
import com.yandex.pay.testMetrica
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment form's metrica events, as the activity component wires its screens to the reporter. */
@RunWith(RobolectricTestRunner::class)
class PaymentFormMetricaTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Each event is appended while holding the list's lock, because reporting may happen off the
     * test thread.
     */
    private val wiring = PayTestWiring(context, offMainDispatchers, testMetrica({ synchronized(events) { events += it } }), token = "token-1")

    private fun component(): ActivitySubcomponent {
        // The SDK's deps for the first Environment constant, whose coroutine scopes also feed
        // CardsUpdateTrigger.
        val base = BaseDepsProvider.getBaseDeps(context, Environment.values()[0])
        val cart = PaymentCart(listOf(Product("p1", "150.00", Quantity("1"))))
        // Every repository is new on each call, so each component starts with empty state. The
        // lambdas hand the factory its providers from wiring.
        return DaggerActivitySubcomponent.factory(base, wiring.config, { wiring.session }, { wiring.formId }, { BoltTypeHolder() },
            { wiring.metrica }, { wiring.auth }, { NetworkConnectivityMonitor(context) }, { wiring.api }, WebViewFacadeProviderImpl(false),
            UserRepositoryImpl(), CardsCacheRepository(), CardsRepositoryBase(), ContactsDefaultRepository(), DefaultOrderRepository(),
            CardsUpdateTrigger(base.coroutineScopes), ContactsCacheRepository(), SettingsRepositoryImpl(),
        ).create(PaymentData.CartFlowData(cart, PaymentType.Checkout, Currency.RUB, null))
    }

    /** The names of the events sent, once there are [count] of them. */
    private fun names(count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 20000
        // The size is read under the lock. The loop stops once count is reached or 20000 ms have
        // passed, and it never throws.
        while (synchronized(events) { events.size } < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The names are copied under the lock, so events that arrive later don't change the
        // returned list.
        return synchronized(events) { events.map { it.name } }
    }

    /** A new payment form's checkout page sends [message]; returns the event its end sent. */
    private fun checkoutEnds(message: String): AnalyticsEvent {
        // Starts from an empty list, so single() below sees only this message's event.
        events.clear()
        // A new component for each message, so each checkout view model starts fresh.
        val viewModel = component().checkoutWebViewComponentFactory().create().checkoutWebViewViewModelFactory.create() as CheckoutWebViewViewModel
        // The same envelope the page posts: payload, channel and sourceUrl.
        viewModel.handleEvent("""{"payload":$message,"channel":"*","sourceUrl":"https://pay.example"}""")
        names(1)
        // single() fails if the message sent no event or more than one.
        return events.single()
    }

    @Test
    fun `the form's opening and closing (with the time spent in each orientation), and the checkout page's success, failure and the user's close each send their event`() {
        val store = ViewModelStore()
        // Putting the activity view model in the store sends start_payment_form.
        store.put("main", component().activityViewModelFactory.create(SavedStateHandle()))
        assertEquals(listOf("start_payment_form"), names(1))
        // Clearing the store clears the view model, which sends the orientation times and then
        // close_payment_form.
        store.clear()
        assertEquals(listOf("start_payment_form", "screen_orientation_times", "close_payment_form"), names(3))

        assertEquals("pay_success", checkoutEnds("""{"type":"success","orderId":"order-1"}""").name)
        val failure = checkoutEnds("""{"type":"error","reason":"FAIL"}""")
        // With no details from the page, error_message ends in "details = empty".
        assertEquals("pay_failure" to mapOf("error_message" to "reason = FAIL, details = empty"), failure.name to failure.additionalParams)
        assertEquals("pay_cancel", checkoutEnds("""{"type":"abort","reason":"MANUAL_CLOSE"}""").name)
    }
}
