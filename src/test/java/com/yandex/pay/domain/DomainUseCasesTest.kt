/*
 * Exercises the payment-by-URL transaction use case and the payment screen's view model over
 * PayTestWiring's network. The cards repository is preloaded with the single card the wiring
 * returns. Each test gets a fresh use case from wire(), which shares one result repository with
 * it. Outcomes are read from the emitted transaction states, the stored payment result, the "pay"
 * log tag, and the router commands captured by a navigator.
 */
package com.yandex.pay.domain

import android.content.Context
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommands
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentRestarter
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.navigation.screen.PaymentResultFailScreen
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.yandex.pay.PayTestWiring
import com.yandex.pay.testMetrica
import com.yandex.pay.offMainDispatchers
import com.yandex.pay.setNetwork

/** The payment-URL flow's use cases as the flows call them, through PayApiClient to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DomainUseCasesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val metrica = testMetrica()
    /**
     * The same repository goes to the use case and to the restarter, so a test reads whatever
     * either of them stored last.
     */
    private val results = PaymentResultRepositoryImpl()
    private lateinit var payment: PaymentTransactionUseCaseImpl

    @Before
    fun wire() = runBlocking {
        // The use case built from this wiring is tied to the payment URL passed to payment()
        // below.
        val net = PayTestWiring(context, offMainDispatchers, metrica, "token-domain", "session-domain")
        val cards = CardsRepositoryBase()
        // single() fails the setup unless the wiring returns exactly one card; that card's last
        // four digits, 1111, are asserted later.
        val card = net.userCards().single()
        // Puts the card into the repository as Data before any payment starts; it reappears as
        // userCard in the error's transaction data.
        cards.reduce { CardState.Data(card) }
        payment = net.payment(results, cards, "https://shop.example/pay/42")
    }

    @Test
    fun `a card payment by URL binds the session and polls the transaction - declined, a Failure is kept`() = runBlocking {
        // A null plan means a plain card payment. toList waits until the flow completes, so both
        // the first state and the final Error are available.
        val states = payment.processPayment(null).toList()
        assertEquals(TransactionState.Cancelled, states.first())
        val error = states.last() as TransactionState.Error
        assertEquals(TransactionException.PollingException.ReasonCode.NOT_ENOUGH_FUNDS,
            (error.exception as TransactionException.PollingException).reasonCode)
        // The order id comes from the URL: "order-" followed by the URL string's hashCode read as
        // unsigned. For example, a hash of -1 would give order-4294967295.
        assertEquals("order-${"https://shop.example/pay/42".hashCode().toUInt()}", error.transactionData!!.orderId.value)
        assertEquals("1111", error.transactionData!!.userCard.last4Digits)
        // After the flow completes, the use case's state flow still holds the final Error, and the
        // decline has stored a Failure result.
        assertEquals(error, payment.transactionState().value)
        assertTrue(results.get() is YPayResult.Failure)
    }

    @Test
    fun `a split plan that needs an upgrade is paid in full on credit`() = runBlocking {
        // Positional arguments: the id, two amount strings and no payments, then
        // isFirstPayRequired false and isUpgradeRequired true.
        val plan = SplitPlan(ConstructorId("split-4"), "0", "1000", emptyList(), false, true)
        // first stops collecting at the first Error, so nothing after the decline is awaited.
        val declined = payment.processPayment(plan).first { it is TransactionState.Error } as TransactionState.Error
        assertEquals(TransactionException.PollingException.ReasonCode.NOT_ENOUGH_FUNDS,
            (declined.exception as TransactionException.PollingException).reasonCode)
        // The chosen split mode is only visible in the log: a message under the "pay" tag ending
        // with the credit_full_payment mode.
        assertTrue(ShadowLog.getLogsForTag("pay").any { it.msg.endsWith(": split credit_full_payment") })
    }

    /** The payment screen's view model over the same transaction use case; the router's commands are kept. */
    private fun paymentScreen(): Pair<PaymentViewModel, List<FullscreenCommand>> {
        val commands = CopyOnWriteArrayList<FullscreenCommand>()
        val router = FullscreenRouter2(DefaultCoroutineScopeProvider(DefaultCoroutineDispatchers()), emptyMap())
        // The commands go to a copy-on-write list because the router may apply them on another
        // thread while awaitUntil reads them.
        router.setNavigator(object : FullscreenCommands {
            override fun applyCommands(list: List<FullscreenCommand>) {
                commands += list
            }
        })
        // The restarter gets its own form id holder with a separate session id from the one the
        // wiring uses.
        val restarter = PaymentRestarter(router, results, FormIdHolder(FormIdGenerator(SessionIdBox("session-screen"))))
        return PaymentViewModel(router, payment, restarter, metrica) to commands
    }

    /**
     * Up to 300 rounds of idling the main looper and then sleeping 10 ms, about 3 s in all. On
     * timeout it returns quietly and leaves the following assertion to fail.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun `pay on the payment screen opens the fail screen for the declined transaction, then without a network goes back to it`() {
        val (viewModel, commands) = paymentScreen()
        viewModel.startPayment()
        // The expected navigation is a local nav to the fail screen's key with both extra
        // arguments null.
        val fail = FullscreenCommand.NavLocal(PaymentResultFailScreen.INSTANCE.screenKey, null, null)
        awaitUntil { commands.isNotEmpty() }
        // Comparing the whole list also proves that no other command was issued.
        assertEquals(listOf(fail), commands)
        assertTrue(results.get() is YPayResult.Failure)

        // The order is kept from the first try; the session binding now finds no network.
        setNetwork(context, online = false)
        // The retry runs through the same view model. With the network down, it goes back to the
        // payment fragment, stores Cancelled and resets the use case to Idle.
        viewModel.startPayment()
        awaitUntil { commands.size > 1 }
        assertEquals(listOf(fail, FullscreenCommand.BackToScreen(ViewIds.ypay_paymentfragment)), commands)
        assertTrue(results.get() is YPayResult.Cancelled)
        assertEquals(TransactionState.Idle, payment.transactionState().value)
    }
}
