package com.yandex.pay.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.Backend
import backend.PayBackend
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.AnalyticsReporter
import com.yandex.pay.core.analytics.api.errors.AnalyticsError
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentGatewayImpl
import com.yandex.pay.core.network.api.pay.PayApi2
import com.yandex.pay.core.network.api.pay.PayApiClient
import com.yandex.pay.core.network.api.trust.TrustApiClient
import com.yandex.pay.core.network.api.trust.TrustApiService
import com.yandex.pay.core.network.common.NetworkRouter
import com.yandex.pay.core.network.common.ServiceType
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor
import com.yandex.pay.core.network.di.NetworkApiModule
import com.yandex.pay.core.network.di.mapkeys.YesNoFlag
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.ClientInfoInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.metrica.MetricaRequestLogger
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
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStatus
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.request.user.UpdateContactRequest
import com.yandex.pay.core.network.request.user.UserInfoRequest
import com.yandex.pay.core.network.serializer.kotlin.KotlinJsonSerializer
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The network stack wired as its Dagger modules wire it, against the backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CoreNetworkTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val errors = mutableListOf<AnalyticsError>()
    private val auth = DefaultAuthRepository(
        AuthTokenRepositoryImpl(AuthTokenMemoryCache(), AuthTokenFileCache(context.getSharedPreferences("pay", 0)))
    )
    private lateinit var pay: PayApiClient
    private lateinit var trust: TrustApiClient
    private lateinit var mobPayment: MobilePaymentGatewayImpl

    @Before
    fun wire() {
        Backend.start()
        System.setProperty("http.agent", "Robolectric")
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        Shadow.extract<ShadowConnectivityManager>(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val module = NetworkApiModule()
        val session = SessionIdBox("session-1")
        val formIds = FormIdHolder(FormIdGenerator(session)).apply { onFormStarted() }
        val ssl = module.provideSslContentCreator(Environment.PROD)
        val clients = mapOf(
            YesNoFlag.YES to module.provideAuthOkHttpClient(
                ssl, AuthInterceptor(auth), SessionIdInterceptor(session), FormIdInterceptor(formIds), ClientInfoInterceptor(context)
            ),
            YesNoFlag.NO to module.provideNoAuthOkHttpClient(
                ssl, SessionIdInterceptor(session), FormIdInterceptor(formIds), ClientInfoInterceptor(context)
            ),
        )
        val serializer = KotlinJsonSerializer()
        val router = NetworkRouter(
            DefaultCoroutineDispatchers(),
            NetworkConnectivityMonitor(context),
            mapOf(
                ServiceType.Pay to PayApi2(module.providePayApiBaseUrl(Environment.PROD), clients, serializer),
                ServiceType.Trust to TrustApiService(module.provideTrustApiBaseUrl(Environment.PROD), clients, serializer),
                ServiceType.MobPayment to MobilePaymentApi(module.provideMobilePaymentApiBaseUrl(Environment.PROD), clients, serializer),
            ),
            auth,
        )
        val reporter = object : AnalyticsReporter {
            override fun sendEvent(event: AnalyticsEvent, model: Map<String, String>) {
                events += event.name
            }

            override fun sendError(error: AnalyticsError, model: Map<String, String>) {
                errors += error
            }
        }
        val logger = MetricaRequestLogger(object : AbstractMetricaReporter(reporter) {
            override fun send(event: AnalyticsEvent) = reporter.sendEvent(event, emptyMap())
            override fun sendError(error: AnalyticsError) = reporter.sendError(error, emptyMap())
        })
        val polling = PollingOptions(nextInterval = 10.milliseconds, timeout = 5.seconds)
        pay = PayApiClient(router, logger, polling, serializer)
        trust = TrustApiClient(router, logger, serializer, polling)
        mobPayment = MobilePaymentGatewayImpl(router, logger, serializer)
    }

    private fun startTransaction() = runBlocking {
        val browser = BrowserDataDto(1080, 1920, 1080, 1920, 180, 24, "ru", false)
        pay.startTransaction("checkout-1", StartTrxRequestDto(CardId("card-x1111"), browser, "return", null, false))
            .getOrThrow().transaction
    }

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
        assertEquals("uid-" + "token-1".hashCode().toUInt(), user.uid)
        assertEquals(listOf("network_user_info"), events)
    }

    @Test
    fun `a GET request sends its params as the query string`() {
        runBlocking { auth.authorize(OAuthToken("token-1")) }
        val url = "https://shop.example/pay?order=1&sum=10"
        val meta = runBlocking { pay.getMerchantIdByUrl(GetMerchantIdByUrlRequestDto(url)) }.getOrThrow()
        assertEquals(url, meta.fullPaymentUrl)
    }

    @Test
    fun `an unpaid transaction is polled until it ends FAILED with its reason, a paid one ends CHARGED`() {
        runBlocking { auth.authorize(OAuthToken("token-1")) }
        val unpaid = startTransaction()
        assertEquals("NEW", unpaid.status)
        val (statuses, last) = pollStatuses(unpaid.transactionId)
        assertEquals(listOf("NEW", "FAILED"), statuses)
        assertEquals("INSUFFICIENT_FUNDS", last.reasonCode)

        val paid = startTransaction()
        PayBackend.setPaid(paid.transactionId.value)
        assertEquals("CHARGED", pollStatuses(paid.transactionId).second.status)
    }

    @Test
    fun `an error envelope becomes a typed server error, with its request logged as a network error`() {
        runBlocking { auth.authorize(OAuthToken("token-1")) }
        val contact = BillingContact(ContactId("contact-404"), ContactOwnerService("PAY"))
        val error = runBlocking { pay.updateContact(UpdateContactRequest(contact)) }.exceptionOrNull()
        error as NetworkException.DetailedServerErrorException
        assertEquals(400, error.code)
        assertTrue(error.details is BadRequestError)
        assertEquals(400, (errors.single() as AnalyticsError.NetworkError).errorCode)
    }

    @Test
    fun `a 403 answer logs the user out`() {
        runBlocking { auth.authorize(OAuthToken("expired-token")) }
        assertTrue(runBlocking { pay.getUserInfo(UserInfoRequest()) }.isFailure)
        assertFalse(auth.isAuthorized())
    }

    @Test
    fun `without a token or without a network the request never leaves the device`() {
        val unauthorized = runBlocking { pay.getUserInfo(UserInfoRequest()) }.exceptionOrNull()
        assertTrue(unauthorized is NetworkException.OkHttpException)

        runBlocking { auth.authorize(OAuthToken("token-1")) }
        Shadow.extract<ShadowConnectivityManager>(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val offline = runBlocking { pay.getUserInfo(UserInfoRequest()) }.exceptionOrNull()
        assertTrue(offline is NetworkException.MissingNetworkException)
    }

    @Test
    fun `a card binding is made by Trust, polled until it fails, and verified by the mobile payment service`() {
        val service = NetworkApiModule().provideTrustEnvironment(Environment.PROD).serviceToken
        val token = OAuthToken("token-1")
        runBlocking { auth.authorize(token) }
        val binding = runBlocking {
            trust.newCardBinding(token, service, NewCardBindingRequestDto("encrypted", "SHA256", service.value, 225))
        }.getOrThrow().bindingData.id
        val statuses = mutableListOf<String?>()
        val check = runBlocking {
            trust.checkCardBinding(token, service, CheckCardBindingRequest(PurchaseToken("purchase-1"))) {
                statuses += it.status
                if (it.status == "failed") PollingStatus.Done else PollingStatus.Retry
            }
        }
        assertEquals(listOf("wait_for_notification", "failed"), statuses)
        assertEquals("failed", check.getOrThrow().status)
        val verified = runBlocking { mobPayment.verifyBinding("uid-1", token, service, VerifyBindingRequestDto(CardBindingId(binding))) }
        assertEquals("purchase-$binding", verified.getOrThrow().purchaseToken)
    }
}
