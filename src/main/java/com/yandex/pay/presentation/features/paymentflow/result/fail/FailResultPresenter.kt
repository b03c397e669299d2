/*
 * Drives the failed-payment result screen. On creation it reads the transaction state once and
 * chooses between a repeat-payment error, with a title and subtitle picked from the failure
 * reason, and a generic unknown error. At the same time it collects the user's payment methods
 * into a card carousel. Both flows write the same repeat-payment fields, and each copies into
 * whatever the other already built, so either may finish first. The main button then either
 * finishes the flow or restarts the payment and emits a split or dismiss effect, while carousel
 * taps change the default card.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import androidx.annotation.StringRes
import com.yandex.pay.base.core.models.cards.GetPaymentMethodsParams
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.toUserCardContractBankLogo
import com.yandex.pay.base.core.models.transaction.TransactionException.PollingException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.CardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase
import com.yandex.pay.base.metrica.events.PaymentResultEvent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentRestarter
import com.yandex.pay.presentation.features.paymentflow.result.CarouselListener
import com.yandex.pay.presentation.features.paymentflow.result.MainButtonListener
import com.yandex.pay.presentation.features.paymentflow.result.adapter.RepeatPayment
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState.AccessoryState
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState.ContentState
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState.RepeatPaymentContent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class FailResultPresenter @AssistedInject constructor(
    @Assisted storeConfig: IntentScopes,
    @Assisted router: FullscreenRouter,
    private val paymentInteractor: PaymentTransactionUseCase,
    internal val sessionId: SessionIdBox,
    private val selectCardUseCase: SetDefaultCardUseCase,
    private val finishPaymentHandler: PaymentFinisher,
    private val metrica: AbstractMetricaReporter,
    private val restartPaymentHandler: PaymentRestarter,
    private val getPaymentMethodsUseCase: CardsStateUseCase,
) : MviViewModel<PaymentResultFailState, FailEffect>(
    PaymentResultFailState.DEFAULT_STATE,
    storeConfig,
    router,
), MainButtonListener, CarouselListener {

    init {
        // Fills the error content; the user's cards are merged in separately by loadCards.
        observeTransactionState()
        // Cards may arrive before or after the error content, because both writers copy an
        // existing RepeatPayment instead of replacing it.
        loadCards()
    }

    private fun observeTransactionState() = intent {
        // The transaction state is read as a single value rather than collected, so the screen
        // shows the state as it was when the presenter was created.
        when (val transactionState = paymentInteractor.transactionState().value) {
            is TransactionState.Error -> {
                val exception = transactionState.exception
                val transactionData = transactionState.transactionData
                // Only a polling failure that still carries transaction data can offer a repeat
                // payment. Any other exception, or null data, falls through to the generic
                // unknown-error content.
                if (exception is PollingException &&
                    transactionData != null
                ) {
                    // With a split plan, the amount of its first payment is shown instead of the cart total
                    val payAmount = if (transactionData.splitPlan == null) {
                        transactionData.cart.total
                    } else {
                        // Takes the first instalment of the plan. For example, payments [A, B]
                        // give A's amount, and a plan with no payments gives an empty string.
                        transactionData.splitPlan?.payments?.getOrNull(0)?.amount ?: ""
                    }
                    reducer {
                        // If loadCards already built repeatPaymentContract, only the title and
                        // subtitle are replaced, so the card lists it holds survive. Otherwise a
                        // new contract starts with empty lists that loadCards fills later.
                        state.copy(
                            contentState = ContentState.REPEAT_PAYMENT_ERROR,
                            accessoryState = AccessoryState.CONTENT,
                            sessionId = sessionId.value,
                            repeatPaymentContract = state.repeatPaymentContract?.copy(
                                subTitleText = getErrorSubtitle(exception.reasonCode),
                                titleTextId = getErrorTitle(exception.reasonCode),
                            ) ?: RepeatPayment(
                                subTitleText = getErrorSubtitle(exception.reasonCode),
                                titleTextId = getErrorTitle(exception.reasonCode),
                                plusCardContract = null,
                                cardsListContract = emptyList(),
                            ),
                            repeatPaymentContent = state.repeatPaymentContent?.copy(
                                currencyCode = transactionData.currencyCode,
                                payAmount = payAmount,
                                splitPlan = transactionData.splitPlan,
                            ) ?: RepeatPaymentContent(
                                currencyCode = transactionData.currencyCode,
                                payAmount = payAmount,
                                splitPlan = transactionData.splitPlan,
                            )
                        )
                    }
                } else {
                    // The error is not a polling failure, or its data is missing: show the generic
                    // error, whose main button only finishes the flow.
                    reducer {
                        state.copy(
                            contentState = ContentState.UNKNOWN_ERROR,
                            accessoryState = AccessoryState.CONTENT,
                            sessionId = sessionId.value,
                        )
                    }
                }
            }
            else -> {
                // This screen is only expected after a failed transaction. Any other state is
                // logged as a metric and a logic error, and the screen still falls back to the
                // unknown-error content so the user can leave.
                metrica.send(PaymentResultEvent.PaymentResultWrongStateEvent)
                metrica.reportLogicError("Unreachable finish fail payment state, but state is not fail")
                reducer {
                    state.copy(
                        contentState = ContentState.UNKNOWN_ERROR,
                        accessoryState = AccessoryState.CONTENT,
                        sessionId = sessionId.value,
                    )
                }
            }
        }
    }

    private fun loadCards() = intent {
        // canOpenPlusCard is false for this screen. Each emission rebuilds both card lists from
        // scratch, so a later emission, for example after the default card changes, re-marks which
        // card is selected.
        getPaymentMethodsUseCase.execute(GetPaymentMethodsParams(canOpenPlusCard = false)).collect { paymentMethods ->
            reducer {
                // The plus card is selected when it has an id and that id equals the default card's
                // id.
                val plusCard = paymentMethods.plusCard
                val defaultCard = paymentMethods.defaultCard
                val cards = paymentMethods.cardSet
                // The cardId != null check matters because with a null plus-card id and no default
                // card, null == null would otherwise mark the plus card selected. When cards
                // arrive before the error content, the title and subtitle stay null until
                // observeTransactionState fills them.
                state.copy(
                    repeatPaymentContract = state.repeatPaymentContract?.copy(
                        plusCardContract = plusCard?.toPlusCardContract(plusCard.cardId != null && plusCard.cardId?.value == defaultCard?.id?.value),
                        cardsListContract = cards.map {
                            // A card is selected only when its id equals the default card's id.
                            // With no default card, every card is unselected.
                            toCardContract(it, it.id == defaultCard?.id)
                        }
                    ) ?: RepeatPayment(
                        titleTextId = null,
                        subTitleText = null,
                        plusCardContract = plusCard?.toPlusCardContract(plusCard.cardId != null && plusCard.cardId?.value == defaultCard?.id?.value),
                        cardsListContract = cards.map {
                            toCardContract(it, it.id == defaultCard?.id)
                        }
                    )
                )
            }
        }
    }

    override fun mainButtonClicked() = intent {
        // Snapshot of the state at click time. The reducer below copies the live state, so other
        // fields changed since the click are kept.
        val currentState = store.stateFlow.value
        when (currentState.contentState) {
            // The generic error offers no retry; the button just finishes the payment flow.
            ContentState.UNKNOWN_ERROR -> finishPaymentHandler.finish()

            ContentState.REPEAT_PAYMENT_ERROR -> {
                // Restarts the payment first, then tells the view how to continue with an effect
                // chosen from the snapshot taken at click time.
                restartPaymentHandler.restart()

                // A split plan sends the view into the split payment process with that plan.
                // Without one the view gets a plain Dismiss.
                currentState.repeatPaymentContent?.splitPlan?.let { splitPlan ->
                    sideEffect(FailEffect.SplitPaymentProcess(splitPlan))
                } ?: run {
                    sideEffect(FailEffect.Dismiss)
                }

                // Shows a loading accessory while the restarted payment runs; contentState is left
                // as it is.
                reducer {
                    state.copy(accessoryState = AccessoryState.LOADING)
                }
            }

            else -> Unit
        }
    }

    /**
     * Back finishes the flow in every content state, including the repeat-payment error, where it
     * does not restart the payment.
     */
    override fun onBackPressed() {
        finishPaymentHandler.finish()
    }

    override fun onCarouselCardSelected(cardId: UserCardInfo.CardId) = intent {
        // Only updates the default card. The state is not changed here: the carousel's selection
        // comes only from defaultCard in what loadCards collects.
        selectCardUseCase.execute(CardId(cardId.value))
    }

    override fun onCarouselPlusCardSelected(plusCardId: PlusCardInfo.CardId) = intent {
        // The plus card goes through the same default-card update as a regular card, with its id
        // wrapped as a network CardId.
        selectCardUseCase.execute(CardId(plusCardId.value))
    }

    /**
     * Maps a domain card to the carousel contract. The trust id and bank logo stay null when the
     * card has none, and isSelected only switches the accessory between SELECTED and UNSELECTED.
     */
    internal fun toCardContract(card: UserCard, isSelected: Boolean): UserCardContract {
        return UserCardContract(
            stateView = UserCardInfo(
                cardId = UserCardInfo.CardId(card.id.value),
                trustCardId = card.trustCardId?.let { UserCardInfo.TrustId(it.value) },
                bankLogo = card.bankLogo?.toUserCardContractBankLogo(),
                last4Digits = card.last4Digits,
                cardNetwork = card.cardNetwork.lowercaseName,
                cardNetworkImageRes = card.cardNetwork.logoImageRes
            ),
            accessoryState = when (isSelected) {
                true -> UserCardInfo.AccessoryState.SELECTED
                false -> UserCardInfo.AccessoryState.UNSELECTED
            }
        )
    }

    /**
     * Maps each failure reason to a title resource. THREEDS_ERROR and TRANSACTION_AQCUIRING_ERROR
     * share one title. This when is an expression with no else, so each new ReasonCode needs a
     * branch here and in getErrorSubtitle.
     */
    internal fun getErrorTitle(reasonCode: PollingException.ReasonCode) = when (reasonCode) {
        PollingException.ReasonCode.PAYMENT_TIMEOUT -> YpayStringIds.ypay_payment_result_error_card_payment_timeout
        PollingException.ReasonCode.ORDER_TTL_REACHED -> YpayStringIds.ypay_payment_result_error_order_expired
        PollingException.ReasonCode.NOT_ENOUGH_FUNDS -> YpayStringIds.ypay_payment_result_error_not_enough_funds
        PollingException.ReasonCode.THREEDS_ERROR -> YpayStringIds.ypay_payment_result_error_transaction_aqcuiring_error
        PollingException.ReasonCode.CARD_LIMIT_EXCEEDED -> YpayStringIds.ypay_payment_result_error_card_limit_exceeded
        PollingException.ReasonCode.CARD_EXPIRED -> YpayStringIds.ypay_payment_result_error_card_expired
        PollingException.ReasonCode.TRANSACTION_AQCUIRING_ERROR -> YpayStringIds.ypay_payment_result_error_transaction_aqcuiring_error
        PollingException.ReasonCode.CARD_OPERATION_NOT_AVAILABLE -> YpayStringIds.ypay_payment_result_error_card_operation_not_available
        PollingException.ReasonCode.INVALID_AMOUNT -> YpayStringIds.ypay_payment_result_error_card_invalid_amount
        PollingException.ReasonCode.INVALID_CONFIRMATION_CODE -> YpayStringIds.ypay_payment_result_error_invalid_confirmation_code
    }

    /**
     * Subtitle for each reason. PAYMENT_TIMEOUT and ORDER_TTL_REACHED share the timeout subtitle,
     * NOT_ENOUGH_FUNDS uses the default repeat-payment subtitle, and the two acquiring-type
     * reasons share one.
     */
    internal fun getErrorSubtitle(reasonCode: PollingException.ReasonCode) = when (reasonCode) {
        PollingException.ReasonCode.PAYMENT_TIMEOUT -> YpayStringIds.ypay_payment_result_error_card_payment_timeout_subtitle
        PollingException.ReasonCode.ORDER_TTL_REACHED -> YpayStringIds.ypay_payment_result_error_card_payment_timeout_subtitle
        PollingException.ReasonCode.NOT_ENOUGH_FUNDS -> YpayStringIds.ypay_repeat_payment_subtitle_default
        PollingException.ReasonCode.THREEDS_ERROR -> YpayStringIds.ypay_payment_result_error_transaction_aqcuiring_error_subtitle
        PollingException.ReasonCode.CARD_LIMIT_EXCEEDED -> YpayStringIds.ypay_payment_result_error_card_limit_exceeded_subtitle
        PollingException.ReasonCode.CARD_EXPIRED -> YpayStringIds.ypay_payment_result_error_card_expired_subtitle
        PollingException.ReasonCode.TRANSACTION_AQCUIRING_ERROR -> YpayStringIds.ypay_payment_result_error_transaction_aqcuiring_error_subtitle
        PollingException.ReasonCode.CARD_OPERATION_NOT_AVAILABLE -> YpayStringIds.ypay_payment_result_error_card_operation_not_available_subtitle
        PollingException.ReasonCode.INVALID_AMOUNT -> YpayStringIds.ypay_payment_result_error_card_invalid_amount_subtitle
        PollingException.ReasonCode.INVALID_CONFIRMATION_CODE -> YpayStringIds.ypay_payment_result_error_invalid_confirmation_code_subtitle
    }

    /**
     * Rebuilds the plus card for the carousel with its state forced to ReadyState. A null card id
     * stays null, which is why such a card is never marked selected.
     */
    private fun PlusCardInfo.toPlusCardContract(isSelected: Boolean) =
        PlusCardContract(
            plusCardInfo = PlusCardStateView(
                isSelected = isSelected,
                info = PlusCardInfo(
                    cardId = cardId?.value?.let { PlusCardInfo.CardId(it) },
                    state = PlusCardInfo.PlusCardState.ReadyState,
                    cardAmount = cardAmount,
                    cashback = cashback,
                    logoUrl = logoUrl,
                    cardNetworkImageRes = cardNetworkImageRes,
                )
            ),
        )

    /**
     * Emits a snackbar effect with the given string resource; the state is left unchanged.
     */
    fun onShowSnackbar(@StringRes textResId: Int) = intent {
        sideEffect(FailEffect.ShowSnackbar(textResId))
    }

    /**
     * Dagger generates this factory, which supplies the assisted IntentScopes and FullscreenRouter
     * when creating the presenter.
     */
    @AssistedFactory
    interface FailResultComponent : ViewModelCreator.NoArgFactory
}
