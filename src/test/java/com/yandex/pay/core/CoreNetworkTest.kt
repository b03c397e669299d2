/*
 * Runs PayApiClient, TrustApiClient and MobilePaymentGatewayImpl as PayTestWiring assembles them,
 * against backend.PayBackend, with the auth repository that supplies their tokens. wire runs
 * before every test, so each test starts with fresh clients, no authorised token, and empty lists
 * of logged event names and analytics errors. Most tests authorise first, call one client method,
 * then check the Result, the logged events and errors, or the auth state. Transaction and
 * card-binding checks poll through a caller-supplied callback that returns Done or Retry, every 10
 * ms for at most 5 s.
 */
package com.yandex.pay.core

import android.content.Context
import android.net.ConnectivityManager
import backend.PayBackend
import com.yandex.pay.core.analytics.api.errors.AnalyticsError
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentGatewayImpl
import com.yandex.pay.core.network.api.pay.PayApiClient
import com.yandex.pay.core.network.api.trust.TrustApiClient
import com.yandex.pay.core.network.di.NetworkApiModule
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.BrowserDataDto
import com.yandex.pay.core.network.models.CheckCardBindingRequest
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.BillingContact
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStatus
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.request.user.UpdateContactRequest
import com.yandex.pay.core.network.request.user.UserInfoRequest
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import com.yandex.pay.PayTestWiring
import com.yandex.pay.submitPage
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.network.usecases.cardbinding.CardDataEncryptor
import com.yandex.pay.testMetrica

/** The network stack wired as its Dagger modules wire it, against the backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CoreNetworkTest {
    /**
     * Shared by the wiring, the connectivity shadow in the offline case and the card encryptor.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Only event names are kept, so assertions compare plain strings.
     */
    private val events = mutableListOf<String>()
    private val errors = mutableListOf<AnalyticsError>()
    private lateinit var auth: DefaultAuthRepository
    private lateinit var pay: PayApiClient
    private lateinit var trust: TrustApiClient
    private lateinit var mobPayment: MobilePaymentGatewayImpl

    @Before
    fun wire() {
        // One set of options for both pay and trust polling: a 10 ms wait between polls and a 5 s
        // limit overall.
        val polling = PollingOptions(nextInterval = 10.milliseconds, timeout = 5.seconds)
        val net = PayTestWiring(context, DefaultCoroutineDispatchers(), testMetrica({ events += it.name }, { errors += it }),
            payPolling = polling, trustPolling = polling, noAuthClient = true)
        auth = net.auth
        pay = net.api
        trust = net.trust
        mobPayment = net.mobPayment
    }

    /**
     * Starts a transaction for checkout "checkout-1" with card "card-x1111"; getOrThrow makes a
     * failed start throw inside the test.
     */
    private fun startTransaction() = runBlocking {
        val browser = BrowserDataDto(1080, 1920, 1080, 1920, 180, 24, "ru", false)
        pay.startTransaction("checkout-1", StartTrxRequestDto(CardId("card-x1111"), browser, "return", null, false))
            .getOrThrow().transaction
    }

    /**
     * Records each status the poll sees and stops at CHARGED or FAILED, retrying otherwise;
     * returns the recorded statuses with the last transaction.
     */
    private fun pollStatuses(transactionId: com.yandex.pay.core.network.models.transaction.TransactionId) = runBlocking {
        val statuses = mutableListOf<String>()
        val result = pay.checkTransaction(transactionId) { data ->
            statuses += data.transaction.status
            if (data.transaction.status in listOf("CHARGED", "FAILED")) PollingStatus.Done else PollingStatus.Retry
        }
        statuses to result.getOrThrow().transaction
    }

    @Test
    fun `the pay client reads the user through the backend, with the OAuth token, and logs the request`() {
        runBlocking { auth.authorize(OAuthToken("token-1")) }
        val user = runBlocking { pay.getUserInfo(UserInfoRequest()) }.getOrThrow()
        assertEquals("Test User", user.name)
        // The expected uid is derived from the token, "uid-" followed by the token string's
        // hashCode as an unsigned number, which shows the token reached the backend.
        assertEquals("uid-" + "token-1".hashCode().toUInt(), user.uid)
        // Exactly one event is expected for this one request.
        assertEquals(listOf("network_user_info"), events)
    }

    @Test
    fun `a GET request sends its params as the query string`() {
        runBlocking { auth.authorize(OAuthToken("token-1")) }
        val url = "https://shop.example/pay?order=1&sum=10"
        // The query parameters must come back intact in fullPaymentUrl.
        val meta = runBlocking { pay.getMerchantIdByUrl(GetMerchantIdByUrlRequestDto(url)) }.getOrThrow()
        assertEquals(url, meta.fullPaymentUrl)
    }

    @Test
    fun `an unpaid transaction is polled until it ends FAILED with its reason, a paid one ends CHARGED`() {
        runBlocking { auth.authorize(OAuthToken("token-1")) }
        val unpaid = startTransaction()
        assertEquals("NEW", unpaid.status)
        val (statuses, last) = pollStatuses(unpaid.transactionId)
        // An unpaid transaction takes two polls: "NEW", then "FAILED" with reason
        // NOT_ENOUGH_FUNDS.
        assertEquals(listOf("NEW", "FAILED"), statuses)
        assertEquals("NOT_ENOUGH_FUNDS", last.reasonCode)

        val paid = startTransaction()
        // Marking the transaction paid before polling changes the outcome to CHARGED.
        PayBackend.setPaid(paid.transactionId.value)
        assertEquals("CHARGED", pollStatuses(paid.transactionId).second.status)
    }

    @Test
    fun `an error envelope becomes a typed server error, with its request logged as a network error`() {
        runBlocking { auth.authorize(OAuthToken("token-1")) }
        // Updating contact "contact-404" is expected to come back as an error envelope.
        val contact = BillingContact(ContactId("contact-404"), ContactOwnerService("PAY"))
        val error = runBlocking { pay.updateContact(UpdateContactRequest(contact)) }.exceptionOrNull()
        error as NetworkException.DetailedServerErrorException
        assertEquals(400, error.code)
        assertTrue(error.details is BadRequestError)
        // The request is logged as exactly one NetworkError carrying the same 400.
        assertEquals(400, (errors.single() as AnalyticsError.NetworkError).errorCode)
    }

    @Test
    fun `a 403 answer logs the user out`() {
        runBlocking { auth.authorize(OAuthToken("expired-token")) }
        assertTrue(runBlocking { pay.getUserInfo(UserInfoRequest()) }.isFailure)
        // After the refused request the repository no longer reports an authorised user.
        assertFalse(auth.isAuthorized())
    }

    @Test
    fun `without a token or without a network the request never leaves the device`() {
        val unauthorized = runBlocking { pay.getUserInfo(UserInfoRequest()) }.exceptionOrNull()
        // With no token the call fails as an OkHttpException.
        assertTrue(unauthorized is NetworkException.OkHttpException)

        runBlocking { auth.authorize(OAuthToken("token-1")) }
        // With a token but no active default network the failure is MissingNetworkException
        // instead.
        Shadow.extract<ShadowConnectivityManager>(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val offline = runBlocking { pay.getUserInfo(UserInfoRequest()) }.exceptionOrNull()
        assertTrue(offline is NetworkException.MissingNetworkException)
    }

    @Test
    fun `a card binding is made by Trust from the encrypted card, verified by the mobile payment service, and polled until its 3-DS page is cancelled`() {
        // The PROD trust environment supplies the service token used in both the trust and the
        // mobile-payment calls.
        val environment = NetworkApiModule().provideTrustEnvironment(Environment.PROD)
        val service = environment.serviceToken
        val token = OAuthToken("token-1")
        runBlocking { auth.authorize(token) }
        // The card is encrypted first; its encrypted Base64 data and hash algorithm make up the
        // binding request.
        val card = runBlocking { CardDataEncryptor(context, environment, DefaultCoroutineDispatchers()).execute(NewCard("2200000000000004", "11", "29", "321")) }
        val binding = runBlocking {
            trust.newCardBinding(token, service, NewCardBindingRequestDto(card.dataEncryptedBase64, card.hashAlgorithm, service.value, 225))
        }.getOrThrow().bindingData.id
        val verified = runBlocking { mobPayment.verifyBinding("uid-1", token, service, VerifyBindingRequestDto(CardBindingId(binding))) }
        // Verification is expected to yield "purchase-" followed by the binding id, the token the
        // status check then uses.
        assertEquals("purchase-$binding", verified.getOrThrow().purchaseToken)
        val statuses = mutableListOf<String?>()
        val check = runBlocking {
            trust.checkCardBinding(token, service, CheckCardBindingRequest(PurchaseToken("purchase-$binding"))) {
                statuses += it.status
                // Each poll cancels the 3-DS page at redirectUrl, which must be non-null, and asks
                // for another round.
                submitPage(it.redirectUrl!!, "cancel")
                PollingStatus.Retry
            }
        }
        // Only one status, "wait_for_notification", is seen before the check ends, and the check
        // as a whole fails.
        assertEquals(listOf("wait_for_notification"), statuses)
        assertTrue(check.isFailure)
    }
}
