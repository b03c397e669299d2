/*
 * Builds the success screen for a finished payment from the current transaction and the user
 * profile. When the view model is created, two intents start. One follows user details into the
 * avatar. The other reads the transaction once and maps a successful result into summary, card,
 * cart, total and split sections. Every update goes through `reducer` with `copy`, so each intent
 * changes only its own fields. The main button and Back both reset the transaction and close the
 * payment flow.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.base.core.models.renderdetails.Discount as RenderDiscount
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.metrica.events.MetricaEvent
import com.yandex.pay.base.metrica.events.PaymentResultEvent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.AvatarState
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher
import com.yandex.pay.presentation.features.paymentflow.result.MainButtonListener
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Cart
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentCard
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Split
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Summary
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Total
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.Discount
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.MerchantTitle
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.Product
import kotlinx.coroutines.launch

internal class PaymentResultSuccessViewModel(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    private val paymentInteractor: PaymentTransactionUseCase,
    private val finishPaymentHandler: PaymentFinisher,
    private val metrica: AbstractMetricaReporter,
    private val getUserDetailsUseCase: UserStateUseCase
) : MviViewModel<PaymentResultSuccessState, SuccessActions>(PaymentResultSuccessState.DEFAULT_STATE, storeConfig, router),
    MainButtonListener {

    /**
     * Both intents start at construction, so the state fills in without any call from the view.
     */
    init {
        observeUserDetails()
        observeTransactionState()
    }

    private fun observeUserDetails() = intent {
        // Each emission replaces only `avatarState`. A null `userDetails` still gives a non-null
        // AvatarState whose avatar and name are both null.
        getUserDetailsUseCase.execute().collect { userDetails ->
            reducer {
                state.copy(
                    avatarState = AvatarState(
                        avatar = userDetails?.avatar?.image,
                        userName = userDetails?.name
                    )
                )
            }
        }
    }

    private fun observeTransactionState() = intent {
        // Takes the transaction state's current value a single time rather than collecting it, so
        // later changes to the transaction do not reach this screen.
        val state = paymentInteractor.transactionState().value
        handleTransactionState(state)
        // The "screen shown" event is sent whether or not the state was a success.
        sendFinishedEvent()
    }

    /**
     * Items with no title or no total are dropped. For example, three items where one lacks a
     * title give two products.
     */
    private fun mapCartItems(currency: Currency, items: List<CartItem>) = items.mapNotNull { item ->
        val title = item.title ?: return@mapNotNull null
        val amount = item.total ?: return@mapNotNull null
        Product(title, currency, amount, item.quantity.count)
    }

    /**
     * A null discount list gives no Discount row, while an empty list gives a row of 0.0. Amounts
     * that fail to parse count as zero, so "100.50" and "abc" sum to 100.5.
     */
    private fun buildDiscountState(currency: Currency, discounts: List<RenderDiscount>?) =
        discounts?.let { list ->
            Discount(
                labelRes = YpayStringIds.ypay_payment_result_discount_label,
                currencyCode = currency,
                discount = list.sumOf { it.amount.toDoubleOrNull() ?: 0.0 }
            )
        }

    private fun mapUserCard(userCard: UserCard?): PaymentCard? = userCard?.let {
        PaymentCard(it)
    }

    /**
     * Derives every content section from a single TransactionData in one reducer pass, keeping the
     * avatar already in state.
     */
    private suspend fun IntentScope<PaymentResultSuccessState, SuccessActions>.reduceSuccessState(transactionData: TransactionState.TransactionData) = reducer {
        val currency = transactionData.currencyCode

        // A cart is shown only if at least one product survives mapping. Discounts alone do not
        // produce a cart.
        val cartState: Cart? = mapCartItems(currency, transactionData.cart.items)
            .takeIf { it.isNotEmpty() }
            ?.let { items ->
                val merchantTitle = MerchantTitle(
                    merchantTitle = transactionData.merchantData.name.value
                )
                val totalDiscount = buildDiscountState(currency, transactionData.cart.discounts)
                Cart(merchantTitle, items, totalDiscount)
            }

        val splitState: Split? = transactionData.splitPlan?.let {
            // `getInstance` throws IllegalArgumentException if the string is not a known ISO 4217
            // code.
            Split(splitPlan = it, currency = java.util.Currency.getInstance(currency.toString()))
        }

        // With a split plan the summary shows the first payment instead of the cart total
        val summaryState = transactionData.splitPlan?.takeIf { it.payments.isNotEmpty() }
            ?.run {
                // A split plan whose payments list is empty falls through to the cart-total
                // summary below.
                Summary(
                    currencyCode = currency,
                    total = payments[0].amount,
                    plusPoints = transactionData.cashback,
                    splitPaymentInfo = Summary.SplitInfo(
                        hasFirstPayment = isFirstPayRequired
                    )
                )
            }
            ?: Summary(
                currencyCode = currency,
                total = transactionData.cart.total,
                plusPoints = transactionData.cashback,
                splitPaymentInfo = null
            )

        state.copy(
            content = state.content.copy(
                summary = summaryState,
                paymentCard = mapUserCard(transactionData.userCard),
                cart = cartState,
                total = Total(
                    currencyCode = currency,
                    sum = transactionData.cart.total
                ),
                split = splitState,
            )
        )
    }

    private suspend fun IntentScope<PaymentResultSuccessState, SuccessActions>.handleTransactionState(transactionState: TransactionState) {
        // Any other state leaves the content at its defaults, so every section stays null.
        if (transactionState is TransactionState.Success) {
            reduceSuccessState(transactionState.transactionData)
        } else {
            metrica.send(PaymentResultEvent.PaymentResultSuccessStateEvent)
            metrica.reportLogicError("Unreachable success payment state, but state is not success")
        }
    }

    override fun mainButtonClicked() = onBackPressed()

    override fun onBackPressed() {
        // The reset runs asynchronously in viewModelScope, and `finish()` is called without
        // waiting for it to complete.
        viewModelScope.launch {
            paymentInteractor.reset()
        }
        finishPaymentHandler.finish()
    }

    private fun sendFinishedEvent() {
        metrica.send(MetricaEvent.PaymentTransactionSuccessScreenShownEvent)
    }

    /**
     * Factory type that ViewModelCreator uses to build this view model without arguments.
     */
    interface PaymentResultSuccessFactory : ViewModelCreator.NoArgFactory
}
