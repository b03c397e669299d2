/*
 * Drives the base layer's network and validation use cases end to end against the backend reached
 * through PayTestWiring, with one scenario per test. Each test builds its use cases by hand from
 * the shared dispatchers and from net.api, net.trust, net.auth or net.mobPayment. It then calls
 * execute and either unwraps the Result with getOrThrow or checks isFailure. Analytics errors
 * reported through testMetrica collect in the errors list, which the transaction tests read back.
 * PayBackend flags such as threeDs and setPaid change what the backend answers, so each test
 * limits them to its own transaction or resets them.
 */
package com.yandex.pay.base

import android.content.Context
import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.api.bolt.Quantity
import com.yandex.pay.base.core.models.cashback.CashbackRequest
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.base.network.converters.*
import com.yandex.pay.base.network.usecases.cashback.CashbackUseCase
import com.yandex.pay.base.network.usecases.creditpayment.SplitMerchantUseCase
import com.yandex.pay.base.network.usecases.render.RenderUseCase
import com.yandex.pay.base.network.usecases.split.SplitPlansUseCase
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.core.models.PublicDataParams
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.network.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.network.usecases.publicdata.PublicDataUseCase
import com.yandex.pay.base.network.usecases.url.MerchantByUrlUseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingRequestUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingStatusUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSaveUseCase
import com.yandex.pay.base.core.usecases.settings.SetContactEmailUseCase
import com.yandex.pay.base.data.repositories.contacts.ContactsDefaultRepository
import com.yandex.pay.base.data.repositories.settings.SettingsRepositoryImpl
import com.yandex.pay.base.network.usecases.cardbinding.CardBindingVerifyUseCase
import com.yandex.pay.base.network.usecases.cardbinding.CardDataEncryptor
import com.yandex.pay.base.network.usecases.cardbinding.NewCardBindingUseCase
import backend.PayBackend
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingAdapter
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase
import com.yandex.pay.base.network.converters.ClientInfoConverter
import com.yandex.pay.base.network.usecases.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.CardBindingPollingMapper
import com.yandex.pay.core.network.models.CheckCardBindingResponse
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.pay.base.network.usecases.transaction.StartTransactionUseCase
import com.yandex.pay.base.network.usecases.transaction.TransactionPollingUseCase
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.transaction.TransactionId
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.core.models.contacts.BaseContactsState
import com.yandex.pay.base.core.models.contacts.ContactError
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.base.core.models.contacts.ContactValidationError.ReasonError.Reason
import com.yandex.pay.base.core.models.contacts.FailedField
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.usecases.contacts.ContactChangesErrorMapper
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetPayContactsTypeUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase
import com.yandex.pay.base.core.usecases.network.cards.CardsUpdateUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsDeleteUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsErrorMapper
import com.yandex.pay.base.core.usecases.network.contacts.ContactsFetchUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSearchUseCase
import com.yandex.pay.base.core.usecases.network.user.UserAccountUseCase
import com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase
import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase
import com.yandex.pay.base.data.repositories.contacts.ContactsCacheRepository
import com.yandex.pay.base.network.converters.CardConverter3
import com.yandex.pay.base.network.converters.CardFlagsConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.CardTypeConverter
import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.base.network.converters.SettingsConverter
import com.yandex.pay.base.network.usecases.contact.ContactErrorMapper
import com.yandex.pay.base.network.usecases.user.SetUserSettingsUseCase
import com.yandex.pay.base.network.usecases.user.UserInfoUseCase
import com.yandex.pay.base.network.usecases.user.UserSettingsUseCase
import com.yandex.pay.core.analytics.api.errors.AnalyticsError
import com.yandex.pay.core.network.di.NetworkApiModule
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.tools.ImageLoader
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.yandex.pay.PayTestWiring
import com.yandex.pay.submitPage
import com.yandex.pay.testMetrica

/** The base use cases as the base modules wire them, through PayApiClient to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BaseUseCasesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = DefaultCoroutineDispatchers()
    /**
     * The lambda reads errors only when metrica reports an error, and by then the instance is
     * fully built, so errors can be declared after it. JUnit creates a new instance for every
     * test, so the list only ever holds the running test's errors.
     */
    private val metrica = testMetrica(onError = { errors += it })
    private val errors = mutableListOf<AnalyticsError>()
    /**
     * Rebuilt in wire before every test, so no test reuses another's wiring.
     */
    private lateinit var net: PayTestWiring
    private val contacts = ContactsCacheRepository()
    private val errorMapper by lazy { ContactChangesErrorMapper(ContactsErrorMapper(ContactErrorMapper())) }

    @Before
    fun wire() {
        // This wiring's requests carry the token "token-base". The use cases below reach the
        // backend through its api, trust, auth and mobPayment members.
        net = PayTestWiring(context, dispatchers, metrica, "token-base")
    }

    @Test
    fun `user info and user settings are read and written through the backend`() = runBlocking {
        // UserProfileUseCase wraps UserInfoUseCase, which needs an ImageLoader as well as the api.
        // execute(Unit) returns a Result, and getOrThrow fails the test on any error.
        val user = UserProfileUseCase(UserInfoUseCase(dispatchers, net.api, ImageLoader(context, dispatchers))).execute(Unit)
        assertEquals("Test User", user.getOrThrow().name)
        // assertFalse(x != null) passes only when avatar is null, so the profile must come back
        // without an avatar.
        assertFalse(user.getOrThrow().avatar != null)

        // The settings are written and then read back. The equality below only holds if every
        // field, including the two nulls, survives SettingsConverter in both directions.
        val settings = UserSettings(CardId("card-x1111"), null, null, ContactId("contact-1"), true)
        // Here UserCardsUseCase wraps the setter and UserAccountUseCase wraps the getter. The
        // write's Result is unwrapped, so a failed write fails the test before the read happens.
        UserCardsUseCase(SetUserSettingsUseCase(dispatchers, net.api, SettingsConverter())).execute(settings).getOrThrow()
        assertEquals(settings, UserAccountUseCase(UserSettingsUseCase(dispatchers, SettingsConverter(), net.api)).execute(Unit).getOrThrow())
    }

    @Test
    fun `the user's cards come from the backend with their network and flags`() = runBlocking {
        // CardConverter3 is assembled from separate type, network and flags converters.
        val converter = CardConverter3(CardTypeConverter(), CardNetworkConverter(), CardFlagsConverter())
        // The fully qualified UserCardsUseCase here is the one from network.usecases.cards, not
        // the one imported from core. single() fails unless the backend lists exactly one card.
        val card = CardsUpdateUseCase(com.yandex.pay.base.network.usecases.cards.UserCardsUseCase(dispatchers, converter, net.api))
            .execute(Unit).getOrThrow().single()
        // cardNetwork and last4Digits are joined into one string for a single comparison, so MIR
        // and 1111 give "MIR 1111". The card's yaBankData must also report isYaBank as false.
        assertEquals("MIR 1111", "${card.cardNetwork} ${card.last4Digits}")
        assertFalse(card.yaBankData.isYaBank)
    }

    @Test
    fun `contact validation reports each failed field with its reason, in the order asked`() = runBlocking {
        // Phone and email checks are separate use cases. ValidateContactsUseCase runs only the
        // checks for the types it is asked about, as the cases below show.
        val validate = ValidateContactsUseCase(dispatchers, ValidatePhoneUseCase(dispatchers), ValidateEmailUseCase(dispatchers))
        val both = listOf(ContactType.EMAIL, ContactType.PHONE)
        // Only email and phone vary between contacts; the id, the owner service "pay" and the two
        // null name fields stay fixed.
        fun contact(email: String?, phone: String?) = BaseContact(ContactId("c"), ContactOwnerService("pay"), null, null, email, phone)

        // A well-formed address and a plus-prefixed eleven-digit number pass both checks.
        assertEquals(ValidationStatus.Success, validate.execute(contact("a@b.ru", "+79991234567"), both).validationStatus)
        // An empty email counts as EMPTY, while a non-empty phone with no digits counts as
        // INVALID. The failures come back in the order of the requested list, EMAIL before PHONE.
        assertEquals(
            ValidationStatus.FailedFields(listOf(FailedField(ContactType.EMAIL, ContactError.EMPTY), FailedField(ContactType.PHONE, ContactError.INVALID))),
            validate.execute(contact("", "call me"), both).validationStatus
        )
        // The email has an at sign but no domain, so it is INVALID rather than EMPTY. The null
        // phone is not reported, because PHONE is not among the requested types.
        assertEquals(
            ValidationStatus.FailedFields(listOf(FailedField(ContactType.EMAIL, ContactError.INVALID))),
            validate.execute(contact("a@", null), listOf(ContactType.EMAIL)).validationStatus
        )
        // With no types requested nothing is checked, so even a contact with neither email nor
        // phone passes.
        assertEquals(ValidationStatus.Success, validate.execute(contact(null, null), emptyList()).validationStatus)
    }

    @Test
    fun `a payment URL's merchant, that merchant's payment methods and its button cash-back come from the backend`() = runBlocking {
        val url = "https://shop.example/pay/1"
        // The merchant is looked up by the payment URL, and only its merchantId is kept for the
        // next two calls.
        val merchant = MerchantByUrlUseCase(dispatchers, net.api).execute(MerchantIdRequestParams(url)).getOrThrow().merchantId
        // toUInt keeps the expected id free of a minus sign. For example, a hashCode of -1 becomes
        // 4294967295, giving the id merchant-4294967295.
        assertEquals("merchant-${url.hashCode().toUInt()}", merchant.value)
        // That merchant's payment methods are then fetched, and exactly one, CARD, is expected.
        assertEquals(listOf("CARD"), PublicDataUseCase(dispatchers, net.api).execute(PublicDataParams(merchant)).getOrThrow().availablePaymentMethods)
        // No cash-back from the stand-in: the button shows "0".
        assertEquals("0", ButtonCashbackUseCase(dispatchers, net.api).execute(MerchantData(merchant, MerchantName("Shop"), null)).getOrThrow().value)
    }

    /**
     * The nested runBlocking makes this callable from inside each test's own runBlocking. toList
     * collects every state, so the call returns only once the polling flow completes.
     */
    private fun pollTransaction(id: TransactionId) = runBlocking {
        // TransactionAdapter wraps the polling use case, which is given metrica and so reports its
        // failures into errors.
        TransactionAdapter(TransactionPollingUseCase(dispatchers, net.api, metrica)).execute(id).toList()
    }

    @Test
    fun `a started transaction is polled - unpaid it ends in an error, paid it ends, an unknown one has expired`() = runBlocking {
        // TransactionFetchUseCase wraps StartTransactionUseCase. Each execute yields a new
        // transaction id, so every scenario below polls its own transaction.
        val start = TransactionFetchUseCase(StartTransactionUseCase(dispatchers, ClientInfoConverter(), net.api))
        val browser = BrowserData(1080, 1920, 1080, 1920, 180, 24, "ru", false)
        // params() builds identical TransactionParams for every start, so only PayBackend.setPaid
        // tells the two started transactions apart.
        fun params() = TransactionParams(CheckoutOrderId("checkout-1"), CardId("card-x1111"), browser, "return", null, false)

        // A transaction that nobody paid: its states begin with Cancelled and end with an Error.
        val unpaid = pollTransaction(start.execute(params()).getOrThrow().transactionId)
        assertEquals(TransactionState.Cancelled, unpaid.first())
        // Both casts throw ClassCastException, failing the test, unless the last state is an Error
        // that wraps a PollingException.
        val declined = (unpaid.last() as TransactionState.Error).exception as TransactionException.PollingException
        assertEquals(TransactionException.PollingException.ReasonCode.NOT_ENOUGH_FUNDS, declined.reasonCode)

        val paid = start.execute(params()).getOrThrow().transactionId
        // setPaid marks this id as paid in PayBackend before any polling starts, so this
        // transaction's polling ends without an Error.
        PayBackend.setPaid(paid.value)
        // The paid transaction must yield exactly Cancelled and then Initial, with nothing else in
        // between or after.
        assertEquals(listOf(TransactionState.Cancelled, TransactionState.Initial), pollTransaction(paid))

        // An id the backend never issued yields exactly one state, an Error; single() fails if any
        // other state precedes it.
        val expired = (pollTransaction(TransactionId("trx-unknown")).single() as TransactionState.Error).exception
        expired as TransactionException.PollingException
        // The unknown id fails with ORDER_TTL_REACHED, whereas the unpaid transaction failed with
        // NOT_ENOUGH_FUNDS.
        assertEquals(TransactionException.PollingException.ReasonCode.ORDER_TTL_REACHED, expired.reasonCode)
        // Only the failed poll is reported to metrica.
        assertEquals(listOf("Trx polling failed"), errors.filterIsInstance<AnalyticsError.ExceptionError>().map { it.methodName })
    }

    @Test
    fun `a transaction's 3-DS challenge left unanswered is shown, then its polling times out into an error`() = runBlocking {
        // threeDs is set on PayBackend itself, not on this test's wiring. The finally block resets
        // it even when the start fails, so later tests do not get a challenge.
        PayBackend.threeDs = true
        val browser = BrowserData(1080, 1920, 1080, 1920, 180, 24, "ru", false)
        // Only starting the transaction needs the flag; the polling afterwards runs with the flag
        // already off.
        val id = try {
            TransactionFetchUseCase(StartTransactionUseCase(dispatchers, ClientInfoConverter(), net.api))
                .execute(TransactionParams(CheckoutOrderId("checkout-2"), CardId("card-x1111"), browser, "return", null, false)).getOrThrow().transactionId
        } finally { PayBackend.threeDs = false }
        // Nothing answers the challenge page in this test, so the polling keeps going until it
        // fails.
        val states = pollTransaction(id)
        // The challenge is the second state, at index 1. Its URL is the pay.url system property
        // followed by 3ds/ and the transaction id.
        assertEquals(TransactionState.ThreeDSChallenge(System.getProperty("pay.url") + "3ds/${id.value}"), states[1])
        assertTrue(states.last() is TransactionState.Error)
        // This test's errors list holds exactly one ExceptionError, which comes from the polling
        // that ended in an error.
        assertEquals(listOf("Trx polling failed"), errors.filterIsInstance<AnalyticsError.ExceptionError>().map { it.methodName })
    }

    @Test
    fun `a card binding check shows the 3-DS challenge until its page is answered, then the refused binding fails the flow`() = runBlocking {
        // The PROD environment from NetworkApiModule supplies the environment that both the check
        // and the encryptor in the next test take.
        val trustEnvironment = NetworkApiModule().provideTrustEnvironment(Environment.PROD)
        // CheckCardBindingUseCase works through net.trust and net.auth, and the adapter exposes
        // its progress as a flow of ThreeDSResult.
        val check = CardBindingAdapter(CheckCardBindingUseCase(dispatchers, net.trust, net.auth, trustEnvironment, metrica))
        var failure: Throwable? = null
        // Every Challenge is answered by submitting its page with "confirm". catch stores the
        // failure, so toList still returns the states emitted before it.
        val states = check.execute(PurchaseToken("purchase-base"))
            .onEach { if (it is ThreeDSResult.Challenge) submitPage(it.challengeUrl, "confirm") }
            .catch { failure = it }.toList()
        // distinct() folds any repeated Challenge emissions into one. That leaves a single
        // challenge whose URL is the trust.url property plus 3ds/ and the purchase token, with an
        // empty map.
        assertEquals(listOf(ThreeDSResult.Challenge(System.getProperty("trust.url") + "3ds/purchase-base", emptyMap())), states.distinct())
        // The flow must end by throwing once the challenge has been answered.
        assertTrue(failure != null)
        // A binding that ends in any other status fails too, instead of being polled on.
        assertTrue(runCatching { CardBindingPollingMapper(FlowCollector {}).invoke(CheckCardBindingResponse(status = "failed")) }.isFailure)
    }

    @Test
    fun `a new card binding is made by Trust and verified for the user into a purchase token`() = runBlocking {
        val trustEnvironment = NetworkApiModule().provideTrustEnvironment(Environment.PROD)
        // CardDataEncryptor turns the card number, the expiry month and year, and the security
        // code into the payload that the binding request takes.
        val card = CardDataEncryptor(context, trustEnvironment, dispatchers).execute(NewCard("2200000000000004", "11", "29", "321"))
        // The binding request goes through net.trust with net.auth's credentials and yields a
        // binding, whose value is passed on to verification.
        val binding = CardBindingRequestUseCase(NewCardBindingUseCase(dispatchers, net.trust, net.auth, trustEnvironment))
            .execute(card).getOrThrow()
        val user = UserProfileUseCase(UserInfoUseCase(dispatchers, net.api, ImageLoader(context, dispatchers)))
        // Verification runs against net.mobPayment and also takes the profile use case built just
        // above.
        val token = CardBindingStatusUseCase(CardBindingVerifyUseCase(dispatchers, net.mobPayment, net.auth, user, trustEnvironment))
            .execute(binding).getOrThrow()
        assertEquals("purchase-${binding.value}", token.value)

        // After net.auth logs out, the same binding request with the same card must come back as a
        // failed Result; if it threw instead, the test would error.
        net.auth.logout()
        assertTrue(CardBindingRequestUseCase(NewCardBindingUseCase(dispatchers, net.trust, net.auth, trustEnvironment))
            .execute(card).isFailure)
    }

    @Test
    fun `a cart is rendered with its total, and the merchant's cash-back, split plans and split merchant come from the backend`() = runBlocking {
        // RenderDetailsConverter2 needs this whole nested converter tree to turn the backend's
        // answer into the rendered cart read below.
        val cartConverter = CartConverter(
            CartItemsConverter(CartItemQuantityConverter(), DimensionsConverter(),
                ReceiptConverter(RenderDetailsConverter3(), RenderDetailsConverter(CompanyConverter(), PhonesConverter()), FractionConverter())),
            CartTotalConverter(), DimensionsConverter(), StatusItemConverter(), ItemConverter()
        )
        val merchant = MerchantData(MerchantId("merchant-1"), MerchantName("Shop"), null)
        // The expected total of 120.50 is 100.50 plus 20, so p2's price counts once even though
        // its quantity is 2.
        val cart = PaymentCart(listOf(Product("p1", "100.50", Quantity("1")), Product("p2", "20", Quantity("2"))))
        val render = RenderUseCase(dispatchers, net.api, PaymentCartConverter(ProductsListConverter()),
            RenderDetailsConverter2(cartConverter, ContactsConverter(), CurrencyConverter()), CurrencyConverter())
        // The sheet carries only the merchant, RUB and the cart; its three remaining fields are
        // null.
        val rendered = render.execute(PaymentSheet(merchant, Currency.RUB, cart, null, null, null)).getOrThrow()
        assertEquals(Currency.RUB to "120.50", rendered.currencyCode to rendered.cart.total)
        // The rendered items keep the order of the cart that was sent, p1 before p2.
        assertEquals(listOf("p1", "p2"), rendered.cart.items.map { it.productId })

        // The cash-back request uses the rendered total as its amount, not the raw product prices.
        val cashback = CashbackUseCase(dispatchers, net.api, PaymentRequestConverter(), CashbackConverter(CurrencyConverter()))
            .execute(CashbackRequest(merchant.id, "card-x1111", rendered.cart.total, Currency.RUB)).getOrThrow()
        // No cash-back is granted for this merchant and card, so the amount comes back as the
        // string "0".
        assertEquals("0", cashback.amount)
        // Split plans are requested for the same 120.50. Divided by four that is 30.125, so each
        // payment is 30.12 and the 0.02 left over goes on the first, making 30.14. Then 30.14 plus
        // three times 30.12 adds back up to 120.50.
        val plans = SplitPlansUseCase(dispatchers, net.api, CurrencyConverter(), SplitConverter())
            .execute(SplitPlansRequest(merchant.id, Currency.RUB, rendered.cart.total)).getOrThrow()
        // Four payments two weeks apart, the cents that don't divide on the first.
        assertEquals(listOf("30.14", "30.12", "30.12", "30.12"), plans.plans.single().payments.map { it.amount })
        // Fourteen days is 14 × 24 × 3600 × 1000 = 1,209,600,000 ms between the first and second
        // payment datetimes.
        assertEquals(14L * 24 * 3600 * 1000, plans.plans.single().payments.let { it[1].datetime.time - it[0].datetime.time })
        // The split merchant is fetched by the same merchant id that the render, cash-back and
        // split-plans calls used.
        assertEquals("split-merchant-1", SplitMerchantUseCase(dispatchers, net.api).execute(merchant.id).getOrThrow().id)
    }
}
