package com.yandex.pay.domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.Backend
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.network.cards.CardsUpdateUseCase
import com.yandex.pay.base.core.usecases.network.order.OrderFetchUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.data.repositories.cashback.EmptyCashbackRepository
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardConverter3
import com.yandex.pay.base.network.converters.CardFlagsConverter
import com.yandex.pay.base.network.converters.CartItemQuantityConverter
import com.yandex.pay.base.network.converters.CartItemsConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.CardTypeConverter
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CartTotalConverter
import com.yandex.pay.base.network.converters.ClientInfoConverter
import com.yandex.pay.base.network.converters.CompanyConverter
import com.yandex.pay.base.network.converters.ContactsConverter
import com.yandex.pay.base.network.converters.CurrencyConverter
import com.yandex.pay.base.network.converters.DimensionsConverter
import com.yandex.pay.base.network.converters.FractionConverter
import com.yandex.pay.base.network.converters.ItemConverter
import com.yandex.pay.base.network.converters.MetadataConverter
import com.yandex.pay.base.network.converters.PhonesConverter
import com.yandex.pay.base.network.converters.ReceiptConverter
import com.yandex.pay.base.network.converters.RenderDetailsConverter
import com.yandex.pay.base.network.converters.RenderDetailsConverter3
import com.yandex.pay.base.network.converters.StatusItemConverter
import com.yandex.pay.base.network.usecases.cards.UserCardsUseCase
import com.yandex.pay.base.network.usecases.order.GetOrderUseCase
import com.yandex.pay.base.network.usecases.transaction.StartTransactionUseCase
import com.yandex.pay.base.network.usecases.transaction.TransactionPollingUseCase
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.AnalyticsReporter
import com.yandex.pay.core.analytics.api.errors.AnalyticsError
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommands
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.network.api.pay.PayApi2
import com.yandex.pay.core.network.api.pay.PayApiClient
import com.yandex.pay.core.network.common.NetworkRouter
import com.yandex.pay.core.network.common.ServiceType
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor
import com.yandex.pay.core.network.di.NetworkApiModule
import com.yandex.pay.core.network.di.mapkeys.YesNoFlag
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.ClientInfoInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.metrica.MetricaRequestLogger
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.serializer.kotlin.KotlinJsonSerializer
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.data.config.BoltConfig
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.order.url.OrderUrlHolder
import com.yandex.pay.domain.repositories.order.url.UrlOrderRepository
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.TransactionProcessor
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentRestarter
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.navigation.screen.PaymentResultFailScreen
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The payment-URL flow's use cases as the flows call them, through PayApiClient to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DomainUseCasesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    // The flows run off the test thread, which Robolectric's main looper shares: no dispatcher may wait for it.
    private val dispatchers = object : CoroutineDispatchers {
        override fun getDefault() = Dispatchers.Default
        override fun getIo() = Dispatchers.IO
        override fun getMainImmediate() = Dispatchers.Unconfined
    }
    private val auth = DefaultAuthRepository(
        AuthTokenRepositoryImpl(AuthTokenMemoryCache(), AuthTokenFileCache(context.getSharedPreferences("pay", 0)))
    )
    private val reporter = object : AnalyticsReporter {
        override fun sendEvent(event: AnalyticsEvent, model: Map<String, String>) = Unit
        override fun sendError(error: AnalyticsError, model: Map<String, String>) = Unit
    }
    private val metrica = object : AbstractMetricaReporter(reporter) {
        override fun send(event: AnalyticsEvent) = Unit
        override fun sendError(error: AnalyticsError) = Unit
    }
    private val results = PaymentResultRepositoryImpl()
    private lateinit var payment: PaymentTransactionUseCaseImpl

    @Before
    fun wire() = runBlocking {
        Backend.start()
        System.setProperty("http.agent", "Robolectric")
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        Shadow.extract<ShadowConnectivityManager>(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val module = NetworkApiModule()
        val session = SessionIdBox("session-domain")
        val client = module.provideAuthOkHttpClient(
            module.provideSslContentCreator(Environment.PROD), AuthInterceptor(auth), SessionIdInterceptor(session),
            FormIdInterceptor(FormIdHolder(FormIdGenerator(session)).apply { onFormStarted() }), ClientInfoInterceptor(context)
        )
        val serializer = KotlinJsonSerializer()
        val pay = PayApi2(module.providePayApiBaseUrl(Environment.PROD), mapOf(YesNoFlag.YES to client, YesNoFlag.NO to client), serializer)
        val router = NetworkRouter(dispatchers, NetworkConnectivityMonitor(context), mapOf(ServiceType.Pay to pay), auth)
        val api = PayApiClient(router, MetricaRequestLogger(metrica), PollingOptions(10.milliseconds, 5.seconds), serializer)
        auth.authorize(OAuthToken("token-domain"))

        val cards = CardsRepositoryBase()
        val card = CardsUpdateUseCase(UserCardsUseCase(dispatchers, CardConverter3(CardTypeConverter(), CardNetworkConverter(), CardFlagsConverter()), api))
            .execute(Unit).getOrThrow().single()
        cards.reduce { CardState.Data(CardConverter().convert(CardConverter.CardWithState(card, setOf(card.id), null))) }
        val cartConverter = CartConverter(
            CartItemsConverter(CartItemQuantityConverter(), DimensionsConverter(),
                ReceiptConverter(RenderDetailsConverter3(), RenderDetailsConverter(CompanyConverter(), PhonesConverter()), FractionConverter())),
            CartTotalConverter(), DimensionsConverter(), StatusItemConverter(), ItemConverter()
        )
        val orders = UrlOrderRepository(
            OrderUrlHolder(),
            OrderFetchUseCase(GetOrderUseCase(dispatchers, api, cartConverter, MetadataConverter(), ContactsConverter(), CurrencyConverter())),
        ) { PaymentData.PaymentUrlFlowData("https://shop.example/pay/42") }
        val config = BoltConfig(MerchantData(MerchantId("merchant-1"), MerchantName("Shop"), null), Environment.PROD)
        val cashback = CashbackAmountUseCase(dispatchers, EmptyCashbackRepository())
        val defaultCard = GetDefaultCardUseCase(dispatchers, DefaultCardFlowUseCase(dispatchers, cards))
        val binding = SessionBindingUseCase(com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase(dispatchers, api))
        val start = TransactionFetchUseCase(StartTransactionUseCase(dispatchers, ClientInfoConverter(), api))
        val check = TransactionAdapter(TransactionPollingUseCase(dispatchers, api, metrica))
        payment = PaymentTransactionUseCaseImpl(
            dispatchers, auth, results, metrica,
            CardTransactionProcessor(config, cashback, defaultCard, orders, binding, start, check, metrica),
            TransactionProcessor(config, cashback, FeatureRegistry(emptyMap()), defaultCard, orders, binding, start, check, serializer, metrica),
        )
    }

    @Test
    fun `a card payment by URL binds the session and polls the transaction - declined, a Failure is kept`() = runBlocking {
        val states = payment.processPayment(null).toList()
        assertEquals(TransactionState.Cancelled, states.first())
        val error = states.last() as TransactionState.Error
        assertTrue(error.exception is TransactionException.UnknownException)
        assertEquals("order-${"https://shop.example/pay/42".hashCode().toUInt()}", error.transactionData!!.orderId.value)
        assertEquals("1111", error.transactionData!!.userCard.last4Digits)
        assertEquals(error, payment.transactionState().value)
        assertTrue(results.get() is YPayResult.Failure)
    }

    @Test
    fun `a split plan that needs an upgrade is refused before any transaction starts`() = runBlocking {
        val plan = SplitPlan(ConstructorId("split-4"), "0", "1000", emptyList(), false, true)
        val states = payment.processPayment(plan).toList()
        assertEquals(2, states.size)
        val refused = (states.last() as TransactionState.Error).exception
        assertTrue(refused is TransactionException.UnknownException && refused.message == "Required value was null.")
        assertTrue(results.get() is YPayResult.Failure)
    }

    /** The payment screen's view model over the same transaction use case; the router's commands are kept. */
    private fun paymentScreen(): Pair<PaymentViewModel, List<FullscreenCommand>> {
        val commands = CopyOnWriteArrayList<FullscreenCommand>()
        val router = FullscreenRouter2(DefaultCoroutineScopeProvider(DefaultCoroutineDispatchers()), emptyMap())
        router.setNavigator(object : FullscreenCommands {
            override fun applyCommands(list: List<FullscreenCommand>) {
                commands += list
            }
        })
        val restarter = PaymentRestarter(router, results, FormIdHolder(FormIdGenerator(SessionIdBox("session-screen"))))
        return PaymentViewModel(router, payment, restarter, metrica) to commands
    }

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
        val fail = FullscreenCommand.NavLocal(PaymentResultFailScreen.INSTANCE.screenKey, null, null)
        awaitUntil { commands.isNotEmpty() }
        assertEquals(listOf(fail), commands)
        assertTrue(results.get() is YPayResult.Failure)

        // The order is kept from the first try; the session binding now finds no network.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        Shadow.extract<ShadowConnectivityManager>(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        viewModel.startPayment()
        awaitUntil { commands.size > 1 }
        assertEquals(listOf(fail, FullscreenCommand.BackToScreen(ViewIds.ypay_paymentfragment)), commands)
        assertTrue(results.get() is YPayResult.Cancelled)
        assertEquals(TransactionState.Idle, payment.transactionState().value)
    }
}
