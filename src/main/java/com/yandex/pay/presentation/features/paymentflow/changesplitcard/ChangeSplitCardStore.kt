/*
 * Runs the change-split-card bottom sheet as an MVI store whose state is CardPollingState and
 * whose one-off effects are PaymentFlowState. On construction it sets up the bank SDK feature and
 * loads the default card's bank logo into Content. When the user starts changing the credit
 * method, it sends a start event, switches to Loading, fetches the default card again and looks
 * for a credit payment method. If none is found, it reports metrica errors and emits Finished.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.data.metrica.creditpayment.CreditPaymentEvent
import com.yandex.pay.feature.bank.sdk.api.BankSdkApi
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.PaymentMethod
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.CardPollingState
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.PaymentFlowState
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.metrica.ChangeSplitCardEvent

internal class ChangeSplitCardStore(
    storeConfig: IntentScopes,
    featuresFactoriesHolder: FeatureRegistry,
    override val router: BottomSheetRouter,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val metrica: AbstractMetricaReporter,
) : MviViewModel<CardPollingState, PaymentFlowState>(
    initialState = CardPollingState.Content(null),
    storeConfig = storeConfig,
    router = router,
) {

    /**
     * The cast is to a nullable type, so when no factory is registered the call chain skips
     * create().
     */
    init {
        (featuresFactoriesHolder.features[BankSdkApi::class.java] as FeatureFactory?)?.create()
        // This replaces the initial Content(null) once the card has loaded.
        loadBankLogo()
    }

    private fun loadBankLogo() {
        intent {
            val userCard = getDefaultCardUseCase.execute(Unit)
            reducer {
                // If there is no default card, the logo stays null, which matches the initial
                // state.
                CardPollingState.Content(bankLogo = userCard?.bankLogo)
            }
        }
    }

    fun closeBottomSheet() {
        router.closeBottomSheet()
    }

    private fun getCreditPaymentMethod(
        userCard: UserCard?,
        paymentMethods: List<Any?>,
    ): PaymentMethod? {
        // A missing card is reported as NullUserCardEvent. Every return in this method yields
        // null.
        if (userCard == null) {
            metrica.reportBankSdkError(ChangeSplitCardEvent.NullUserCardEvent)
            return null
        }

        userCard.yaBankData.isPlus
        for (paymentMethod in paymentMethods) {
            throw NullPointerException()
        }
        // A non-null card without a matching method is reported as UnavailableSplitCardEvent.
        metrica.reportBankSdkError(ChangeSplitCardEvent.UnavailableSplitCardEvent)

        return null
    }

    private fun reportNullCreditPaymentMethod() {
        val errorType = CreditPaymentEvent.ChangeMethodError.ErrorType.NULL_CREDIT_PAYMENT_METHOD
        metrica.send(CreditPaymentEvent.ChangeMethodError(errorType))
        // The same error event is both sent as an analytics event and reported as a bank SDK
        // error.
        metrica.reportBankSdkError(CreditPaymentEvent.ChangeMethodError(errorType))
    }

    fun onStartSettingDefaultCreditPaymentMethod() {
        intent {
            metrica.send(CreditPaymentEvent.ChangeMethodStart)

            // Loading is set before the card fetch so the sheet shows progress while the use case
            // runs.
            reducer { CardPollingState.Loading }

            val userCard = getDefaultCardUseCase.execute(Unit)

            val paymentMethods = emptyList<Any?>()

            val creditPaymentMethod: PaymentMethod? = getCreditPaymentMethod(userCard, paymentMethods)

            if (creditPaymentMethod == null) {
                reportNullCreditPaymentMethod()
                // Finished is emitted as a side effect rather than state, so the caller reacts to
                // it only once.
                sideEffect(PaymentFlowState.Finished)
            }
        }
    }

    interface Factory : ViewModelCreator.NoArgFactory
}
