/*
 * Runs one cart payment as a cold flow of transaction states. It loads the payment sheet, render
 * details, default card and optional billing contact, creates an order, starts a transaction,
 * relays polled states until an Initial state arrives, and then finishes with Success carrying the
 * order data. processPayment runs this work on the default dispatcher and passes each state
 * through emitState, which saves Success and Error outcomes in the payment result repository and
 * mirrors states into a shared StateFlow. Before a 3-D Secure challenge reaches that StateFlow, it
 * is rewritten to carry an OAuth cookie, and reset returns the shared state to Idle.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.order.OrderPaymentContext
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.order.RenderDetailsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.HasBillingFieldsUseCase
import com.yandex.pay.base.core.usecases.network.order.OrderCreateUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase
import com.yandex.pay.base.network.usecases.transaction.transactionErrorMapNetworkThrowable
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Use case is responsible for payment process
 *
 * @param coroutineDispatchers a helper for setting up coroutine dispatcher
 * @param paymentSheetRepository a helper for getting payment sheet payload
 * @param currentDefaultCardUseCase a role of current selected card in user wallet
 * @param renderDetailsRepository a helper for getting render widget params
 * @param createOrderUseCase a role of creating order
 * @param startTrxUseCase a role of starting
 * @param checkTrxUseCase a role of checking transaction state
 * @param getCashbackUseCase a role of getting current cashback amount
 * @param getCurrentSelectedBillingContactUseCase a use case that provides information about selected billing contact. In case with
 * contact return information about it, otherwise null
 * @param isBillingContactRequiredUseCase a use case telling whether a billing contact is required for payment processing
 * @param paymentResultRepository a repository storing the latest payment result
 * @param authFacade a field is responsible for providing information about logged in user if exists
 * @param metrica a role of metrica reporter to generate specific metrics for every place
 */
@SuppressWarnings("LongParameterList")
internal class TransactionProcessor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val paymentSheetRepository: PaymentSheetRepository,
    private val currentDefaultCardUseCase: GetDefaultCardUseCase,
    private val renderDetailsRepository: RenderDetailsRepository,
    private val createOrderUseCase: OrderCreateUseCase,
    private val startTrxUseCase: TransactionFetchUseCase,
    private val checkTrxUseCase: TransactionAdapter,
    private val getCashbackUseCase: CashbackAmountUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
    private val isBillingContactRequiredUseCase: HasBillingFieldsUseCase,
    private val paymentResultRepository: PaymentResultRepository,
    private val authFacade: IAuthFacade,
    private val metrica: AbstractMetricaReporter,
) : PaymentTransactionUseCase {

    /**
     * Shared state exposed by transactionState(). It starts at Idle and is written only by
     * emitState and reset. Because it is a StateFlow, a value equal to the current one is dropped,
     * so a repeated identical state reaches subscribers only once.
     */
    private val transactionState: MutableStateFlow<TransactionState> = MutableStateFlow(TransactionState.Idle)

    /**
     * Returns null when billing fields are not required. When they are required, a missing contact
     * fails requireNotNull and an unvalidated contact fails require. Both throw
     * IllegalArgumentException, which the catch in createPaymentFlow turns into an
     * UnknownException error.
     */
    private suspend fun getValidBillingContact(): BillingContact? {
        return if (isBillingContactRequiredUseCase.execute(Unit)) {
            requireNotNull(getCurrentSelectedBillingContactUseCase.execute(Unit)).also {
                require(it.validationStatus.isSuccess)
            }
        } else {
            null
        }
    }

    /**
     * Reads the auth state at the moment the challenge is handled. When authorized, it rebuilds
     * the challenge with the same URL, an empty map and one cookie for that URL. The cookie value
     * is OAUTH_COOKIE_PREFIX followed directly by the token, so a token "abc" gives the prefix
     * immediately followed by "abc". Any other auth state yields an Error with no challenge.
     */
    private fun createOAuthChallenge(state: TransactionState.ThreeDSChallenge): TransactionState {
        return when (val authState = authFacade.currentState) {
            is AuthState.Authorized -> {
                val cookie = WebViewCookie(
                    url = state.challengeUrl,
                    value = "${OAUTH_COOKIE_PREFIX}${authState.token.value}",
                )
                TransactionState.ThreeDSChallenge(state.challengeUrl, emptyMap(), listOf(cookie))
            }
            else -> TransactionState.Error(TransactionException.UnknownException(IllegalStateException("empty oauth token")), null)
        }
    }

    /**
     * Stores a Failure whose message is the error's toString, then returns the same error so the
     * caller can emit it.
     */
    private fun reportFailure(error: TransactionState.Error): TransactionState.Error {
        paymentResultRepository.save(
            YPayResult.Failure(errorMsg = "$error", metadata = null),
        )
        return error
    }

    /**
     * Runs for each state of the payment flow, in the collector's context. Only the StateFlow
     * receives the rewritten challenge. The flow returned by processPayment still carries the
     * original state, because onEach does not change values.
     */
    private suspend fun emitState(state: TransactionState) {
        when (state) {
            is TransactionState.Error -> this.transactionState.emit(reportFailure(state))
            is TransactionState.Success -> {
                // The result is saved before subscribers of the StateFlow receive Success.
                paymentResultRepository.save(
                    YPayResult.Success(
                        orderId = OrderId(state.transactionData.orderId.value),
                        metadata = state.transactionData.metadata?.toBoltMetadata(),
                    ),
                )
                transactionState.emit(state)
            }
            is TransactionState.ThreeDSChallenge -> this.transactionState.emit(createOAuthChallenge(state))
            else -> this.transactionState.emit(state)
        }
    }

    /**
     * The flow is cold, so nothing runs until it is collected. Each collection repeats the whole
     * sequence and creates a new order and a new transaction.
     */
    private fun createPaymentFlow(): Flow<TransactionState> {
        return flow {
            try {
                // Cancelled is the first value each collection emits, before any input is loaded.
                emit(TransactionState.Cancelled)

                // If any of these three values is null, requireNotNull throws and the flow ends
                // with an UnknownException error.
                val paymentSheet = requireNotNull(paymentSheetRepository.getPaymentSheet())
                val renderDetails = requireNotNull(renderDetailsRepository.getRenderDetails())
                val userCard = requireNotNull(currentDefaultCardUseCase.execute(Unit))
                val userContact = getValidBillingContact()

                // getOrThrow rethrows a failed result so the catch below can map it. A
                // NetworkException is mapped through the network error mapper, and anything else
                // becomes UnknownException.
                val orderWithRate = createOrderUseCase.execute(
                    input = OrderPaymentContext(
                        userCard = userCard,
                        userContact = userContact,
                        paymentSheet = paymentSheet,
                        renderDetails = renderDetails,
                    ),
                ).getOrThrow()

                val trxWithParams = startTrxUseCase.execute(
                    input = TransactionParams(
                        checkoutOrderId = orderWithRate.checkoutOrderId,
                        cardId = userCard.id,
                        browserData = BrowserData(
                            screenHeight = 1000,
                            screenWidth = 1000,
                            windowHeight = 1000,
                            windowWidth = 1000,
                            timezone = 60 * (-3),
                            screenColorDepth = 30,
                            language = "ru",
                            javaEnabled = false,
                        ),
                        challengeReturnPath = "",
                        splitPlanConstructor = null,
                        isCredlim = false,
                    ),
                ).getOrThrow()

                // onEach comes before the filter, so every polled state is emitted downstream,
                // including the Initial one. firstOrNull stops polling at the first Initial. If
                // polling ends without an Initial, the flow returns without emitting Success.
                checkTrxUseCase.execute(trxWithParams.transactionId)
                    .onEach { emit(it) }
                    .filterIsInstance<TransactionState.Initial>()
                    .firstOrNull() ?: return@flow

                // Takes only the first cashback value; it is null if that flow completes empty.
                val currentCashback: Int? = getCashbackUseCase.execute().firstOrNull()

                // Combines the payment sheet, the created order and the chosen card into the
                // Success payload, with no split plan.
                val data = TransactionState.TransactionData(
                    currencyCode = paymentSheet.currencyCode,
                    orderId = orderWithRate.orderId,
                    cart = orderWithRate.cart,
                    merchantData = paymentSheet.merchantData,
                    metadata = paymentSheet.metadata,
                    userCard = userCard,
                    cashback = currentCashback,
                    splitPlan = null,
                )

                emit(TransactionState.Success(transactionData = data))
            } catch (e: Throwable) {
                // Any exception thrown inside the try is reported to metrica before it is mapped
                // to an Error state.
                metrica.reportTransactionError(details = "Cart payment flow!", exception = e)
                when (e) {
                    is NetworkException -> emit(transactionErrorMapNetworkThrowable(e))
                    else -> emit(TransactionState.Error(TransactionException.UnknownException(e), null))
                }
            }
        }
    }

    /**
     * Only the shared state goes back to Idle; a result already saved in the repository is not
     * touched.
     */
    override suspend fun reset() {
        transactionState.emit(TransactionState.Idle)
    }

    /**
     * flowOn affects only the upstream, so the repository and network work runs on the default
     * dispatcher while emitState runs in the collector's context. The splitPlan argument is not
     * passed on.
     */
    override fun processPayment(splitPlan: SplitPlan?): Flow<TransactionState> {
        return createPaymentFlow()
            .flowOn(coroutineDispatchers.default)
            .onEach { emitState(it) }
    }

    override fun transactionState(): StateFlow<TransactionState> = transactionState

    companion object {
        /**
         * The token is appended directly after this prefix, with no separator.
         */
        private const val OAUTH_COOKIE_PREFIX: String = "Session_id=OAUTH_PREFIX"
    }
}
