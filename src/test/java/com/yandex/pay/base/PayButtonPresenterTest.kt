/*
 * Tests PayButtonPresenter wired to in-memory collaborators: a cash-back flow with one fixed
 * value, a validator that accepts only URL-flow data under one prefix, a public-data use case that
 * answers with the given method list, and an auth repository over memory and shared preferences.
 * Each test builds the presenter through presenter(), which binds a launcher that records every
 * call, then drives it through its public methods and waits on store.stateFlow with awaitState.
 * Analytics events and launcher calls collect in instance lists, which JUnit makes fresh for each
 * test method.
 */
package com.yandex.pay.base

import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentLauncher
import com.yandex.pay.PaymentSession
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.button.PayButtonPresenter
import com.yandex.pay.base.core.models.PublicDataParams
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.repositories.cashback.ButtonCashbackFlowProvider
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase
import com.yandex.pay.base.core.usecases.publicdata.PublicDataProvider
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.models.publicdata.PublicDataResponseDto
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.domain.usecases.PaymentDataValidator
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.YPayButtonState.ContentState
import com.yandex.pay.wigets.button.models.ButtonLevel
import com.yandex.pay.wigets.button.properties.ButtonCashBack
import com.yandex.pay.wigets.button.properties.ButtonColorScheme
import com.yandex.pay.wigets.button.properties.ButtonPersonalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.yandex.pay.testMetrica

/** The pay button's store: its personalisation (cash-back, split badge) and what a tap launches. */
@RunWith(RobolectricTestRunner::class)
class PayButtonPresenterTest {
    private val dispatchers = DefaultCoroutineDispatchers()
    /**
     * Every event the metrica reports is appended here; the personalisation test reads the last
     * one to check its parameters.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val metrica = testMetrica({ events += it })
    /**
     * Keeps the token in a memory cache and a file cache over shared preferences named "pay" in
     * mode 0; the tap test authorises it before building the presenter.
     */
    private val auth = DefaultAuthRepository(
        AuthTokenRepositoryImpl(AuthTokenMemoryCache(), AuthTokenFileCache(RuntimeEnvironment.getApplication().getSharedPreferences("pay", 0)))
    )
    /**
     * Launch parameters and results go into one list in call order, so a single assertion shows
     * whether a tap launched the payment or failed it.
     */
    private val launched = mutableListOf<Any>()
    private val launcher = object : PaymentLauncher {
        override fun launch(yPayContractParams: YPayContractParams) { launched += yPayContractParams }
        override fun onResult(yPayResult: YPayResult) { launched += yPayResult }
    }

    /** The merchant's methods as its public data gives them, and the button cash-back the backend offers. */
    private fun presenter(methods: List<String>, cashback: String) = PayButtonPresenter(
        CoroutineScope(SupervisorJob()), DefaultStoreConfig(DefaultCoroutineScopeProvider(dispatchers), dispatchers), metrica,
        ButtonCashbackUseCase(dispatchers, object : ButtonCashbackFlowProvider {
            // flowOf emits this single successful value and completes, so the button's cash-back
            // is exactly the string passed to presenter().
            override val buttonCashbackFlow = flowOf(Result.success(ButtonCashback(cashback)))
        }),
        object : PaymentDataValidator {
            override suspend fun validate(paymentData: PaymentData) = (paymentData as PaymentData.PaymentUrlFlowData).paymentUrl.startsWith("https://shop.example/")
        },
        auth,
        PublicDataProvider(MERCHANT, GetPublicDataUseCase(object : RequestResponseUseCase<PublicDataParams, Unit, Unit, PublicDataResponseDto>(dispatchers) {
            // The request ignores its parameters and always succeeds, so the public data always
            // lists exactly the methods given to presenter().
            override fun transformRequest(params: PublicDataParams) = Unit
            override suspend fun performRequest(params: Unit) = Result.success(Unit)
            override fun transformResponse(response: Unit) = PublicDataResponseDto(methods)
        })),
        MERCHANT,
    ).apply { bindLauncher(launcher) }

    /**
     * Blocks until the store emits a state matching check and returns it; after 5,000 ms
     * withTimeout throws, so a state that never comes fails the test instead of hanging it.
     */
    private fun PayButtonPresenter.awaitState(check: (YPayButtonState) -> Boolean) = runBlocking {
        withTimeout(5_000) { store.stateFlow.first(check) }
    }

    @Test
    fun `the button is personalised with the merchant's cash-back and a split badge when split is offered`() {
        // Offering "SPLIT" among the methods is what the test ties to hasSplit = true; cash-back
        // "5" must come back unchanged as ButtonCashBack("5").
        val button = presenter(listOf("CARD", "SPLIT"), "5")
        button.loadPersonalizedData()
        // Loading runs asynchronously, so the test waits for the first state that carries a
        // cash-back value and treats it as the loaded one.
        val state = button.awaitState { it.personalizationConfig.cashback != null }
        assertEquals(ButtonPersonalization(ButtonCashBack("5"), hasSplit = true), state.personalizationConfig)

        // Finishing personalisation reports an event whose additionalParams carry the values as
        // strings: "5" for cash_back_amount and "true" for has_split.
        button.onPersonalizationFinished(ButtonColorScheme.LIGHT, ButtonLevel.MAX, state, false)
        assertEquals("5" to "true", events.last().additionalParams.let { it["cash_back_amount"] to it["has_split"] })

        // Without "SPLIT" hasSplit is expected false; cash-back "0" must still give a non-null
        // cashback, otherwise the wait below times out.
        val plain = presenter(listOf("CARD"), "0")
        plain.loadPersonalizedData()
        assertEquals(false, plain.awaitState { it.personalizationConfig.cashback != null }.personalizationConfig.hasSplit)
    }

    @Test
    fun `a tap launches the host's payment, or fails it and shows the error when the data is not the merchant's`() {
        // Reading sessionConfig throws, so the test fails if the tap path reads it; bindTo does
        // nothing.
        val session = object : PaymentSession {
            override val sessionConfig get() = error("not read")
            override fun bindTo(sessionListener: com.yandex.pay.SessionListener, args: com.yandex.pay.SessionListenerArgs) = Unit
        }
        runBlocking { auth.authorize(OAuthToken("token-button")) }
        val button = presenter(listOf("CARD"), "0")

        // launch() only hands the parameters over; the launcher is reached after the click and
        // validation.
        val good = YPayContractParams(session, PaymentData.PaymentUrlFlowData("https://shop.example/pay/1"))
        button.launch(good)
        button.onButtonClick()
        button.awaitState { it.contentState == ContentState.LOADING }
        // The launcher is called asynchronously after LOADING, so the list is polled every 10 ms
        // for up to 5 s.
        runBlocking { withTimeout(5_000) { while (launched.isEmpty()) kotlinx.coroutines.delay(10) } }
        assertEquals(listOf<Any>(good), launched)

        // Cleared so that the second case's assertion sees only its own call.
        launched.clear()
        // This URL fails the validator; the expected outcome is an ERROR state and a single
        // Failure("Invalid payment data", null) delivered through onResult, with no launch.
        button.launch(YPayContractParams(session, PaymentData.PaymentUrlFlowData("https://other.example/pay/1")))
        button.onButtonClick()
        button.awaitState { it.contentState == ContentState.ERROR }
        assertEquals(listOf<Any>(YPayResult.Failure("Invalid payment data", null)), launched)
    }

    private companion object {
        /**
         * The same merchant feeds the public-data provider and the presenter; its third field is
         * null.
         */
        val MERCHANT = MerchantData(MerchantId("merchant-1"), MerchantName("Shop"), null)
    }
}
