/*
 * Builds the add-card and card-list view models through their Dagger components, feeding every
 * dependency as a Provider that returns one fixed instance, and records each bottom-sheet command
 * in a list. Tests type card details into AddCardViewModel and read its UI state, run a binding
 * through loading, 3-DS and backend feedback, and check that a bound card reaches the shared card
 * cache. TrustBackend.bound is a static flag that one test sets true and unbind resets after every
 * test. awaitUntil idles the main looper and polls, because results arrive asynchronously.
 */
package com.yandex.pay.base

import android.content.Context
import android.os.Looper
import backend.TrustBackend
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingFlowComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.DaggerCardBindingFlowComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.DaggerCardListComponent
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import javax.inject.Provider
import android.webkit.WebView
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.data.repositories.user.UserRepositoryImpl
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BackendFeedBackViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel
import com.yandex.pay.base.presentation.navigation.api.FeatureScreenApi
import com.yandex.pay.base.presentation.navigation.data.AddCardFeatureImpl
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.CardSizeProvider
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.settings.SetContactEmailUseCase
import com.yandex.pay.base.data.repositories.contacts.ContactsDefaultRepository
import com.yandex.pay.base.data.repositories.order.DefaultOrderRepository
import com.yandex.pay.base.core.usecases.settings.SetUserNameUseCase
import com.yandex.pay.base.data.repositories.cards.CardsCacheRepository
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage
import com.yandex.pay.base.data.repositories.settings.SettingsRepositoryImpl
import com.yandex.pay.base.network.usecases.user.SetUserSettingsUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFlowViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel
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
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListAdapter2.CardListItem
import com.yandex.pay.base.presentation.navigation.screen.AddCardConfirm3dsScreen
import com.yandex.pay.base.presentation.navigation.screen.BackendFeedbackScreen
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardBindingStatus
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.BankLogoItem
import com.yandex.pay.base.presentation.views.card.CardSelectionView
import com.yandex.pay.base.ViewIds
import android.widget.TextView
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommands
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.feature.nfc.api.NfcApi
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

/** The add-card and card-list screens' view models, made by their feature components, to the backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CardsFlowTest {
    /**
     * The Robolectric application, used for shared preferences, the web view and the card row
     * view.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = DefaultCoroutineDispatchers()
    private val scopes = DefaultCoroutineScopeProvider(dispatchers)
    private val metrica = testMetrica()
    /**
     * One card cache serves the binding chain, GetCardsUseCase and the card list. The sync test
     * and the card list test read it directly.
     */
    private val cards = CardsCacheRepository()
    /**
     * The default-card repository goes both to the binding chain and to SetDefaultCardUseCase. The
     * card list test reads its state to see the picked card.
     */
    private val defaultCard = CardsRepositoryBase()
    /**
     * Every command list the router hands to the navigator is appended here in arrival order.
     */
    private val commands = mutableListOf<BottomSheetCommand>()
    /**
     * The router registers AddCardFeatureImpl under FeatureScreenApi, and its recording navigator
     * is attached before any component receives it.
     */
    private val router = BottomSheetFlowRouter(scopes, mapOf(FeatureScreenApi::class.java to AddCardFeatureImpl())).apply {
        setNavigator(object : BottomSheetCommands {
            override fun applyCommands(commands: List<BottomSheetCommand>) {
                // The label selects the test's field, because the parameter with the same name
                // shadows it.
                this@CardsFlowTest.commands += commands
            }
        })
    }

    /** The device has no NFC reader. */
    private val nfc = object : NfcApi {
        override fun getScreenRoute() = ScreenRoute("yandex-pay://nfc")
        override fun setNfcFragmentResultListener(fragment: Fragment, listener: (com.yandex.pay.feature.nfc.api.models.NfcResult) -> Unit) = Unit
        override suspend fun isNfcAvailable() = false
        override fun init(lifecycle: Lifecycle) = Unit
    }
    /**
     * Replaced before every test by wire.
     */
    private lateinit var net: PayTestWiring

    @Before
    fun wire() {
        // A fresh wiring for each test, with the shared dispatchers and metrica and a fixed token
        // string.
        net = PayTestWiring(context, dispatchers, metrica, "token-base")
    }

    /**
     * Polls up to 500 times. Each round idles the main looper, checks the condition and sleeps 10
     * ms, which gives about five seconds before the test fails.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns on the first round in which the condition holds.
            if (condition()) return
            Thread.sleep(10)
        }
        // Reached only after all 500 checks have failed.
        fail("condition not reached")
    }

    /**
     * A Provider that returns the same instance on every get, so the component shares one object
     * per dependency instead of creating new ones.
     */
    private fun <T> p(value: T) = Provider { value }

    /** The card binding component as the add-card graph's screens create it. */
    private fun component(binding: CardBindingUseCase): CardBindingFlowComponent {
        // One controller is shared by the validator, the network image provider and the formatter.
        val controller = CardInputController(CardInputHelper())
        val validator = CardNumberValidator(controller, CardNumberLengthValidator(), LuhnValidator(),
            ExpiryDateNonEmptyValidator(), ExpiryDateValidator(), CvvLengthValidator())
        // The arguments go by position into the component factory. An empty navigator map, a web
        // view facade provider built with false, and the fixed session id are among them.
        return DaggerCardBindingFlowComponent.factory(p(DefaultStoreConfig(scopes, dispatchers)), p(router), p(binding),
            p(emptyMap<Class<out FeatureNavigator>, FeatureNavigator>()), p(resolveBillingContact()), p(validator),
            p(CardNetworkImageProvider(controller)), p(CardInputFormatter(controller)), p(CardNumberFormatter()),
            p(CardExpiryParser()), p(GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards))),
            p(FeatureRegistry(mapOf(NfcApi::class.java to FeatureFactory { nfc }))),
            p(NfcHintStorage(context.getSharedPreferences("nfc", 0))), p(metrica), p(WebViewFacadeProviderImpl(false)),
            p(SessionIdBox("session-1")), p(UserStateUseCase(dispatchers, UserRepositoryImpl()))).create()
    }

    /**
     * Each call makes a new binding and a new component, so two view models from separate calls
     * share only this test's fields. The factory returns a base type, hence the cast.
     */
    private fun addCardViewModel() = component(cardBinding()).addCardViewModelFactory.create() as AddCardViewModel

    /** The card binding chain, with the app's Trust card-binding key. */
    private fun cardBinding() = net.cardBinding(context, cards, defaultCard)

    /**
     * Billing contact resolution over fresh in-memory repositories. The one
     * ContactsDefaultRepository feeds the billing flows and is also where
     * SelectBillingContactUseCase writes.
     */
    private fun resolveBillingContact(): ResolveBillingContactUseCase {
        val contacts = ContactsDefaultRepository()
        // This billing flow is shared by the current-contacts and the selected-contact use cases
        // below.
        val billing = GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, contacts))
        return ResolveBillingContactUseCase(dispatchers,
            GetRequiredFieldsUseCase(dispatchers, GetRequiredFieldsFlowUseCase(dispatchers, DefaultOrderRepository())),
            ValidateContactsUseCase(dispatchers, ValidatePhoneUseCase(dispatchers), ValidateEmailUseCase(dispatchers)),
            GetCurrentBillingContactsUseCase(dispatchers, billing),
            GetCurrentSelectedBillingContactUseCase(dispatchers, SelectedBillingContactUseCase(dispatchers, billing)),
            SelectBillingContactUseCase(dispatchers, contacts, SetContactEmailUseCase(dispatchers, SettingsRepositoryImpl())))
    }

    /**
     * A snapshot of the add-card UI state at the moment of the call. Reading it again after more
     * input gives a new value.
     */
    private fun AddCardViewModel.ui() = store.stateFlow.value.addCardUiState

    /**
     * Types the number, waits for it to reach state, moves to the details step, then sets the
     * expiry and CVV and waits for the CVV. Without the first wait, onProceedToDetails could run
     * before the number is in state. !! fails the test when formatCardNumberContent rejects the
     * number.
     */
    private fun AddCardViewModel.type(number: String, expiry: String, cvv: String) {
        onCardNumberChanged(formatCardNumberContent(number)!!)
        awaitUntil { ui().details.cardNumberField.cardNumber.value.isNotEmpty() }
        onProceedToDetails()
        onExpirationDateChanged(expiry)
        onCvvChanged(cvv)
        awaitUntil { ui().details.cvvField.cvv.value == cvv }
    }

    @Test
    fun `add card - a valid card enables the add button and is handed over without the spaces it was shown with`() {
        val viewModel = addCardViewModel()
        viewModel.type("4111111111111111", "1230", "123")
        // The field shows the number in groups of four digits. getNewCard, two lines below,
        // returns the 16 digits without the spaces.
        assertEquals("4111 1111 1111 1111", viewModel.ui().details.cardNumberField.cardNumber.value)
        // The cast fails the test if the button state is anything but AddCard.
        assertEquals(true, (viewModel.ui().buttonState as ButtonState.AddCard).isEnabled)
        assertEquals(NewCard("4111111111111111", "12", "30", "123"), viewModel.getNewCard())
    }

    @Test
    fun `add card - a wrong number, expiry or CVV each shows its error and keeps the add button off`() {
        val viewModel = addCardViewModel()
        // A letter inside the number makes formatCardNumberContent reject the input and return
        // null.
        assertEquals(null, viewModel.formatCardNumberContent("4111 11a1"))
        // The last digit breaks the Luhn checksum, "1321" gives month 13, and "12" is one CVV
        // digit short of the accepted "123".
        viewModel.type("4111111111111112", "1321", "12")
        val details = viewModel.ui().details
        assertEquals(CardBindingStatus.Error(YpayStringIds.ypay_addcard_input_number_wrong), details.cardNumberField.validationStatus)
        // The number's error is not only set but also marked to be shown.
        assertTrue(details.cardNumberField.showValidationStatus)
        assertEquals(CardBindingStatus.Error(YpayStringIds.ypay_addcard_input_cvv_wrong), details.cvvField.validationStatus)
        // Only the expiry error's type is checked, not its message.
        assertTrue(details.expiryDateField.validationStatus is CardBindingStatus.Error)
        // Any button state other than AddCard passes this check.
        assertTrue(viewModel.ui().buttonState !is ButtonState.AddCard)

        // An American Express card takes a four-digit CVV and 15 digits.
        val amex = addCardViewModel()
        // A 15-digit number with expiry 05/30 and a four-digit CVV is accepted.
        amex.type("378282246310005", "0530", "1234")
        assertEquals(true, (amex.ui().buttonState as ButtonState.AddCard).isEnabled)
        // For this card's number, a 16th digit makes the formatter return null.
        assertEquals(null, amex.formatCardNumberContent("3782822463100051"))
    }

    @Test
    fun `adding a card shows the loading and 3-DS screens, then the failed binding the backend error screen, whose retry restarts adding a card`() {
        // One component and one binding serve the loading, 3-DS, add-card flow and feedback view
        // models, so they see the same binding and router.
        val component = component(cardBinding())
        // Both view models are created from the component before the card is added.
        val loading = component.addCardLoadingViewModel.create() as AddCardLoadingViewModel
        val confirm3ds = component.addCard3DSViewModelFactory.create() as AddCardConfirm3DSViewModel
        (component.addCardViewModelGraph.create() as AddCardFlowViewModel)
            .startAddCard(NewCard("4111111111111111", "12", "30", "123"))
        // titleId stays null until the loading screen has set its title.
        awaitUntil { loading.store.stateFlow.value.titleId != null }
        assertEquals(YpayStringIds.ypay_add_card_loading_title, loading.store.stateFlow.value.titleId)

        awaitUntil { confirm3ds.store.stateFlow.value.confirm3DsUiState is Confirm3DsUiState.Challenge }
        val challenge = confirm3ds.store.stateFlow.value.confirm3DsUiState as Confirm3DsUiState.Challenge
        // The challenge URL must begin with the trust.url system property followed by
        // "3ds/purchase-".
        assertTrue(challenge.challengeUrl.startsWith(System.getProperty("trust.url") + "3ds/purchase-"))
        // The page: the 3-DS web view loads the challenge and the page finishes loading.
        val page = runBlocking { confirm3ds.provideWebViewFacade() }
        // The facade is initialised with the challenge's JavaScript interfaces, then loads the URL
        // with the challenge's extra headers and cookies.
        page.init(context, challenge.postMessageJavascriptInterfaces)
        page.loadUrl(challenge.challengeUrl, challenge.additionalHttpHeaders, challenge.additionalCookies)
        val webView = page.view as WebView
        // The Robolectric web view does not load real pages, so the page-finished callback is
        // invoked by hand through the shadow's client.
        shadowOf(webView).webViewClient.onPageFinished(webView, challenge.challengeUrl)
        // The shadow records the URL of the last load call.
        assertEquals(challenge.challengeUrl, shadowOf(webView).lastLoadedUrl)
        // The confirmation itself comes from submitting the page's form, because the shadow web
        // view never renders the page.
        submitPage(challenge.challengeUrl, "confirm")

        val confirm3dsScreen = BottomSheetCommand.NavLocal(AddCardConfirm3dsScreen.INSTANCE.screenKey, null, null)
        val backendError = BottomSheetCommand.NavLocal(BackendFeedbackScreen.INSTANCE.screenKey, null, null)
        awaitUntil { backendError in commands }
        // Only these two commands are compared, in this order. The loading screen and other
        // commands are ignored.
        assertEquals(listOf(confirm3dsScreen, backendError), commands.filter { it == confirm3dsScreen || it == backendError })

        val feedback = component.backendFeedBackViewModel.create() as BackendFeedBackViewModel
        // restartFlow should restart the flow at the add-card route with no arguments.
        feedback.restartFlow()
        awaitUntil { BottomSheetCommand.RestartFlow("yandex-pay://add/card", null) in commands }
        feedback.close()
        // close should make Dismiss the most recent command.
        awaitUntil { commands.last() == BottomSheetCommand.Dismiss }
    }

    /**
     * bound is static, so it is reset after every test, or its value would carry into the next
     * test run in the same JVM.
     */
    @After
    fun unbind() {
        TrustBackend.bound = false
    }

    @Test
    fun `a card the card service binds after its 3-DS page is synced from the pay backend and joins the user's cards`() {
        // Set before the binding starts, so the card service binds this card after its 3-DS page.
        TrustBackend.bound = true
        val component = component(cardBinding())
        val confirm3ds = component.addCard3DSViewModelFactory.create() as AddCardConfirm3DSViewModel
        (component.addCardViewModelGraph.create() as AddCardFlowViewModel).startAddCard(NewCard("2200000000000004", "11", "29", "321"))
        awaitUntil { confirm3ds.store.stateFlow.value.confirm3DsUiState is Confirm3DsUiState.Challenge }
        submitPage((confirm3ds.store.stateFlow.value.confirm3DsUiState as Confirm3DsUiState.Challenge).challengeUrl, "confirm")
        // orEmpty turns any cache state other than a card list into an empty list, so the wait
        // keeps polling until the card arrives.
        awaitUntil { (cards.stateFlow.value as? CardCollection.CardList)?.cards.orEmpty().any { it.last4Digits == "0004" } }
        // single also fails the test if the card was added more than once.
        assertEquals("MIR", (cards.stateFlow.value as CardCollection.CardList).cards.single { it.last4Digits == "0004" }.cardNetwork.name)
    }

    @Test
    fun `the card list shows the user's cards then an add button, and a picked card becomes the default`() = runBlocking {
        val userCards = net.userCards()
        // Puts the user's cards into the shared cache, which GetCardsUseCase and CardSizeProvider
        // read.
        cards.reduce { CardCollection.CardList(userCards) }
        val settings = SettingsRepositoryImpl()
        // The component gets a fullscreen router with no features and no navigator. The factory's
        // result is cast to CardListViewModel.
        val viewModel = DaggerCardListComponent.factory(p(DefaultStoreConfig(scopes, dispatchers)),
            p(FullscreenRouter2(scopes, emptyMap())), p(GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards))),
            p(SetDefaultCardUseCase(dispatchers, defaultCard, cards, SetUserNameUseCase(dispatchers, settings))),
            p(CardSizeProvider(cards))).create().cardListViewModelFactory.create(SavedStateHandle()) as CardListViewModel
        // The list fills in asynchronously from the card cache.
        awaitUntil { viewModel.store.stateFlow.value.cards.first() is CardListItem.Card }
        // The list shows the user's cards in cache order, followed by exactly one add item.
        assertEquals(userCards.map { CardListItem.Card(it) } + CardListItem.AddNewCardItem, viewModel.store.stateFlow.value.cards)
        viewModel.selectCard(userCards.first())
        // Only the picked card's id is looked for, in the default-card state's text form.
        awaitUntil { defaultCard.stateFlow.value.toString().contains(userCards.first().id.value) }

        // A user without cards still gets the add button.
        cards.reduce { CardCollection.CardList(emptyList()) }
        // An empty card list still leaves the add item as the only entry.
        awaitUntil { viewModel.store.stateFlow.value.cards == listOf(CardListItem.AddNewCardItem) }

        // A card row whose bank has a logo asks for the logo, with the unknown bank's icon to fall back on.
        val row = CardSelectionView(context)
        row.update(CardSelectionView.Card(CardSelectionView.AccessoryType.Selected, "Bank card", "•• 1111",
            BankLogo(BankLogoItem("https://logo.example/bank.png")), "Bank card 1111"))
        // The title view shows the second text passed to CardSelectionView.Card.
        assertEquals("•• 1111", row.findViewById<TextView>(ViewIds.ypay_card_title)!!.text)
    }
}
