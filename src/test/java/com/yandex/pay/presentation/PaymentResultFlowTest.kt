/*
 * Runs the payment flow's loading, 3-DS, success and fail view models against the payment use
 * case. Setup wires the network with a test token, session and polling options, fills both card
 * repositories with the user's single card, and builds the payment use case over them. Each test
 * launches the payment on an IO coroutine and polls screen stores with awaitUntil, which drains
 * the main looper between checks. Router commands land in commands, so finishes can be asserted.
 * The backend's shared flags changed by a test are put back in reset, and the last test binds the
 * result list's adapter delegates directly to a RecyclerView.
 */
package com.yandex.pay.presentation

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import backend.PayBackend
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.transaction.TransactionException.PollingException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.CardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase
import com.yandex.pay.base.core.usecases.settings.SetUserNameUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsCacheRepository
import com.yandex.pay.base.data.repositories.cards.CardsRepository
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.data.repositories.cashback.EmptyCashbackRepository
import com.yandex.pay.base.data.repositories.settings.SettingsRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserRepositoryImpl
import com.yandex.pay.base.databinding.CartItemBinding
import com.yandex.pay.base.databinding.PaymentResultCardBinding
import com.yandex.pay.base.databinding.PaymentResultSummaryBinding
import com.yandex.pay.base.databinding.PaymentResultUnknownErrorBinding
import com.yandex.pay.base.network.converters.*
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommands
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.InstallmentStatus
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.Confirm3dsViewModelProvider
import com.yandex.pay.presentation.features.paymentflow.loading.LoadingViewModelProvider
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentRestarter
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentCard
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Summary
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Total
import com.yandex.pay.presentation.features.paymentflow.result.adapter.UnknownError
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error.unknownErrorAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.cardAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.summaryAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.totalAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.fail.FailEffect
import com.yandex.pay.presentation.features.paymentflow.result.fail.FailPresenterFactory
import com.yandex.pay.presentation.features.paymentflow.result.fail.FailResultPresenter
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState.AccessoryState
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState.ContentState
import com.yandex.pay.presentation.features.paymentflow.result.success.SuccessPresenterFactory
import java.util.Date
import javax.inject.Provider
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.yandex.pay.PayTestWiring
import com.yandex.pay.submitPage
import com.yandex.pay.testMetrica
import com.yandex.pay.offMainDispatchers

/**
 * Pay, then the payment flow's loading, 3-DS and result screens' view models, made by their Java providers as the
 * payment component makes them, over the payment use case to the pay backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentResultFlowTest {
    /**
     * The application context is used for the network wiring, string lookups and the RecyclerView
     * in the row test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same dispatchers go to the scope provider, the store config, the network wiring and
     * every use case built in this class.
     */
    private val dispatchers = offMainDispatchers
    private val scopes = DefaultCoroutineScopeProvider(dispatchers)
    private val metrica = testMetrica()
    /**
     * One result repository is shared by the finisher, the payment use case and the restarter, so
     * the retry test can read what the flow kept.
     */
    private val results = PaymentResultRepositoryImpl()
    /**
     * The card list the fail screen's cards use case reads; wire fills it with the user's cards.
     */
    private val cards = CardsCacheRepository()
    /**
     * Holds the default card, which the payment use case pays with and the fail screen's carousel
     * changes.
     */
    private val defaultCard = CardsRepositoryBase()
    /**
     * Every batch the router applies is appended here in order, so a test's last Finish is the
     * last element.
     */
    private val commands = mutableListOf<FullscreenCommand>()
    /**
     * The router has an empty screen map, and its navigator only records commands, so nothing is
     * really shown.
     */
    private val router = FullscreenRouter2(scopes, emptyMap()).apply {
        setNavigator(object : FullscreenCommands {
            override fun applyCommands(commands: List<FullscreenCommand>) {
                // The qualified this is needed because the parameter named commands shadows the
                // field.
                this@PaymentResultFlowTest.commands += commands
            }
        })
    }
    /**
     * A single store config backs every view model and presenter made here.
     */
    private val storeConfig = DefaultStoreConfig(scopes, dispatchers)
    /**
     * The loading, 3-DS and fail screens all get this finisher, so each of them finishes through
     * the same router and result repository.
     */
    private val finisher = PaymentFinisher(router, metrica, results)
    private val user = UserStateUseCase(dispatchers, UserRepositoryImpl())
    /**
     * Set in wire before each test, and read by failScreen for the session and form id.
     */
    private lateinit var net: PayTestWiring
    private lateinit var payment: PaymentTransactionUseCaseImpl
    private lateinit var userCard: UserCard
    /**
     * A split plan with a 1000.00 total paid as 250.00 then 750.00. The success test expects
     * 250.00 as the summary, and the fail test expects it as the amount paid again.
     */
    private val plan = SplitPlan(ConstructorId("split-4"), "0", "1000.00", listOf(
        SplitPayment(InstallmentStatus.COMING, "250.00", Date()), SplitPayment(InstallmentStatus.COMING, "750.00", Date())
    ), true, false)

    /**
     * runBlocking makes the whole setup complete before the test body starts.
     */
    @Before
    fun wire() = runBlocking {
        // The token and session strings are read back later: the unknown-error test expects
        // sessionId to be "session-result".
        net = PayTestWiring(context, dispatchers, metrica, "token-result", "session-result", PollingOptions(10.milliseconds, 20.seconds))
        val userCards = net.userCards()
        // single() throws unless the backend returns exactly one card. The tests depend on that
        // one card, with last four digits 1111, being the selected entry.
        cards.reduce { CardCollection.CardList(userCards) }
        defaultCard.reduce { CardState.Data(userCards.single()) }
        userCard = userCards.single()
        // The payment is built over results and defaultCard, so it pays with whatever defaultCard
        // holds when pay is called.
        payment = net.payment(results, defaultCard, "https://shop.example/pay/7")
    }

    /**
     * PayBackend's flags are static, so this puts back the values the card-decline test relies on:
     * no 3-DS and a NOT_ENOUGH_FUNDS decline.
     */
    @After
    fun reset() {
        PayBackend.threeDs = false
        PayBackend.declineReason = "NOT_ENOUGH_FUNDS"
    }

    /**
     * Polls up to 1000 times with a 10 ms sleep, so it gives up after about 10 s plus looper work.
     * Idling the main looper first runs any posted store work before the condition is read.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /**
     * Wraps a value in a javax Provider for the factories; every get returns the same instance.
     */
    private fun <T> p(value: T) = Provider { value }

    /** The pay button: the payment screen collects the transaction while the flow's screens follow it. */
    private fun pay(splitPlan: SplitPlan?) = CoroutineScope(Dispatchers.IO).launch { payment.processPayment(splitPlan).collect() }

    /**
     * Builds the fail presenter over the shared router, payment, finisher, results and card
     * repositories, so card choices and retries show up in the test's own objects. The cashback
     * use case is the one from the cards package, written in full because a same-named class from
     * the cashback package is imported.
     */
    private fun failScreen(): FailResultPresenter = FailPresenterFactory.create(p(storeConfig), p(router), p(payment), p(net.session),
        p(SetDefaultCardUseCase(dispatchers, defaultCard, cards, SetUserNameUseCase(dispatchers, SettingsRepositoryImpl()))),
        p(finisher), p(metrica), p(PaymentRestarter(router, results, net.formId)),
        p(CardsStateUseCase(dispatchers, metrica, GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards)),
            DefaultCardFlowUseCase(dispatchers, defaultCard),
            com.yandex.pay.base.core.usecases.cards.CashbackAmountUseCase(dispatchers, EmptyCashbackRepository()),
            CardsRepository()))).get()

    /**
     * A fresh 3-DS view model over the shared payment, router and finisher.
     */
    private fun challenge() = Confirm3dsViewModelProvider.newInstance(storeConfig, payment, WebViewFacadeProviderImpl(false), router, finisher)

    @Test
    fun `a split payment - 3-DS on its screen, the page's success shows the finishing texts, paid - the success screen, whose button finishes with Success`() {
        // With 3-DS on, the payment stops at a challenge that the 3-DS screen exposes as its
        // Challenge state.
        PayBackend.threeDs = true
        // The loading and 3-DS view models are made before pay is launched.
        val loading = LoadingViewModelProvider.newInstance(storeConfig, router, user, payment, finisher)
        val confirm3ds = challenge()
        pay(plan)
        awaitUntil { confirm3ds.store.stateFlow.value.confirm3DsUiState is Confirm3DsUiState.Challenge }
        val page = confirm3ds.store.stateFlow.value.confirm3DsUiState as Confirm3DsUiState.Challenge
        assertEquals(YpayStringIds.ypay_confirm_payment_label, confirm3ds.store.stateFlow.value.description.title)
        // The challenge page is opened with cookies, so an empty list fails here.
        assertTrue(page.additionalCookies.isNotEmpty())
        // The page reports success to the SDK, then its form confirms to the backend.
        page.postMessageJavascriptInterfaces.single().receiveMessage("""{"type":"bnpl-payment-success"}""")
        // The success message from the page is what gives the loading screen its finishing title
        // and subtitle.
        awaitUntil { loading.store.stateFlow.value.titleId != null }
        assertEquals(YpayStringIds.ypay_finish_payment, loading.store.stateFlow.value.titleId)
        assertEquals(YpayStringIds.ypay_loading_subtitle, loading.store.stateFlow.value.subTitleId)
        // The backend is told the transaction is paid, using the challenge URL's last path
        // segment, before the page's form confirms, so the confirmation finds it paid.
        PayBackend.setPaid(page.challengeUrl.substringAfterLast("/"))
        submitPage(page.challengeUrl, "confirm")
        awaitUntil { payment.transactionState().value is TransactionState.Success }

        // The success presenter is built only after the transaction reached Success.
        val success = SuccessPresenterFactory.create(p(storeConfig), p(router), p(payment), p(finisher), p(metrica), p(user)).get()
        awaitUntil { success.store.stateFlow.value.content.summary != null }
        val content = success.store.stateFlow.value.content
        // The summary shows the plan's first payment (250.00), while the total row shows the whole
        // plan (1000.00).
        assertEquals("250.00", content.summary!!.total)
        assertEquals(true, content.summary!!.splitPaymentInfo!!.hasFirstPayment)
        assertEquals("1000.00", content.total!!.sum)
        assertEquals("1111", content.paymentCard!!.userCard.last4Digits)
        assertEquals("RUB", content.split!!.currency.currencyCode)
        // The main button finishes through the router; the Finish must carry Success, and the
        // transaction must then go back to Idle.
        success.mainButtonClicked()
        awaitUntil { commands.any { it is FullscreenCommand.Finish } }
        assertTrue((commands.last() as FullscreenCommand.Finish).result is YPayResult.Success)
        awaitUntil { payment.transactionState().value == TransactionState.Idle }
    }

    @Test
    fun `a card payment declined for a reason the SDK knows - the fail screen offers a repeat under that reason, a card change and a retry`() {
        // A null plan makes it a card payment, which the backend declines for the NOT_ENOUGH_FUNDS
        // reason restored by reset.
        pay(null)
        awaitUntil { payment.transactionState().value is TransactionState.Error }
        val screen = failScreen()
        // Also waits for the card list, since the assertions below read its single entry.
        awaitUntil { screen.store.stateFlow.value.contentState != ContentState.ERROR_LOADING &&
            screen.store.stateFlow.value.repeatPaymentContract?.cardsListContract?.isNotEmpty() == true }
        val state = screen.store.stateFlow.value
        assertEquals(ContentState.REPEAT_PAYMENT_ERROR, state.contentState)
        assertEquals(AccessoryState.CONTENT, state.accessoryState)
        assertEquals(YpayStringIds.ypay_payment_result_error_not_enough_funds, state.repeatPaymentContract!!.titleTextId)
        assertEquals(YpayStringIds.ypay_repeat_payment_subtitle_default, state.repeatPaymentContract!!.subTitleText)
        assertEquals("1000.00", state.repeatPaymentContent!!.payAmount)
        // The only card is selected because it is the one defaultCard holds.
        assertEquals(UserCardInfo.AccessoryState.SELECTED, state.repeatPaymentContract!!.cardsListContract.single().accessoryState)

        // Another card picked in the carousel becomes the default: none of the user's, so none is selected.
        screen.onCarouselCardSelected(UserCardInfo.CardId("card-x9999"))
        // card-x9999 is not among the user's cards, so after it becomes the default, the one
        // listed card turns unselected.
        awaitUntil { screen.store.stateFlow.value.repeatPaymentContract!!.cardsListContract.single().accessoryState ==
            UserCardInfo.AccessoryState.UNSELECTED }

        // Retry: the form restarts, the kept result is cleared and the screen is dismissed to pay again.
        val effects = mutableListOf<FailEffect>()
        // The collector is started before the click so that the Dismiss effect is recorded.
        CoroutineScope(Dispatchers.IO).launch { screen.store.sideEffectFlow.collect { effects += it } }
        screen.mainButtonClicked()
        // The screen shows loading while the restart runs.
        awaitUntil { effects.isNotEmpty() && screen.store.stateFlow.value.accessoryState == AccessoryState.LOADING }
        assertEquals(listOf<FailEffect>(FailEffect.Dismiss), effects)
        assertTrue(results.get() is YPayResult.Cancelled)
        // A card operation refused has a subtitle of its own.
        assertEquals(YpayStringIds.ypay_payment_result_error_card_operation_not_available_subtitle,
            screen.getErrorSubtitle(PollingException.ReasonCode.CARD_OPERATION_NOT_AVAILABLE))
    }

    @Test
    fun `a decline the SDK has no reason for - the unknown error screen with the session id, whose button finishes with the Failure`() {
        // Unlike NOT_ENOUGH_FUNDS, this reason maps to no specific texts, which gives the
        // unknown-error content.
        PayBackend.declineReason = "INSUFFICIENT_FUNDS"
        pay(null)
        awaitUntil { payment.transactionState().value is TransactionState.Error }
        val screen = failScreen()
        awaitUntil { screen.store.stateFlow.value.contentState != ContentState.ERROR_LOADING }
        assertEquals(ContentState.UNKNOWN_ERROR, screen.store.stateFlow.value.contentState)
        // The session id comes from the wiring's session string.
        assertEquals("session-result", screen.store.stateFlow.value.sessionId)
        screen.mainButtonClicked()
        awaitUntil { commands.any { it is FullscreenCommand.Finish } }
        // Here the Finish carries Failure, not Success.
        assertTrue((commands.last() as FullscreenCommand.Finish).result is YPayResult.Failure)
    }

    @Test
    fun `3-DS cancelled on the page - the fail screen shows the 3-DS failure, and a split's retry goes back to the split payment`() {
        // No setPaid call is made, so cancelling the challenge leaves the transaction failed.
        PayBackend.threeDs = true
        val confirm3ds = challenge()
        pay(plan)
        awaitUntil { confirm3ds.store.stateFlow.value.confirm3DsUiState is Confirm3DsUiState.Challenge }
        // Submitting the page with the cancel action makes the payment reach the Error state.
        submitPage((confirm3ds.store.stateFlow.value.confirm3DsUiState as Confirm3DsUiState.Challenge).challengeUrl, "cancel")
        awaitUntil { payment.transactionState().value is TransactionState.Error }

        val screen = failScreen()
        awaitUntil { screen.store.stateFlow.value.contentState == ContentState.REPEAT_PAYMENT_ERROR }
        val state = screen.store.stateFlow.value
        // A 3-DS failure gets its own title and subtitle, not a decline reason's.
        assertEquals(YpayStringIds.ypay_payment_result_error_transaction_aqcuiring_error, state.repeatPaymentContract!!.titleTextId)
        assertEquals(YpayStringIds.ypay_payment_result_error_transaction_aqcuiring_error_subtitle, state.repeatPaymentContract!!.subTitleText)
        // The first of the split's payments is what is paid again.
        assertEquals("250.00", state.repeatPaymentContent!!.payAmount)
        val effects = mutableListOf<FailEffect>()
        // The collector is started before the click so that the effect is recorded.
        CoroutineScope(Dispatchers.IO).launch { screen.store.sideEffectFlow.collect { effects += it } }
        screen.mainButtonClicked()
        awaitUntil { effects.isNotEmpty() }
        // For a split, the retry effect carries the same plan the payment was started with, not a
        // plain Dismiss.
        assertEquals(listOf<FailEffect>(FailEffect.SplitPaymentProcess(plan)), effects)

        // Back on the 3-DS screen ends the payment with what the flow kept.
        confirm3ds.onBackPressed()
        // The back press must end in a Finish command.
        awaitUntil { commands.any { it is FullscreenCommand.Finish } }
    }

    @Test
    fun `the result list's rows - a split's first payment, the card paid with and the total, and the unknown error row copying the session id`() {
        val snackbars = mutableListOf<Int>()
        // One delegate for each of the four item types, so each row below is bound by a different
        // delegate.
        val adapter = ListDelegationAdapter(summaryAdapterDelegate(), cardAdapterDelegate(), totalAdapterDelegate(), unknownErrorAdapterDelegate())
        // The UnknownError callback records the string ids it is asked to show as a snackbar.
        adapter.setItems(listOf(Summary(Currency.RUB, "250.00", null, Summary.SplitInfo(true)), PaymentCard(userCard),
            Total(Currency.RUB, "1000.00"), UnknownError("session-result") { snackbars += it }))
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // An exact 1080×4000 size lets all four rows be laid out, so each row's view holder can be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The double bang fails the test if position i was not laid out.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

        val summary = PaymentResultSummaryBinding.bind(row(0))
        assertEquals(context.getString(YpayStringIds.ypay_hurray_purchase_already_yours), summary.returnTitle.text)
        // Only the digits are checked, since the shown text is currency-formatted.
        assertTrue(summary.ypayTotal.text.contains("250"))
        assertEquals(View.GONE, summary.returnPoints.visibility)
        // The card row formats the card's network and its last four digits, here "mir" and "1111".
        assertEquals(context.getString(YpayStringIds.ypay_card_network_with_last4, "mir", "1111"),
            PaymentResultCardBinding.bind(row(1)).paymentType.text)
        val total = CartItemBinding.bind(row(2))
        assertEquals(context.getString(YpayStringIds.ypay_cart_total_amount), total.label.text)
        // Only the digits are checked, since the shown text is currency-formatted.
        assertTrue(total.sum.text.contains("000"))

        val error = PaymentResultUnknownErrorBinding.bind(row(3))
        assertTrue(error.sessionId.text.startsWith("session-result"))
        // Clicking the session id copies it to the system clipboard and asks for the copy snackbar
        // exactly once.
        error.sessionId.performClick()
        assertEquals("session-result", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals(listOf(YpayStringIds.ypay_payment_result_error_copy_code), snackbars)
    }
}
