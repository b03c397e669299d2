/*
 * Wires the payment SDK's real network stack and use cases for Robolectric tests against the test
 * backend that init starts. PayTestWiring's init runs first: it starts the backend, marks the
 * device online, builds one router for the pay, Trust and mobile payment services, and signs in if
 * a token is given. payment and cardBinding then each build a fresh use-case chain over the shared
 * api, trust, mobPayment, auth and metrica. The Host extensions drive the plugin through its
 * message channels, and assertScreenUsable walks view trees and compares visible rectangles to
 * catch missing titles and overlapping views.
 */
package com.yandex.pay

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.PayBackend
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.SetCardUseCase
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingAdapter
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingConfirmUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingRequestUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingStatusUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingSuspendAdapter
import com.yandex.pay.base.core.usecases.network.cards.CardsUpdateUseCase
import com.yandex.pay.base.core.usecases.network.order.OrderFetchUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase
import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase
import com.yandex.pay.base.data.repositories.cards.CardsCacheRepository
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.data.repositories.cashback.EmptyCashbackRepository
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardConverter3
import com.yandex.pay.base.network.converters.CardFlagsConverter
import com.yandex.pay.base.network.converters.CardLogoConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.CardTypeConverter
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CartItemQuantityConverter
import com.yandex.pay.base.network.converters.CartItemsConverter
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
import com.yandex.pay.base.network.usecases.cardbinding.CardBindingVerifyUseCase
import com.yandex.pay.base.network.usecases.cardbinding.CardDataEncryptor
import com.yandex.pay.base.network.usecases.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.network.usecases.cards.UserCardsUseCase
import com.yandex.pay.base.network.usecases.order.GetOrderUseCase
import com.yandex.pay.base.network.usecases.transaction.StartTransactionUseCase
import com.yandex.pay.base.network.usecases.transaction.TransactionPollingUseCase
import com.yandex.pay.base.network.usecases.user.UserInfoUseCase
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.AnalyticsReporter
import com.yandex.pay.core.analytics.api.errors.AnalyticsError
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.di.feature.FeatureRegistry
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
import com.yandex.pay.core.network.tools.ImageLoader
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.pay.data.config.BoltConfig
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.order.url.OrderUrlHolder
import com.yandex.pay.domain.repositories.order.url.UrlOrderRepository
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.TransactionProcessor
import java.net.HttpURLConnection
import java.net.URL
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.galsavia.start.Host

/** The flows run off the test thread, which Robolectric's main looper shares: no dispatcher may wait for it. */
val offMainDispatchers = object : CoroutineDispatchers {
    override fun getDefault() = Dispatchers.Default
    override fun getIo() = Dispatchers.IO
    // Unconfined resumes on the calling thread instead of posting to the main looper, so
    // main-immediate work proceeds even while the test thread is busy.
    override fun getMainImmediate() = Dispatchers.Unconfined
}

/** A metrica reporter that reports nowhere; [onEvent] and [onError] see what the code sends. */
internal fun testMetrica(onEvent: (AnalyticsEvent) -> Unit = {}, onError: (AnalyticsError) -> Unit = {}) =
    object : AbstractMetricaReporter(object : AnalyticsReporter {
        // The inner reporter discards every event and error, so nothing reaches a real analytics
        // backend.
        override fun sendEvent(event: AnalyticsEvent, model: Map<String, String>) = Unit
        override fun sendError(error: AnalyticsError, model: Map<String, String>) = Unit
    }) {
        // Events and errors go straight to the test's callbacks; with the default empty lambdas
        // they are simply dropped.
        override fun send(event: AnalyticsEvent) = onEvent(event)
        override fun sendError(error: AnalyticsError) = onError(error)
    }

/** The device's network: validated internet, or none when [online] is false. */
fun setNetwork(context: Context, online: Boolean = true) {
    // The !! fails the test at once if Robolectric gives no ConnectivityManager.
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    // With online false the capability set stays empty. INTERNET and VALIDATED are added together,
    // the usual pair for a network that reaches the internet.
    if (online) {
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    // Only the capabilities of the current active network change, so a test that switches networks
    // must call this again.
    Shadow.extract<ShadowConnectivityManager>(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * The SDK's network stack as its modules wire it, online, to the backend stand-ins: the pay, Trust and mobile payment
 * clients over one NetworkRouter, signed in with [token] when given. With [noAuthClient] the requests that need no
 * token get a client without the auth interceptor; otherwise both kinds share one client, as the session component does.
 */
internal class PayTestWiring(
    val context: Context,
    val dispatchers: CoroutineDispatchers,
    val metrica: AbstractMetricaReporter,
    token: String? = null,
    sessionId: String = "session-1",
    payPolling: PollingOptions = PollingOptions(10.milliseconds, 5.seconds),
    trustPolling: PollingOptions = PollingOptions(10.milliseconds, 20.seconds),
    noAuthClient: Boolean = false,
) {
    /**
     * Tokens are held in memory and in the "pay" shared preferences opened in mode 0 (private). A
     * token authorized here is therefore also seen by other code that reads those preferences in
     * the same test.
     */
    val auth = DefaultAuthRepository(
        AuthTokenRepositoryImpl(AuthTokenMemoryCache(), AuthTokenFileCache(context.getSharedPreferences("pay", 0)))
    )
    val session = SessionIdBox(sessionId)
    /**
     * onFormStarted runs at construction, before any client is built, so every request made
     * through this wiring comes after the form start.
     */
    val formId = FormIdHolder(FormIdGenerator(session)).apply { onFormStarted() }
    /**
     * One serializer instance is shared by the three services and the three clients.
     */
    val serializer = KotlinJsonSerializer()
    val api: PayApiClient
    val trust: TrustApiClient
    val mobPayment: MobilePaymentGatewayImpl

    init {
        // The backend starts before the network is marked online and before any client is built or
        // used.
        Backend.start()
        // A fixed http.agent system property gives JVM-level HTTP connections the same User-Agent
        // on every test machine.
        System.setProperty("http.agent", "Robolectric")
        // Online by default; a test that needs to be offline calls setNetwork(context, false)
        // after construction.
        setNetwork(context)
        val module = NetworkApiModule()
        // The SSL setup and every base URL use Environment.PROD, the same environment as config
        // below.
        val ssl = module.provideSslContentCreator(Environment.PROD)
        val client = module.provideAuthOkHttpClient(
            ssl, AuthInterceptor(auth), SessionIdInterceptor(session), FormIdInterceptor(formId), ClientInfoInterceptor(context)
        )
        // YES keys the client with AuthInterceptor. NO gets that same client unless noAuthClient
        // is set, in which case it gets a client with the session, form id and client-info
        // interceptors but no auth.
        val clients = mapOf(YesNoFlag.YES to client, YesNoFlag.NO to if (!noAuthClient) client else
            module.provideNoAuthOkHttpClient(ssl, SessionIdInterceptor(session), FormIdInterceptor(formId), ClientInfoInterceptor(context)))
        // The three services share the dispatchers, the connectivity monitor, the client map and
        // auth; the ServiceType key selects which service a request goes to.
        val router = NetworkRouter(dispatchers, NetworkConnectivityMonitor(context), mapOf(
            ServiceType.Pay to PayApi2(module.providePayApiBaseUrl(Environment.PROD), clients, serializer),
            ServiceType.Trust to TrustApiService(module.provideTrustApiBaseUrl(Environment.PROD), clients, serializer),
            ServiceType.MobPayment to MobilePaymentApi(module.provideMobilePaymentApiBaseUrl(Environment.PROD), clients, serializer)), auth)
        // Each client gets its own MetricaRequestLogger, but all three wrap the same metrica, so
        // their request logs reach the same reporter.
        api = PayApiClient(router, MetricaRequestLogger(metrica), payPolling, serializer)
        trust = TrustApiClient(router, MetricaRequestLogger(metrica), serializer, trustPolling)
        mobPayment = MobilePaymentGatewayImpl(router, MetricaRequestLogger(metrica), serializer)
        // Sign-in happens last, after the clients exist. init cannot suspend, so runBlocking is
        // used; a null token leaves the wiring signed out.
        token?.let { runBlocking { auth.authorize(OAuthToken(it)) } }
    }

    /**
     * The merchant id and name match those that tapPayButton sends in its initialize message, and
     * PROD matches the clients above.
     */
    val config = BoltConfig(MerchantData(MerchantId("merchant-1"), MerchantName("Shop"), null), Environment.PROD)

    /** The user's cards from the backend, as the SDK converts them. */
    suspend fun userCards(): List<UserCard> =
        CardsUpdateUseCase(UserCardsUseCase(dispatchers, CardConverter3(CardTypeConverter(), CardNetworkConverter(), CardFlagsConverter()), api))
            .execute(Unit).getOrThrow().map { CardConverter().convert(CardConverter.CardWithState(it, setOf(it.id), null)) }

    /** The payment transaction use case with both processors, paying the order at [orderUrl] with [defaultCard]'s card. */
    fun payment(results: PaymentResultRepositoryImpl, defaultCard: CardsRepositoryBase, orderUrl: String): PaymentTransactionUseCaseImpl {
        // The order is registered at a fixed total of 1000.00 before any use case is built, so a
        // later fetch of orderUrl finds it on the backend.
        PayBackend.registerOrder(orderUrl, "1000.00")
        // DimensionsConverter is built twice here, as two separate instances, one for the items
        // and one for the cart.
        val cartConverter = CartConverter(
            CartItemsConverter(CartItemQuantityConverter(), DimensionsConverter(),
                ReceiptConverter(RenderDetailsConverter3(), RenderDetailsConverter(CompanyConverter(), PhonesConverter()), FractionConverter())),
            CartTotalConverter(), DimensionsConverter(), StatusItemConverter(), ItemConverter()
        )
        // The lambda makes the order repository treat every payment as a URL flow for orderUrl.
        val orders = UrlOrderRepository(
            OrderUrlHolder(),
            OrderFetchUseCase(GetOrderUseCase(dispatchers, api, cartConverter, MetadataConverter(), ContactsConverter(), CurrencyConverter())),
        ) { PaymentData.PaymentUrlFlowData(orderUrl) }
        // EmptyCashbackRepository backs the cashback use case, so no cashback comes from the
        // backend.
        val cashback = CashbackAmountUseCase(dispatchers, EmptyCashbackRepository())
        // The default card is read from defaultCard, the repository the test passes in, so the
        // test controls which card pays.
        val default = GetDefaultCardUseCase(dispatchers, DefaultCardFlowUseCase(dispatchers, defaultCard))
        // The inner class is fully qualified because the network-layer SessionBindingUseCase has
        // the same simple name as the core one that wraps it.
        val binding = SessionBindingUseCase(com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase(dispatchers, api))
        val start = TransactionFetchUseCase(StartTransactionUseCase(dispatchers, ClientInfoConverter(), api))
        // Transaction status is polled through api, which uses the payPolling options given to the
        // constructor.
        val check = TransactionAdapter(TransactionPollingUseCase(dispatchers, api, metrica))
        // Both processors get the same config, cashback, default card, orders, binding, start and
        // check use cases. TransactionProcessor also gets an empty FeatureRegistry and the shared
        // serializer.
        return PaymentTransactionUseCaseImpl(
            dispatchers, auth, results, metrica,
            CardTransactionProcessor(config, cashback, default, orders, binding, start, check, metrica),
            TransactionProcessor(config, cashback, FeatureRegistry(emptyMap()), default, orders, binding, start, check, serializer, metrica),
        )
    }

    /** The card binding chain into [cards] and [defaultCard]; [keys] gives the Trust card-binding key. */
    fun cardBinding(keys: Context, cards: CardsCacheRepository, defaultCard: CardsRepositoryBase): CardBindingUseCase {
        // The Trust environment comes from PROD, like the clients, and is passed to the encryptor
        // and to the request, verify and check steps.
        val trustEnvironment = NetworkApiModule().provideTrustEnvironment(Environment.PROD)
        // User profile lookups go through api and load images with an ImageLoader on the wiring's
        // context and dispatchers.
        val user = UserProfileUseCase(UserInfoUseCase(dispatchers, api, ImageLoader(context, dispatchers)))
        // converter is used only by the confirm step, which also gets a separate, plain
        // CardConverter.
        val converter = CardConverter3(CardTypeConverter(), CardNetworkConverter(), CardFlagsConverter())
        // The confirm step's inner CardBindingUseCase is fully qualified because it shares its
        // simple name with the class this method returns. cards and defaultCard are given only to
        // the final SetCardUseCase.
        return CardBindingUseCase(dispatchers,
            CardBindingSuspendAdapter(CardDataEncryptor(keys, trustEnvironment, dispatchers)),
            CardBindingRequestUseCase(NewCardBindingUseCase(dispatchers, trust, auth, trustEnvironment)),
            CardBindingStatusUseCase(CardBindingVerifyUseCase(dispatchers, mobPayment, auth, user, trustEnvironment)),
            CardBindingAdapter(CheckCardBindingUseCase(dispatchers, trust, auth, trustEnvironment, metrica)),
            CardBindingConfirmUseCase(com.yandex.pay.base.network.usecases.cardbinding.CardBindingUseCase(
                dispatchers, api, CardConverter(), converter, CardLogoConverter(), config)),
            SetCardUseCase(dispatchers, cards, defaultCard), metrica)
    }
}

/**
 * The plugin as Dart drives it up to the SDK, after the shop's server made the order at [paymentUrl] for [total] (none
 * when null): started, its payment URL and result answered, initialized, its button shown and tapped.
 */
fun Host.tapPayButton(paymentUrl: String, total: String? = "1000.00") {
    // The Pigeon channel prefix of the plugin's Flutter API; the two answers below are keyed by
    // the method names built from it.
    val fApi = "dev.flutter.pigeon.yandex_pay.FApi"
    // With total null no order is registered, so a test can run against a payment URL the backend
    // does not know.
    total?.let { PayBackend.registerOrder(paymentUrl, it) }
    start()
    // Replies to requestPaymentUrl and onResult are set up before initialize is sent and the
    // button is tapped, so they are ready when the plugin asks for them.
    answer("$fApi.requestPaymentUrl", listOf(paymentUrl))
    answer("$fApi.onResult", emptyList<Any>())
    // The raw HApi.initialize message carries merchant-1, Shop and the shop URL, the same merchant
    // as the wiring's BoltConfig.
    run("send dev.flutter.pigeon.yandex_pay.HApi.initialize [#128[0, [\"merchant-1\", \"Shop\", \"https://shop.example\"], 1]]")
    // Creates the yandex_pay_button platform view with the given creation arguments.
    showView("yandex_pay_button", listOf(0, false))
    // Taps the view with id ypay_button, as a user would.
    tap("ypay_button")
}

/** A 3-DS page's form (a stand-in's), as the web view posts it. */
fun submitPage(url: String, action: String) = (URL(url).openConnection() as HttpURLConnection).run {
    // Posts action=<action> as the request body without URL encoding, so action should not contain
    // characters that would need encoding.
    requestMethod = "POST"
    doOutput = true
    // use closes the body stream. Reading responseCode then sends the request and waits for the
    // reply, and any status other than 200 fails the test.
    outputStream.use { it.write("action=$action".toByteArray()) }
    assertEquals(200, responseCode)
}

/**
 * The screens under [roots] are usable: every main button shown (at least one [withButton]) has a title, its layout's
 * or one its screen sets, and a size, as has a close; no two shown views that show text or take taps lie on each other
 * unless one holds the other or is the other's surface (web views aside: Robolectric gives them no size).
 */
fun assertScreenUsable(vararg roots: View, withButton: Boolean = true) {
    // Lists the view and all its descendants depth-first, each view before its children.
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
    // Views with no id, or with an id not found in resources, are named by their class in failure
    // messages.
    fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
    // Only buttons whose isShown is true count. That needs the view and every ancestor to be
    // visible and the view to be attached.
    val buttons = roots.flatMap(::views).filterIsInstance<MainButton>().filter { it.isShown }
    // With withButton false, a screen with no main button passes.
    assertTrue("no main button on screen", buttons.isNotEmpty() || !withButton)
    // The title is read from the button's state, so a title set by the screen in code counts as
    // well as one from the layout.
    buttons.forEach { assertTrue(name(it) + " has no title", it.state.titleText.isNotEmpty()) }
    for (root in roots) {
        val shown = views(root).filter {
            // A view is checked only if it is clickable, is a list, or is a text view with text;
            // empty text views and plain layouts are skipped.
            it.isShown && it !is WebView && (it.isClickable || it is RecyclerView || it is TextView && it.text.isNotEmpty())
        }
        // Only main buttons and the view named ypay_close must have a non-zero width and height.
        shown.filter { it is MainButton || name(it) == "ypay_close" }
            .forEach { assertTrue(name(it) + " has no size", it.width > 0 && it.height > 0) }
        // What shows of each view, clipped by the views that hold it (a list's last row, cut by the list's bottom).
        val places = shown.associateWith { view -> Rect().takeIf(view::getGlobalVisibleRect) ?: Rect() }
        // True when inner sits anywhere below outer in the tree, not only as a direct child.
        fun holds(outer: View, inner: View) = generateSequence(inner.parent) { it.parent }.any { it === outer }
        // The path runs from the top of the view tree down to view; it stops at the first parent
        // that is not a View, such as the view root.
        fun path(view: View) = generateSequence(view) { it.parent as? View }.toList().asReversed()
        // Compares the child indexes where the two paths first split; the lower index is drawn
        // first. For paths [root, A, B] and [root, A, C], the split is at position 2, so B comes
        // first if A.indexOfChild(B) < A.indexOfChild(C). This is only reached for views where
        // neither holds the other, so the split is never at position 0 or past the end of a path.
        fun drawnBefore(a: View, b: View): Boolean {
            val (pathA, pathB) = path(a) to path(b)
            val branch = pathA.indices.first { pathA[it] !== pathB[it] }
            return (pathA[branch - 1] as ViewGroup).run { indexOfChild(pathA[branch]) < indexOfChild(pathB[branch]) }
        }
        // A plain view that takes taps, drawn under views that lie within it: their surface (a card's tile, a sheet's outside).
        fun under(surface: View, over: View) =
            surface.javaClass == View::class.java && drawnBefore(surface, over) && places[surface]!!.contains(places[over]!!)
        // Each unordered pair is checked once. Rect.intersects needs a real overlap, so two views
        // that only share an edge pass.
        val overlaps = shown.flatMapIndexed { i, a ->
            shown.drop(i + 1).filter { b ->
                !holds(a, b) && !holds(b, a) && !under(a, b) && !under(b, a) && Rect.intersects(places[a]!!, places[b]!!)
            }.map { b -> "${name(a)} ${places[a]} and ${name(b)} ${places[b]}" }
        }
        // Every overlapping pair in a root is listed in one failure message, each view by name and
        // visible rect.
        assertTrue("lie on each other: " + overlaps.joinToString("; "), overlaps.isEmpty())
    }
}

/** The host's screen and the dialogs over it are usable. */
fun Host.assertScreenUsable(withButton: Boolean = true) = assertScreenUsable(current.window.decorView,
    *ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.toTypedArray(), withButton = withButton)
