/*
 * Drives a payment button: it builds the button's state from cashback data and the available
 * payment methods, sends button events to metrics, and on click waits for contract parameters
 * before starting payment. Parameters arrive through launch into a conflated channel, and each
 * click takes one set from it, waiting up to a timeout. All state changes go through an MVI store
 * inside intent and reducer blocks. A launcher must be bound with bindLauncher before a click, or
 * results are dropped and the launch only logs an error.
 */
package com.yandex.pay.base.button

import android.util.Log
import com.yandex.pay.PaymentLauncher
import com.yandex.pay.PaymentMethod
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.converters.toBasePaymentData
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.publicdata.PublicDataProvider
import com.yandex.pay.base.metrica.events.MetricaEvent
import com.yandex.pay.base.metrica.events.PayButtonEvent
import com.yandex.pay.base.metrica.events.PayDataValidationErrorEvent
import com.yandex.pay.base.metrica.events.PaymentDataReceivedEvent
import com.yandex.pay.base.metrica.events.PaymentMethodsValidationEvent
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.utils.TimeUtils
import com.yandex.pay.domain.usecases.PaymentDataValidator
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ButtonLevel
import com.yandex.pay.wigets.button.properties.ButtonCashBack
import com.yandex.pay.wigets.button.properties.ButtonColorScheme
import com.yandex.pay.wigets.button.properties.ButtonPersonalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withTimeoutOrNull

internal class PayButtonPresenter(
    private val buttonScope: CoroutineScope,
    storeConfig: IntentScopes,
    private val metrica: AbstractMetricaReporter,
    private val buttonCashbackUseCase: ButtonCashbackUseCase,
    private val paymentDataValidator: PaymentDataValidator,
    private val authFacade: IAuthFacade,
    private val publicDataInteractor: PublicDataProvider,
    private val merchantData: MerchantData,
) : PayButtonView {

    /**
     * Stays null until bindLauncher is called, and every use is a safe call, so results sent
     * before binding are dropped silently.
     */
    private var paymentLauncher: PaymentLauncher? = null

    override var selectedPaymentMethods: List<PaymentMethod> = emptyList()
    /**
     * Filled by loadPersonalizedData and empty until the first combined emission, so until then
     * split counts as unavailable and the validation report sees no available methods.
     */
    private var availableMethods: List<PaymentMethod> = emptyList()

    /**
     * Conflated, so only the newest parameters are kept: several launch calls before a click leave
     * just the last set. A click takes the set out of the channel, so each click needs parameters
     * sent after the previous click took its set.
     */
    private val contractParamsChannel: Channel<YPayContractParams> =
        Channel(Channel.CONFLATED)

    private val stateStore =
        store<YPayButtonState, YPayButtonSideEffect>(YPayButtonState.getDefaultState(), buttonScope, storeConfig)

    override val store: Store<YPayButtonState, YPayButtonSideEffect> get() = stateStore

    override fun bindLauncher(yPayLauncher: PaymentLauncher) {
        this.paymentLauncher = yPayLauncher
    }

    override fun launch(parameters: YPayContractParams) {
        // Replaces any parameters not yet taken by a click.
        contractParamsChannel.trySend(parameters)
    }

    override fun loadPersonalizedData() {
        intent {
            val cashbackStateFlow = buttonCashbackUseCase.execute()
            val availableMethodsFlow = publicDataInteractor.getAvailablePaymentMethods()

            // combine emits only after both flows have produced a value, then emits again whenever
            // either flow changes. A failure is logged and reported in catch, and the flow then
            // completes, so the button gets no further updates.
            combine(cashbackStateFlow, availableMethodsFlow) { cashbackState, paymentMethods ->
                cashbackState to paymentMethods
            }.catch { ex ->
                Log.e("YPayButtonStoreHost", ex.message.toString())
                metrica.reportException(ex, "Button data collection failed")
            }.collect { (cashbackState, paymentMethods) ->
                availableMethods = paymentMethods.map { it.toPaymentMethod() }

                reducer {
                    prepareState(
                        this,
                        cashbackState.getOrNull()?.value?.toYPayButtonCashBack(),
                        isSplitSelected(),
                    )
                }
            }
        }
    }

    override fun onAttach(
        colorScheme: ButtonColorScheme,
        sizeRange: ButtonLevel,
        isDarkTheme: Boolean,
    ) {
        metrica.send(
            PayButtonEvent.ButtonShownEvent(
                theme = colorScheme.toMetrica(isDarkTheme),
                size = sizeRange.toMetrica(),
            ),
        )
    }

    override fun onButtonClick() {
        metrica.send(PayButtonEvent.ButtonClickEvent)
        val startMark = TimeUtils.markNow()

        intent {
            // The loader is shown at once, before waiting up to PRELOAD_TIMEOUT_MS for parameters.
            reducer { state.copy(contentState = YPayButtonState.ContentState.LOADING) }

            val params = receiveContractParams()
            // Null means no parameters arrived within the timeout.
            if (params == null) {
                awaitContractParams()
                return@intent
            }

            metrica.send(
                PaymentDataReceivedEvent(
                    data = params.paymentData.toBasePaymentData(),
                    time = startMark.elapsedNow().inWholeMilliseconds,
                ),
            )

            // Only sends a metric when the methods do not match, and the launch goes ahead either
            // way.
            reportValidation(params)

            // Payment data is checked only for an authorized user. An unauthorized user goes
            // straight to the launch.
            if (authFacade.isAuthorized()) {
                val isValid = paymentDataValidator.validate(params.paymentData)
                if (!isValid) {
                    metrica.send(PayDataValidationErrorEvent.INSTANCE)
                    paymentLauncher?.onResult(YPayResult.Failure("Invalid payment data", null))
                    showErrorAndRecover()
                    return@intent
                }
            }

            metrica.send(
                MetricaEvent.LaunchContractFromButtonEvent(
                    time = startMark.elapsedNow().inWholeMilliseconds,
                ),
            )

            launchPayment(params)

            // Keep the loader visible briefly before restoring the button content
            delay(800L)
            showContent()
        }
    }

    /**
     * Runs PaymentMethodValidator against the methods the page selected and the methods loaded for
     * the button. It sends the event only when that check fails.
     */
    private fun reportValidation(params: YPayContractParams) {
        val isValidData = PaymentMethodValidator()
            .validate(
                availablePaymentMethods = availableMethods,
                selectedPaymentMethods = selectedPaymentMethods,
                paymentData = params.paymentData,
            )
        if (!isValidData) {
            val data = PaymentMethodsValidationEvent(
                selectedPaymentMethods = selectedPaymentMethods.map { it.toMetrica() },
                availablePaymentMethods = availableMethods.map { it.toMetrica() },
                paymentType = params.paymentData.toMetrica(),
                merchantId = merchantData.id.value,
            )
            metrica.send(data)
        }
    }

    override fun onPersonalizationFinished(
        colorScheme: ButtonColorScheme,
        sizeRange: ButtonLevel,
        state: YPayButtonState,
        isDarkTheme: Boolean,
    ) {
        metrica.send(
            PayButtonEvent.ButtonPersonalizationFinishedEvent(
                theme = colorScheme.toMetrica(isDarkTheme),
                size = sizeRange.toMetrica(),
                type = state.contentState.toMetrica(),
                hasSplit = state.personalizationConfig.hasSplit,
                cashBackShown = state.hasCashback(),
                cashBackAmount = state.personalizationConfig.cashback?.value,
            ),
        )
    }

    override fun reportLogicError(message: String) {
        metrica.reportLogicError(message)
    }

    /**
     * True when the loaded methods include SPLIT. For example, strings "CARD" and "SPLIT" give
     * true, and "CARD" alone gives false.
     */
    private fun isSplitSelected(): Boolean =
        PaymentMethod.SPLIT in availableMethods

    /**
     * Tells the launcher at once that the parameters timed out. It then waits with no limit for a
     * later set, takes that set without launching it, and shows the error state. The button stays
     * in the loader until that set arrives.
     */
    private suspend fun IntentScope<YPayButtonState, YPayButtonSideEffect>.awaitContractParams() {
        paymentLauncher?.onResult(
            YPayResult.Failure("Timeout. YPayContractParams was not provided", null),
        )
        contractParamsChannel.receive()
        metrica.send(PayDataValidationErrorEvent.INSTANCE)
        showErrorAndRecover()
    }

    /**
     * Gives null after 10 000 ms with no parameters, and otherwise takes the parameters out of the
     * channel.
     */
    private suspend fun receiveContractParams(): YPayContractParams? = withTimeoutOrNull(
        timeMillis = PRELOAD_TIMEOUT_MS,
    ) { contractParamsChannel.receive() }

    private fun launchPayment(params: YPayContractParams) {
        // With no launcher bound, the safe call gives null and the binding hint is logged in place
        // of a launch.
        paymentLauncher?.launch(params) ?: Log.e(
            "YPayLauncher",
            "Please, bind YPayButton with the payment session via paymentSession::bindTo function",
        )
    }

    private fun showContent() {
        // Opens its own intent, so it can run after a delay or from another intent's helper.
        intent {
            reducer {
                state.copy(contentState = YPayButtonState.ContentState.CONTENT)
            }
        }
    }

    /**
     * Shows the error state for ERROR_STATE_DURATION (3000 ms) and then goes back to the normal
     * content.
     */
    private suspend fun IntentScope<YPayButtonState, YPayButtonSideEffect>.showErrorAndRecover() {
        reducer {
            state.copy(contentState = YPayButtonState.ContentState.ERROR)
        }
        delay(ERROR_STATE_DURATION)
        showContent()
    }

    /**
     * Replaces the whole personalization config and keeps every other state field from the current
     * state.
     */
    private fun prepareState(
        stateContext: StateContext<YPayButtonState>,
        cashback: ButtonCashBack?,
        hasSplit: Boolean,
    ): YPayButtonState = stateContext.state.copy(
        personalizationConfig = ButtonPersonalization(
            cashback = cashback,
            hasSplit = hasSplit,
        ),
    )

    private fun String.toPaymentMethod(): PaymentMethod = when (this) {
        "SPLIT" -> PaymentMethod.SPLIT

        else -> PaymentMethod.CARD
    }

    private companion object Companion {
        /**
         * Longest wait, in milliseconds, for contract parameters after a click before the timeout
         * failure path runs.
         */
        const val PRELOAD_TIMEOUT_MS = 10_000L
        const val ERROR_STATE_DURATION = 3000L
    }
}
