/*
 * Drives a checkout page shown in a WebView and turns the page's messages into payment results. On
 * creation it asks a use case for the checkout URL and extra headers and stores them in UI state.
 * initEventChannel connects a pair of message ports: it emits a side effect that posts the
 * native-initialized message on the output port, then subscribes the holder to the input port.
 * Strings from the page go through handleEvent, which decodes them and then saves a result and
 * finishes the flow, starts auth, or opens an external link. Back presses are sent to the page as
 * a go-back message, and unsubscribeMessages detaches the input port.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import android.util.Log
import androidx.webkit.WebMessagePortCompat
import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.metrica.events.UnauthorizedOnboardingCancelledEvent
import com.yandex.pay.base.metrica.events.UnauthorizedOnboardingSuccessEvent
import com.yandex.pay.base.presentation.features.auth.AuthListener
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi
import com.yandex.pay.checkout.domain.CheckoutUrlUseCase
import com.yandex.pay.checkout.domain.WebMessagePortHolder
import com.yandex.pay.checkout.models.CheckoutEventDto
import com.yandex.pay.checkout.models.ConnectionMessageDto
import com.yandex.pay.checkout.models.Message
import com.yandex.pay.core.auth.model.AuthStateKind
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.serializer.JsonSerializer
import com.yandex.pay.core.network.serializer.decodeFromJson
import com.yandex.pay.core.network.serializer.encodeToJson
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher
import kotlinx.coroutines.flow.firstOrNull

internal class CheckoutWebViewViewModel(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    private val payApiBaseUrl: PayApiBaseUrl,
    private val checkoutUrlGenerationUseCase: CheckoutUrlUseCase,
    private val webMessageHandler: WebMessagePortHolder,
    private val serializer: JsonSerializer,
    private val paymentResultRepository: PaymentResultRepository,
    private val finishPaymentHandler: PaymentFinisher,
    private val metrica: AbstractMetricaReporter,
    private val authFeature: AuthFeatureApi,
    private val authSuccessLoginProcessor: AuthListener,
) : MviViewModel<CheckoutWebViewUiState, WebViewSideEffect>(
    initialState = CheckoutWebViewUiState.EMPTY,
    storeConfig = storeConfig,
    router = router,
) {
    /**
     * Loading starts at construction, so state keeps its initial EMPTY value until the use case
     * succeeds, and keeps it if the use case fails.
     */
    init {
        loadCheckout()
    }

    fun onCloseRequested(abort: CheckoutEventDto.Abort) {
        // Any other abort reason leaves the flow open and saves no result.
        if (abort.reason == CheckoutEventDto.Abort.Reason.MANUAL_CLOSE) {
            finishPaymentHandler.finish()
        }
    }

    fun onFailure(error: CheckoutEventDto.Error) {
        // The text always holds both parts; a null details value shows as "empty", for example
        // "reason = X, details = empty".
        paymentResultRepository.save(YPayResult.Failure(
            "reason = ${error.reason}, details = ${error.details ?: "empty"}",
            null
        ))
        finishPaymentHandler.finish()
    }

    fun onSuccess(success: CheckoutEventDto.Success) {
        // Metadata is wrapped only when the event carries it; otherwise the success result gets
        // null.
        paymentResultRepository.save(
            YPayResult.Success(OrderId(success.orderId), success.metadata?.let { Metadata(it) })
        )
        finishPaymentHandler.finish()
    }

    fun checkAuth() = intent {
        // Only the first emitted state is read. An empty flow gives null, which is handled like
        // Unauthorized and sends the cancellation event. Any other state kind sends nothing.
        val authStatus = authFeature.startAuth().firstOrNull()
        if (authStatus is AuthStateKind.Authorized) {
            onAuthSuccess()
        } else if (authStatus is AuthStateKind.Unauthorized || authStatus == null) {
            metrica.send(UnauthorizedOnboardingCancelledEvent.INSTANCE)
        }
    }

    private fun loadCheckout() = intent {
        checkoutUrlGenerationUseCase.execute(Unit)
            .onSuccess { loadingData ->
                reducer {
                    state.copy(
                        url = loadingData.url,
                        additionalHeaders = loadingData.additionalHeader
                    )
                }
            }
            .onFailure {
                // The failure is reported with a fixed message and logged, and nothing retries the
                // load.
                metrica.reportException(it, WEBVIEW_CHECKOUT_OPEN_FAILED)
                Log.d(TAG, it.message.toString())
            }
    }

    private fun onAuthSuccess() {
        authSuccessLoginProcessor.onSuccessLogin()
        metrica.send(UnauthorizedOnboardingSuccessEvent.INSTANCE)
    }

    /**
     * Any decoding exception is logged and turned into null. The caller's when has no branch for
     * null, so null falls to the else branch and malformed data is dropped.
     */
    internal fun decodeMessage(data: String): CheckoutEventDto? {
        return try {
            serializer.decodeFromJson<ConnectionMessageDto<CheckoutEventDto>>(data).payload
        } catch (exception: Exception) {
            Log.d(TAG, exception.message.toString())
            null
        }
    }

    fun handleEvent(data: String?) = intent {
        // Null data is ignored. Ready events and unmatched events are also no-ops.
        if (data == null) return@intent

        when (val event = decodeMessage(data)) {
            is CheckoutEventDto.Ready -> return@intent
            is CheckoutEventDto.Success -> onSuccess(event)
            is CheckoutEventDto.Error -> onFailure(event)
            is CheckoutEventDto.Abort -> onCloseRequested(event)
            is CheckoutEventDto.UserChangeClicked -> checkAuth()
            is CheckoutEventDto.OpenExternalLink -> {
                // The external URL is passed as the argument when navigating to the order screen
                // flow.
                router.navToFlow(
                    OrderScreenApi::class.java,
                    event.url
                )
            }
            else -> return@intent
        }
    }

    fun initEventChannel(
        inputWebMessagePort: WebMessagePortCompat,
        outputWebMessagePort: WebMessagePortCompat
    ) = intent {
        val nativeOnReceiveMessagingPayment: String =
            serializer.encodeToJson(Message.nativeInitialized)

        // The UI posts the message on the output port, using the base URL carried by this side
        // effect. Subscribing to the input port comes after this step in the same intent.
        sideEffect(
            WebViewSideEffect.PostNativeInitialized(
                initMessage = nativeOnReceiveMessagingPayment,
                webMessagePort = outputWebMessagePort,
                baseUrl = payApiBaseUrl.value,
            )
        )
        webMessageHandler.subscribeMessage(inputWebMessagePort)
    }

    override fun onBackPressed() {
        intent {
            // The native back press is not handled here. It is forwarded to the page as a go-back
            // message through the port holder.
            val nativeBackMessage = serializer.encodeToJson(Message.goBack)
            webMessageHandler.postMessage(nativeBackMessage)
        }
    }

    fun unsubscribeMessages() = intent {
        // Reverses the subscription made in initEventChannel.
        webMessageHandler.unsubscribeMessage()
    }

    internal interface Factory : ViewModelCreator.NoArgFactory

    private companion object {
        private const val TAG = "WebViewViewModel"
        private const val WEBVIEW_CHECKOUT_OPEN_FAILED = "Checkout webview viewModel init failed"
    }
}
