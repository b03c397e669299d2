/*
 * Runs the payment card-input view models under Robolectric and records every command that the
 * bottom-sheet and fullscreen routers hand to their navigators, so nothing is drawn on screen. All
 * view models in a test share one store config, one set of dispatchers, one card cache and one
 * pair of routers. A card binding comes from a PayTestWiring that wire rebuilds before each test,
 * and a 3-DS challenge is answered by submitting its page's form. awaitUntil idles the main looper
 * between polls until the expected state or command shows up. Assertions then check the view-model
 * state and the order in which commands were recorded.
 */
package com.yandex.pay.base

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanAnnotation
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.split.SplitPlanPayment
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitStatus
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.data.repositories.cards.CardsCacheRepository
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.data.repositories.cashback.EmptyCashbackRepository
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage
import com.yandex.pay.base.data.repositories.user.UserRepositoryImpl
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputController
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputHelper
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.PaymentPartState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedbackStatus
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputFeatureViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel
import com.yandex.pay.base.presentation.features.payment.split.toSplitViewState
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkFeatureImpl
import com.yandex.pay.base.presentation.navigation.screen.Confirm3dsScreen
import com.yandex.pay.base.presentation.navigation.screen.FeedbackScreen
import com.yandex.pay.base.presentation.navigation.screen.ReturnVariantConfirm3dsScreen
import com.yandex.pay.base.presentation.navigation.screen.ReturnVariantFeedbackScreen
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardBindingStatus
import com.yandex.pay.core.auth.model.AuthStateKind
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommands
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommands
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import com.yandex.pay.feature.nfc.api.NfcApi
import com.yandex.pay.feature.splitview.model.SplitPlanContainer
import java.util.Currency
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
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

/**
 * The payment card-input screens (continuous and return variants with their 3-DS, loading and feedback steps) and
 * split info, through their view models wired as their components wire them, to the backend stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class CardInputFlowTest {
    /**
     * The Robolectric application. It provides the shared preferences and the wiring below.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One dispatcher set, scope provider and store config go to every view model and use case, so
     * they all run on the same dispatchers.
     */
    private val dispatchers = DefaultCoroutineDispatchers()
    private val scopes = DefaultCoroutineScopeProvider(dispatchers)
    private val storeConfig = DefaultStoreConfig(scopes, dispatchers)
    private val metrica = testMetrica()
    /**
     * One in-memory card cache serves both the binding chain (cardBinding) and the card input's
     * GetCardsUseCase, so what the chain writes is what the screen reads.
     */
    private val cards = CardsCacheRepository()
    /**
     * The sheet router's navigator appends every command list here in arrival order. Tests check
     * membership, and check relative order by filtering this list.
     */
    private val sheetCommands = mutableListOf<BottomSheetCommand>()
    /**
     * The sheet router has no feature navigators. setNavigator attaches the recording navigator
     * before any view model receives the router.
     */
    private val sheetRouter = BottomSheetFlowRouter(scopes, emptyMap()).apply {
        setNavigator(object : BottomSheetCommands {
            override fun applyCommands(commands: List<BottomSheetCommand>) {
                sheetCommands += commands
            }
        })
    }
    /**
     * The fullscreen router's commands, recorded in the same way as sheetCommands.
     */
    private val screenCommands = mutableListOf<FullscreenCommand>()
    /**
     * The only registered feature is ExternalLinkFeatureImpl, under OrderScreenApi, which is the
     * class that flows returns for both payment flows.
     */
    private val screenRouter = FullscreenRouter2(scopes, mapOf(OrderScreenApi::class.java to ExternalLinkFeatureImpl())).apply {
        setNavigator(object : FullscreenCommands {
            override fun applyCommands(commands: List<FullscreenCommand>) {
                screenCommands += commands
            }
        })
    }
    /**
     * Both payment flows resolve to OrderScreenApi, the one key registered on screenRouter.
     */
    private val flows = object : PaymentFlowProvider {
        override fun getPaymentFlow() = OrderScreenApi::class.java
        override fun getOneButtonPaymentFlow() = OrderScreenApi::class.java
    }
    /**
     * Replaced before every test by wire, so no binding state is carried from one test to the
     * next.
     */
    private lateinit var net: PayTestWiring

    @Before
    fun wire() {
        // A fresh wiring for each test, given the shared dispatchers and metrica and a fixed token
        // string.
        net = PayTestWiring(context, dispatchers, metrica, "token-base")
    }

    /**
     * Polls up to 500 times. Each round runs the pending main-looper tasks, checks the condition
     * and sleeps 10 ms, so the condition gets about five seconds plus the idling time. Work that
     * the view models post to the main thread only runs when the looper is idled here.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as the condition holds. Later rounds never run.
            if (condition()) return
            Thread.sleep(10)
        }
        // Reached only after all 500 checks have failed.
        fail("condition not reached")
    }

    /** The card binding chain, with the app's Trust card-binding key. */
    private fun cardBinding(): CardBindingUseCase = net.cardBinding(context, cards, CardsRepositoryBase())

    /** The bank's 3-DS page of the binding on screen: its form confirms. */
    private fun confirmPage(binding: CardBindingUseCase) =
        submitPage((binding.cardBindingState.value as ThreeDSResult.Challenge).challengeUrl, "confirm")

    /** The continuous variant's card input screen, opened with the order summary as the SDK passes it. */
    private fun cardInput(summary: SummaryState): CardInputFeatureViewModel {
        // The same controller instance goes to the validator, the network image provider and the
        // formatter.
        val controller = CardInputController(CardInputHelper())
        // The number is checked by length and by Luhn checksum, the expiry for being non-empty and
        // valid, and the CVV by length.
        val validator = CardNumberValidator(controller, CardNumberLengthValidator(), LuhnValidator(),
            ExpiryDateNonEmptyValidator(), ExpiryDateValidator(), CvvLengthValidator())
        // An NFC feature with no reader: isNfcAvailable returns false and the other calls do
        // nothing.
        val nfc = object : NfcApi {
            override fun getScreenRoute() = ScreenRoute("yandex-pay://nfc")
            override fun setNfcFragmentResultListener(fragment: Fragment, listener: (com.yandex.pay.feature.nfc.api.models.NfcResult) -> Unit) = Unit
            override suspend fun isNfcAvailable() = false
            override fun init(lifecycle: Lifecycle) = Unit
        }
        // A sign-in feature whose startAuth flow completes without emitting any auth state.
        val signIn = object : AuthFeatureApi {
            override fun startAuth() = flowOf<AuthStateKind>()
        }
        // The summary is passed as a JSON string under the saved-state key "summary". The view
        // model decodes the order details from it, and the first test reads them back.
        return CardInputFeatureViewModel(storeConfig, sheetRouter, SavedStateHandle(mapOf("summary" to Json.encodeToString(summary))),
            cardBinding(), validator, CardNetworkImageProvider(controller), CardInputFormatter(controller), CardNumberFormatter(),
            CardExpiryParser(), GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards)),
            UserStateUseCase(dispatchers, UserRepositoryImpl()), FeatureRegistry(mapOf(NfcApi::class.java to FeatureFactory { nfc })),
            NfcHintStorage(context.getSharedPreferences("nfc", 0)), EmptyCashbackRepository(), metrica, { }, signIn)
    }

    /**
     * Enters a card the way the screen does: the number first, then, after onProceedToDetails, the
     * expiry and the CVV. Each change is processed asynchronously, so the first wait ensures the
     * number is in state before moving on. formatCardNumberContent returns null for input it
     * rejects, and the !! then fails the test.
     */
    private fun CardInputFeatureViewModel.type(number: String, expiry: String, cvv: String) {
        onCardNumberChanged(formatCardNumberContent(number)!!)
        awaitUntil { getCurrentAddCardState().details.cardNumberField.cardNumber.value.isNotEmpty() }
        onProceedToDetails()
        onExpirationDateChanged(expiry)
        onCvvChanged(cvv)
        // The CVV is the last field set, so waiting for it covers the whole entry.
        awaitUntil { getCurrentAddCardState().details.cvvField.cvv.value == cvv }
    }

    @Test
    fun `card input shows the order summary with no cashback, and a valid card enables the pay button`() {
        // Merchant "Shop", sum "1500.00" in RUB, two products. The Boolean flag is passed as it
        // stands.
        val viewModel = cardInput(SummaryState("Shop", "1500.00", CurrencyCode.RUB, true, 2))
        // The payment part loads asynchronously, so the cast below is safe only after this wait.
        awaitUntil { viewModel.store.stateFlow.value.paymentPartState is PaymentPartState.PaymentPartLoaded }
        val part = viewModel.store.stateFlow.value.paymentPartState as PaymentPartState.PaymentPartLoaded
        assertEquals(listOf("Shop", "1500.00", 2), listOf(part.summaryState.merchantName, part.summaryState.orderSum, part.summaryState.countProducts))
        // With EmptyCashbackRepository there is no cashback, so the plus view stays in its default
        // state.
        assertEquals(PlusStateView.DEFAULT_STATE, part.plusStateView)
        // The expiry "1230" is typed as four digits without a separator.
        viewModel.type("4111111111111111", "1230", "123")
        assertEquals(true, (viewModel.getCurrentAddCardState().buttonState as ButtonState.AddCard).isEnabled)
        // getNewCard splits "1230" into month "12" and year "30", and returns the number as typed.
        assertEquals(NewCard("4111111111111111", "12", "30", "123"), viewModel.getNewCard())
    }

    @Test
    fun `card input - a wrong number, expiry or CVV each shows its error and keeps the pay button off`() {
        // A summary with no merchant name. The validation below does not depend on it.
        val viewModel = cardInput(SummaryState(null, "10", CurrencyCode.RUB, false, 1))
        // The number differs from the valid one only in its last digit, which breaks the Luhn
        // checksum. "1321" gives month 13, and "12" has one digit fewer than the accepted CVV
        // "123".
        viewModel.type("4111111111111112", "1321", "12")
        val details = viewModel.getCurrentAddCardState().details
        assertEquals(CardBindingStatus.Error(YpayStringIds.ypay_addcard_input_number_wrong), details.cardNumberField.validationStatus)
        assertEquals(CardBindingStatus.Error(YpayStringIds.ypay_addcard_input_cvv_wrong), details.cvvField.validationStatus)
        // Only the expiry error's type is checked, not its message.
        assertTrue(details.expiryDateField.validationStatus is CardBindingStatus.Error)
        // Any button state other than AddCard passes this check.
        assertTrue(viewModel.getCurrentAddCardState().buttonState !is ButtonState.AddCard)
    }

    @Test
    fun `continuous variant - paying with a new card opens 3-DS, then the failed binding shows feedback that returns to card input`() {
        // One binding is shared by the feedback view model and the card input, so the feedback
        // sees this card's binding result.
        val binding = cardBinding()
        // Built before the card is added, on the same binding and sheet router.
        val feedback = FeedBackViewModel(storeConfig, sheetRouter, binding, flows)
        // The package is written out because the return variant has its own CardInputViewModel,
        // which is used further below.
        com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel(binding, sheetRouter)
            .addCard(NewCard("4111111111111111", "12", "30", "123"))
        // The commands expected for the 3-DS and feedback screens: local navigation by screen key
        // with both optional arguments null.
        val confirm3ds = BottomSheetCommand.NavLocal(Confirm3dsScreen.INSTANCE.screenKey, null, null)
        val feedbackScreen = BottomSheetCommand.NavLocal(FeedbackScreen.INSTANCE.screenKey, null, null)
        // confirmPage casts the binding state to a Challenge, so it may only run once the 3-DS
        // screen has been opened.
        awaitUntil { confirm3ds in sheetCommands }
        confirmPage(binding)
        awaitUntil { feedbackScreen in sheetCommands }
        // Filtering to these two commands checks that each came exactly once and in this order,
        // and ignores all other commands.
        assertEquals(listOf(confirm3ds, feedbackScreen), sheetCommands.filter { it == confirm3ds || it == feedbackScreen })
        // After the 3-DS confirmation the binding fails, and the feedback view model reports that
        // as Error.
        assertTrue(feedback.store.stateFlow.value.feedbackState is FeedbackStatus.Error)
        // The error stays two seconds, then the screen goes back to card input by itself.
        awaitUntil { BottomSheetCommand.BackToScreen(ViewIds.ypay_cardinputfragment) in sheetCommands }
    }

    @Test
    fun `return variant - a new card goes through loading and 3-DS to feedback, whose retry goes back to card input`() {
        // The return variant's loading screen sets its title from its own state. It is checked
        // before any card is added.
        val loading = ReturnVariantLoadingViewModel(storeConfig, UserStateUseCase(dispatchers, UserRepositoryImpl()), screenRouter)
        awaitUntil { loading.store.stateFlow.value.titleId == YpayStringIds.ypay_add_card_loading_title }
        val binding = cardBinding()
        // The return variant navigates on the fullscreen router and takes the payment flows,
        // unlike the continuous variant.
        com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputViewModel(binding, screenRouter, flows)
            .startAddCard(NewCard("4111111111111111", "12", "30", "123"))
        // Loading is a state flow's value, so the local stand-in's fast 3-DS answer may replace it before it is read.
        val steps = listOf(ReturnVariantConfirm3dsScreen.INSTANCE.screenKey, ReturnVariantFeedbackScreen.INSTANCE.screenKey)
            .map { FullscreenCommand.NavLocal(it, null, null) }
        // As in the continuous test, the challenge page exists only after the 3-DS screen has been
        // reached.
        awaitUntil { steps.first() in screenCommands }
        confirmPage(binding)
        awaitUntil { steps.last() in screenCommands }
        // The two steps appear once each, in this order, among all fullscreen commands.
        assertEquals(steps, screenCommands.filter { it in steps })
        // A separate feedback view model with its own session box. restartFlow is expected to
        // return to the return variant's card input fragment.
        ReturnVariantFeedBackViewModel(storeConfig, screenRouter, SessionIdBox("session-1")).restartFlow()
        awaitUntil { FullscreenCommand.BackToScreen(ViewIds.ypay_cardinputreturnvariantfragment) in screenCommands }
    }

    @Test
    fun `split info shows the upgraded title flag, opens the split link and closes`() {
        // The upgraded flag comes in through the saved state under "isUpgraded".
        val viewModel = SplitInfoViewModel(screenRouter, storeConfig, SavedStateHandle(mapOf("isUpgraded" to true)))
        assertTrue(viewModel.store.stateFlow.value.isUpgraded)
        viewModel.openSplitLink()
        viewModel.close()
        // GoBack is the last command this test expects. Waiting for it means both calls have been
        // handled.
        awaitUntil { FullscreenCommand.GoBack in screenCommands }
        // first() is the link command, because this test's router receives nothing before
        // openSplitLink.
        assertEquals(FullscreenCommand.NavToGraph(ExternalLinkFeatureImpl().startRoute, "https://installments.example"), screenCommands.first())
    }

    @Test
    fun `split plans with and without a first payment form one container each, the explicit default plan selected`() {
        // Builds a plan whose constructor id and first-payment flag are given, with one coming
        // payment. All other fields are the same for every plan.
        fun plan(id: String, firstPay: Boolean) = SplitPlan(SplitPlanAnnotation("1000", "0"), SplitPlanConstructor(id),
            listOf(SplitPlanPayment(SplitStatus.COMING, "250", Date(0))), firstPay, false)
        // "b" is named as the default, and "a" and "c" both have a first payment.
        val state = SplitPlans(SplitPlanConstructor("b"), listOf(plan("a", true), plan("b", false), plan("c", true)))
            .toSplitViewState(CurrencyCode.RUB, isEnabled = true)
        // Lists a container's root id followed by its nested ids, so each container becomes a list
        // such as [a, c].
        fun SplitPlanContainer.ids() = listOf(rootSplitPlan.constructorId.value) + nestedPlans.map { it.constructorId.value }
        // "a" and "c" share the flag true and form one container, with "a" as root and "c" nested.
        // "b" (false) forms a container alone.
        assertEquals(listOf(listOf("a", "c"), listOf("b")), state.plansState.planContainers.map { it.ids() })
        assertEquals("b", state.plansState.selectedPlan?.constructorId?.value)
        // CurrencyCode.RUB becomes the java.util.Currency for "RUB".
        assertEquals(Currency.getInstance("RUB"), state.splitCurrency)
        // Without an explicit default the first plan in the given order is selected; plans of one kind stay apart.
        val single = SplitPlans(null, listOf(plan("x", false), plan("y", false))).toSplitViewState(CurrencyCode.RUB)
        // Unlike "a" and "c" above, "x" and "y" do not merge even though their flags match,
        // because false plans stay separate.
        assertEquals(listOf(listOf("x"), listOf("y")), single.plansState.planContainers.map { it.ids() })
        assertEquals("x", single.plansState.selectedPlan?.constructorId?.value)
    }
}
