/*
 * Tests the one-button payment and the change-split-card sheet on real stores and view models,
 * with every dependency built in the test class. Both routers record their commands into lists,
 * the metrica reporter records event names, and the card repository holds one split card. The
 * payment-details use case always succeeds. The transaction use case is scripted: processPayment
 * emits the states in played and copies each into current, and a test can also set current
 * directly to push a state. Tests trigger a step and then poll with awaitUntil until the expected
 * command, state, side effect or event shows up. Side effects are collected on a
 * Default-dispatcher scope that stop cancels after each test.
 */
package com.yandex.pay.presentation

import android.os.Looper
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardFlags
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.data.repositories.user.UserRepositoryImpl
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonMessage
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonPaymentState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentScreenState
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommands
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommands
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.common.Uid
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.CardPollingState
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.PaymentFlowState
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.DaggerChangeSplitCardComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.BoltOneButtonState
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentStore
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import java.time.Duration
import java.util.Collections
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.yandex.pay.testMetrica

/**
 * The one-button payment (its store, graph view model and 3-DS screen) and the change split card sheet (its store and
 * bind-card 3-DS, made by its component); the transaction is played by the test.
 */
@RunWith(RobolectricTestRunner::class)
class OneButtonAndSplitCardTest {
    /**
     * The same dispatchers and scope provider serve the store config and both routers.
     */
    private val dispatchers = DefaultCoroutineDispatchers()
    private val scopes = DefaultCoroutineScopeProvider(dispatchers)
    private val storeConfig = DefaultStoreConfig(scopes, dispatchers)
    /**
     * Synchronized lists, because stores and routers add to them from coroutines while the test
     * thread reads them.
     */
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Only each event's name is kept, and tests check membership, not order.
     */
    private val metrica = testMetrica({ events += it.name })
    private val commands: MutableList<FullscreenCommand> = Collections.synchronizedList(mutableListOf())
    /**
     * The navigator appends every command batch, which tests search for NavLocal, Finish and
     * GoBack.
     */
    private val router = FullscreenRouter2(scopes, emptyMap()).apply {
        setNavigator(object : FullscreenCommands {
            // this@OneButtonAndSplitCardTest is needed because the parameter named commands
            // shadows the field.
            override fun applyCommands(commands: List<FullscreenCommand>) { this@OneButtonAndSplitCardTest.commands += commands }
        })
    }
    private val sheetCommands: MutableList<BottomSheetCommand> = Collections.synchronizedList(mutableListOf())
    /**
     * Bottom-sheet commands go to their own list, where the split-card tests look for Dismiss.
     */
    private val sheetRouter = BottomSheetFlowRouter(scopes, emptyMap()).apply {
        setNavigator(object : BottomSheetCommands {
            override fun applyCommands(commands: List<BottomSheetCommand>) { sheetCommands += commands }
        })
    }
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Keeps the token in memory and in the "pay" preferences; the redirect test authorizes and
     * later logs out through it.
     */
    private val auth = DefaultAuthRepository(
        AuthTokenRepositoryImpl(AuthTokenMemoryCache(), AuthTokenFileCache(context.getSharedPreferences("pay", 0)))
    )
    /**
     * Holds the YPayResult that the flow saves; tests read it with get, and the 3-DS test saves
     * Cancelled into it before pressing back.
     */
    private val results = PaymentResultRepositoryImpl()
    /**
     * A split card owned by the user, ending in 1111, with a BankLogo of null, which the
     * split-card test waits for in its state.
     */
    private val card = UserCard(CardId("card-1"), Uid(1), null, true, emptyList(), "Bank", CardNetwork.values().first(), "1111",
        BankLogo(null), CardFlags(isYaBank = false, isSplit = true, isPlus = false, isOwner = true, isPro = false))
    /**
     * Seeding the card as Data lets the default-card use case find it without any loading.
     */
    private val cards = CardsRepositoryBase().apply { reduce { CardState.Data(card) } }
    /**
     * Always gives Success with order-1, a 1500.00 RUB cart, and the card it was given as input.
     * The first test reads these back as the order sum and currency.
     */
    private val details = object : BasePaymentDetailsUseCase(Dispatchers.Default) {
        override suspend fun run(input: UserCard?): PaymentResult = PaymentResult.Success(PaymentDetails(
            OrderId("order-1"), CartDetails(Currency.RUB, Cart(emptyList(), "1500.00", null, null, null, null, null)), input, null,
            MerchantData(MerchantId("merchant-1"), MerchantName("Shop"), null), PaymentFlowDetails(null, true)))
    }

    /** The transaction use case as the test plays it: processPayment plays [played], each state also becoming the current one. */
    private var played = listOf<TransactionState>()
    /**
     * Starts at Initial, and reset puts it back there.
     */
    private val current = MutableStateFlow<TransactionState>(TransactionState.Initial)
    private val transaction = object : PaymentTransactionUseCase {
        // Each call emits played from its first state, so setting played before startPayment
        // decides what the next payment goes through.
        override fun processPayment(splitPlan: SplitPlan?) = played.asFlow().onEach { current.value = it }
        override suspend fun reset() { current.value = TransactionState.Initial }
        // Always the same flow, so a test's write to current.value reaches observers without
        // processPayment.
        override fun transactionState() = current
    }
    private val webView = object : WebViewFacadeProvider {
        // Any call fails with "no web view in this test".
        override suspend fun provideWebViewFacade(): WebViewApi = error("no web view in this test")
    }
    /**
     * Collectors launched here run off the main thread until stop cancels the scope.
     */
    private val collector = CoroutineScope(Dispatchers.Default)

    /**
     * Wraps a fixed value as a javax.inject Provider for the component factory.
     */
    private fun <T> p(value: T) = Provider { value }

    /**
     * Up to 600 rounds, each advancing the main looper's clock 10 ms (running the tasks that fall
     * due) and sleeping 10 ms. That is at least about 6 s of real time before the test fails.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    @After
    fun stop() = collector.cancel()

    /** The store as its provider makes it, with the played transaction. */
    private fun store(): OneButtonPaymentStore = com.yandex.pay.presentation.features.paymentflow.onebuttonpayment
        .OneButtonPaymentStoreProvider.newInstance(storeConfig, router, UserStateUseCase(dispatchers, UserRepositoryImpl()),
            object : PaymentFlowProvider {
                override fun getPaymentFlow() = OrderScreenApi::class.java
                override fun getOneButtonPaymentFlow() = OrderScreenApi::class.java
            }, metrica, results, object : com.yandex.pay.base.core.repositories.metadata.MetadataRepository {
                override suspend fun getMetadata() = null
            }, com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher(router, metrica, results), auth,
            DefaultCardFlowUseCase(dispatchers, cards), details, transaction)

    /**
     * Collection starts at once and the live list is returned, so side effects sent later keep
     * appearing in it.
     */
    private fun messages(store: OneButtonPaymentStore): List<OneButtonMessage> =
        Collections.synchronizedList(mutableListOf<OneButtonMessage>()).also { list ->
            collector.launch { store.store.sideEffectFlow.collect { list += it } }
        }

    /**
     * Null while the payment state is not PaymentInfo, so comparing the step with Normal keeps
     * awaitUntil waiting.
     */
    private fun paymentStep(store: OneButtonPaymentStore) =
        (store.store.stateFlow.value.oneButtonScreenState.paymentState as? PaymentScreenState.PaymentInfo)?.paymentStep

    @Test
    fun `one-button payment shows the default card's order total, a declined payment shows the error, keeps a Failure and finishes`() {
        val store = store()
        val shown = messages(store)
        // The store loads the default card and payment details by itself and reaches Normal before
        // any payment starts.
        awaitUntil { paymentStep(store) == OneButtonPaymentState.Normal }
        val info = store.store.stateFlow.value.oneButtonScreenState.paymentState as PaymentScreenState.PaymentInfo
        // The sum and currency come from the details use case's 1500.00 RUB cart.
        assertEquals("1500.00" to Currency.RUB, info.orderSum to info.currencyCode)
        assertTrue("continue_add_card_screen_payment_shown" in events)

        // Cancelled then Error; the error's message "declined" must end up as the Failure's
        // errorMsg.
        played = listOf(TransactionState.Cancelled, TransactionState.Error(TransactionException.UnknownException(IllegalStateException("declined"))))
        // A separate view model shares only the router and transaction with the store;
        // processPayment writes each played state into current.
        OneButtonPaymentViewModel(router, transaction).startPayment()
        awaitUntil { commands.any { it is FullscreenCommand.Finish } }
        assertEquals(OneButtonPaymentState.Error, paymentStep(store))
        // single() requires exactly one side effect, the visible message for the error.
        assertTrue(shown.single() is OneButtonMessage.OneButtonMessageVisible)
        assertTrue("payment_transaction_failure_screen_shown" in events)
        assertEquals("declined", (results.get() as YPayResult.Failure).errorMsg)
        // The result screen's navigation is recorded along with Finish.
        assertTrue(FullscreenCommand.NavLocal(ViewIds.ypay_action_global_ypay_onebuttonpaymentresultfragment, null, null) in commands)
    }

    @Test
    fun `a redirect opens the page with the session cookie when signed in, and without a token fails the payment`() {
        // The token is stored before the store is made, so the first redirect has it.
        kotlinx.coroutines.runBlocking { auth.authorize(OAuthToken("token-1")) }
        val store = store()
        messages(store)
        awaitUntil { paymentStep(store) == OneButtonPaymentState.Normal }
        // Set directly on current, without processPayment, as a state change the store observes.
        current.value = TransactionState.Fingerprinting("https://acs.example/fp")
        awaitUntil { store.store.stateFlow.value.webViewState is WebViewState.LoadedWebViewState }
        val page = store.store.stateFlow.value.webViewState as WebViewState.LoadedWebViewState
        assertEquals("https://acs.example/fp", page.url)
        // The page gets a Session_id cookie that contains the token.
        assertTrue(page.cookie.startsWith("Session_id=") && "token-1" in page.cookie)

        // After logout, the next fingerprinting redirect has no token and must fail the payment
        // with "empty oauth token".
        kotlinx.coroutines.runBlocking { auth.logout() }
        current.value = TransactionState.Fingerprinting("https://acs.example/fp2")
        awaitUntil { commands.any { it is FullscreenCommand.Finish } }
        assertEquals("empty oauth token", (results.get() as YPayResult.Failure).errorMsg)
        assertEquals(OneButtonPaymentState.Error, paymentStep(store))
    }

    @Test
    fun `a 3-DS challenge opens the one-button 3-DS screen with its page, back finishes the payment and leaves the screen`() {
        // The 3-DS view model shares the transaction, router and metrica with this test, and it
        // has a PaymentFinisher over the same results.
        val confirm = com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.Confirm3dsViewModelProvider.newInstance(
            storeConfig, transaction, webView, router, metrica,
            com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher(router, metrica, results))
        // A single challenge state whose URL and headers must reach the UI state unchanged.
        played = listOf(TransactionState.ThreeDSChallenge("https://acs.example/3ds", mapOf("X-Acs" to "1")))
        OneButtonPaymentViewModel(router, transaction).startPayment()
        awaitUntil { confirm.store.stateFlow.value.confirm3DsUiState is Confirm3DsUiState.Challenge }
        val challenge = confirm.store.stateFlow.value.confirm3DsUiState as Confirm3DsUiState.Challenge
        assertEquals("https://acs.example/3ds" to mapOf("X-Acs" to "1"), challenge.challengeUrl to challenge.additionalHttpHeaders)
        // A challenge also navigates to the one-button 3-DS screen.
        assertTrue(FullscreenCommand.NavLocal(ViewIds.ypay_action_global_ypay_onebuttonpaymentconfirm3dsfragment, null, null) in commands)

        // The saved Cancelled is the result that back finishes with, found below as
        // Finish(Cancelled).
        results.save(YPayResult.Cancelled)
        confirm.onBackPressed()
        // Back both goes back and finishes, and it sends the 3-DS cancel event.
        awaitUntil { FullscreenCommand.GoBack in commands }
        assertTrue(FullscreenCommand.Finish(YPayResult.Cancelled) in commands)
        assertTrue("continue_add_card_screen_payment_3ds_cancel" in events)
    }

    /**
     * Built once per test instance, from providers over the test's store config, sheet router,
     * card use case over cards, metrica and the failing web view provider.
     */
    private val splitCard = DaggerChangeSplitCardComponent.factory(p(storeConfig), p(FeatureRegistry(emptyMap())), p(sheetRouter),
        p(GetDefaultCardUseCase(dispatchers, DefaultCardFlowUseCase(dispatchers, cards))), p(metrica), p(webView)).create()

    @Test
    fun `change split card shows the card's bank, with no split payment method the change fails and the sheet closes`() {
        // The factory's result is cast to the store type so the test can drive it.
        val store = splitCard.changeSplitCardViewModelFactory.create() as com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardStore
        val effects = Collections.synchronizedList(mutableListOf<PaymentFlowState>())
        // Side effects are collected before the change starts, so the Finished effect lands in
        // effects.
        collector.launch { store.store.sideEffectFlow.collect { effects += it } }
        // Waits for Content carrying the seeded card's BankLogo(null).
        awaitUntil { store.store.stateFlow.value == CardPollingState.Content(BankLogo(null)) }
        // With no split payment method set up, the change must send a single Finished effect,
        // return the state to Loading, and send the start and error events.
        store.onStartSettingDefaultCreditPaymentMethod()
        awaitUntil { effects.isNotEmpty() }
        assertEquals(listOf<PaymentFlowState>(PaymentFlowState.Finished), effects)
        assertEquals(CardPollingState.Loading, store.store.stateFlow.value)
        assertTrue(events.containsAll(listOf("change_credit_payment_method_start", "change_credit_payment_method_error")))
        // Closing goes through the sheet router as Dismiss, not as a fullscreen command.
        store.closeBottomSheet()
        awaitUntil { BottomSheetCommand.Dismiss in sheetCommands }
    }

    @Test
    fun `bind-card 3-DS loads the binding's ACS page and back closes the sheet`() {
        val bind = splitCard.bindCard3dsViewModelFactory.create() as com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel
        // The given URL becomes the challenge URL without any payment transaction.
        bind.start3ds("https://acs.example/bind")
        awaitUntil { bind.store.stateFlow.value.confirm3DsUiState is Confirm3DsUiState.Challenge }
        assertEquals("https://acs.example/bind", (bind.store.stateFlow.value.confirm3DsUiState as Confirm3DsUiState.Challenge).challengeUrl)
        // Back in bind-card 3-DS dismisses the bottom sheet.
        bind.onBackPressed()
        awaitUntil { BottomSheetCommand.Dismiss in sheetCommands }
    }
}
