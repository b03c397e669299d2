/*
 * Decides, after a splash screen, which screen flow the user opens next, and loads the data that
 * decision needs. preloadRequiredData first checks the auth state. For an authorized user it
 * fetches user details, billing contacts and the default card at the same time, then loads payment
 * details for that card. navigateToNextFlow routes on that result. For a successful result, the
 * split state, the user's cards and possibly a second payment-details load pick the screen. Every
 * route goes through the inherited router, and most routes pop the splash graph inclusively.
 */
package com.yandex.pay.presentation.features.splashflow.splash

import androidx.navigation.NavOptions
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.splash.SplashStore
import com.yandex.pay.base.presentation.navigation.api.CheckoutScreenApi
import com.yandex.pay.base.presentation.navigation.api.ContactsScreenApi
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.design.AnimRes
import com.yandex.pay.core.design.DrawableRes
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase
import com.yandex.pay.feature.bank.sdk.api.BankSdkApi
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi4
import com.yandex.pay.presentation.navigation.screen.ServerErrorScreen
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class SplashViewModel constructor(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    featuresFactoriesHolder: FeatureRegistry,
    private val cardsUseCase: GetCardsUseCase,
    private val cardRepository: CardsRepositoryBase,
    private val userDetailsUseCase: UserStateUseCase,
    private val paymentDetailsUseCase: BasePaymentDetailsUseCase,
    private val billingContactsUseCase: GetBillingContactsFlowUseCase,
    private val authFacade: IAuthFacade,
) : SplashStore<PaymentResult>(storeConfig, router) {

    init {
        // Builds the bank SDK feature if one is registered under BankSdkApi and discards what
        // create returns; if nothing is registered, the safe call skips it.
        featuresFactoriesHolder.features[BankSdkApi::class.java]?.create()
    }

    interface SplashViewModelFactory : ViewModelCreator.NoArgFactory

    /**
     * Returns null without fetching anything when the user is not authorized, which
     * navigateToNextFlow maps to the main flow. Because all fetches are async children of
     * coroutineScope, a failure in any of them cancels the others and is rethrown from here.
     */
    override suspend fun preloadRequiredData(): PaymentResult? {
        return coroutineScope {
            if (!checkAuthorized()) return@coroutineScope null

            val userDetailsDeferred = async { fetchUserDetails() }
            val contactsDeferred = async { fetchBillingContacts() }
            val defaultCardDeferred = async { fetchDefaultCardState() }
            // Payment details depend on the default card, so this child waits for the card fetch
            // while user details and contacts keep loading in parallel.
            val paymentDetailsDeferred = async { fetchPaymentDetails(defaultCardDeferred.await()) }
            val paymentResult = paymentDetailsDeferred.await()

            // checkPaymentResult yields null for both result kinds; its value is not used, and
            // awaiting it only keeps the block from returning before it finishes.
            val paymentCheckDeferred = async { checkPaymentResult(paymentResult) }

            // These values are discarded; awaiting them makes every fetch complete, and surface
            // any exception, before the payment result is returned.
            userDetailsDeferred.await()
            contactsDeferred.await()
            paymentCheckDeferred.await()

            paymentResult
        }
    }


    /**
     * Success goes to split handling, Error goes to the server error screen, and null (not
     * authorized) opens the main flow.
     */
    override suspend fun navigateToNextFlow(paymentResult: PaymentResult?) {
        when (paymentResult) {
            is PaymentResult.Success -> handlePaymentSplit(paymentResult.paymentDetails.paymentFlowsDetails)
            is PaymentResult.Error -> navigateToLocalSplash()
            null -> navigateToMainFlow()
        }
    }


    /**
     * Takes the first non-null emission and stops collecting; returns null if the flow completes
     * without one.
     */
    internal suspend fun fetchUserDetails(): UserDetails? {
        return userDetailsUseCase.execute().filterNotNull().firstOrNull()
    }

    internal suspend fun fetchBillingContacts(): Map<ContactId, BillingContact>? {
        return billingContactsUseCase.execute().filterNotNull().firstOrNull()
    }

    /**
     * Empty card states are skipped, so this yields the first non-Empty state, or null if the flow
     * ends before one arrives.
     */
    internal suspend fun fetchDefaultCardState(): CardState? {
        return cardRepository.stateFlow
            .filterCards()
            .firstOrNull()
    }

    /**
     * A null or Empty card state becomes a null card, which is still passed to the payment details
     * use case.
     */
    internal suspend fun fetchPaymentDetails(defaultCardState: CardState?): PaymentResult {
        val userCard = defaultCardState.extractCard()
        return paymentDetailsUseCase.execute(userCard)
    }


    internal suspend fun checkPaymentResult(result: PaymentResult): Any? = when (result) {
        is PaymentResult.Success -> null
        is PaymentResult.Error -> null
    }

    /**
     * Available means split is true. Disabled or Unavailable means split is false when the card
     * flag is set, and otherwise opens the checkout root without splash nav options. A missing
     * split state counts as false.
     */
    private suspend fun handlePaymentSplit(paymentFlow: PaymentFlowDetails) {
        when (paymentFlow.split) {
            is PaymentFlowDetails.SplitState.Available -> {
                navigateAfterSplitCheck(true)
            }

            is PaymentFlowDetails.SplitState.Disabled,
            PaymentFlowDetails.SplitState.Unavailable,
                -> {
                if (paymentFlow.card) {
                    navigateAfterSplitCheck(false)
                } else {
                    navigateToRootFlow()
                }
            }

            null -> {
                navigateAfterSplitCheck(false)
            }
        }
    }

    /**
     * && binds tighter than ||, so the check reads (cards non-null and non-empty) or split. For
     * example, an empty card list with split false falls through to navigateAfterDefaultCard, and
     * so does a null list.
     */
    private suspend fun navigateAfterSplitCheck(split: Boolean) {
        val cards = fetchCards()

        when {
            cards != null && cards.isNotEmpty() || split -> {
                router.newRootChainFlow(
                    FeatureScreenNavApi4::class.java,
                    navOptions = createSplashNavOptions(),
                )
            }
            else -> navigateAfterDefaultCard()
        }
    }

    /**
     * Fetches the card state and payment details again instead of reusing the preload result. Any
     * non-Success result opens the same flow as the card-list case.
     */
    private suspend fun navigateAfterDefaultCard() {
        val defaultCardState = fetchDefaultCardState()
        val paymentDetails = fetchPaymentDetails(defaultCardState)

        when (paymentDetails) {
            is PaymentResult.Success -> navigateWithPaymentSummary(paymentDetails.paymentDetails)
            else -> router.newRootChainFlow(
                FeatureScreenNavApi4::class.java,
                navOptions = createSplashNavOptions(),
            )
        }
    }

    /**
     * The summary reaches the contacts screen as a JSON string under FIRST_ADD_CARD_ARGS_KEY, and
     * the splash graph is popped.
     */
    private fun navigateWithPaymentSummary(paymentDetails: PaymentDetails) {
        router.newRootChainFlow(
            ContactsScreenApi::class.java,
            mapOf(FIRST_ADD_CARD_ARGS_KEY to serializeSummary(paymentDetails)),
            createSplashNavOptions(),
        )
    }

    private fun serializeSummary(paymentDetails: PaymentDetails): String {
        val summary = paymentDetails.toSummaryState()
        return Json.encodeToString(summary)
    }

    /**
     * isEnabled depends only on the total string being non-empty. For item quantities "2", "x" and
     * "3", countItems is 2 + 1 + 3 = 6.
     */
    private fun PaymentDetails.toSummaryState(): SummaryState {
        val paymentHeader = cartDetails
        val merchantName = merchantData.name.value
        val total = paymentHeader.cart.total
        val currency = paymentHeader.currencyCode
        val enabled = total.isNotEmpty()
        // Items with an unparsable quantity count as one
        val count = paymentHeader.cart.items.sumOf { it.quantity.count.toIntOrNull() ?: 1 }

        return SummaryState(
            merchantName = merchantName,
            orderSum = total,
            currencyCode = currency,
            isEnabled = enabled,
            countItems = count,
        )
    }


    /**
     * Only the first emitted state is checked; any state other than Authorized, or a flow that
     * ends without emitting, gives false.
     */
    private suspend fun checkAuthorized(): Boolean =
        authFacade.tokenState.asTokenStateFlow().firstOrNull() is AuthState.Authorized

    /**
     * Uses slide animations, unlike the fade used by the other flows, and also pops the splash
     * graph inclusively.
     */
    private fun navigateToLocalSplash() =
        router.navToLocal(
            ServerErrorScreen.INSTANCE.screenKey,
            navOptions = createLocalSplashNavOptions(),
        )

    private fun navigateToMainFlow() =
        router.newRootChainFlow(
            FeatureScreenNavApi::class.java,
            navOptions = createSplashNavOptions(),
        )

    /**
     * Passes no nav options, so no fade is applied and the splash graph is not popped here.
     */
    private fun navigateToRootFlow() =
        router.newRootChainFlow(
            CheckoutScreenApi::class.java,
        )

    /**
     * The card list comes from cardsUseCase, separately from the card state used for the default
     * card.
     */
    private suspend fun fetchCards(): List<UserCard>? =
        cardsUseCase.execute().filterNotNull().firstOrNull()

    /**
     * Popping splash_graph inclusively removes the splash destinations from the back stack.
     */
    private fun createLocalSplashNavOptions() =
        NavOptions.Builder()
            .setEnterAnim(DrawableRes.ypay_slide_in_to_left)
            .setExitAnim(DrawableRes.ypay_slide_out_to_left)
            .setPopUpTo(
                destinationId = ViewIds.splash_graph,
                inclusive = true,
            )
            .build()

    private fun createSplashNavOptions() =
        NavOptions.Builder()
            .setEnterAnim(AnimRes.ypay_fade_in)
            .setExitAnim(AnimRes.ypay_fade_out)
            .setPopUpTo(
                destinationId = ViewIds.splash_graph,
                inclusive = true,
            )
            .build()


    /**
     * Wraps a flow and forwards every value unchanged through TokenStateCollector, so collecting
     * it behaves like collecting the origin flow.
     */
    private class TokenStateFlow(
        private val origin: Flow<AuthState>,
    ) : Flow<AuthState> {

        override suspend fun collect(
            collector: FlowCollector<AuthState>,
        ) = origin.collect(TokenStateCollector(collector))

        private class TokenStateCollector(
            private val origin: FlowCollector<AuthState>,
        ) : FlowCollector<AuthState> {

            override suspend fun emit(
                value: AuthState,
            ) = origin.emit(value)
        }
    }

    private fun Flow<AuthState>.asTokenStateFlow() = TokenStateFlow(this)


    /**
     * Wraps a card-state flow and passes each value through FilteredCardCollector, which decides
     * what reaches the downstream collector.
     */
    private class FilteredCardFlow(
        private val origin: Flow<CardState>,
    ) : Flow<CardState> {

        override suspend fun collect(
            collector: FlowCollector<CardState>,
        ) = origin.collect(FilteredCardCollector(collector))

        private class FilteredCardCollector(
            private val origin: FlowCollector<CardState>,
        ) : FlowCollector<CardState> {

            override suspend fun emit(
                value: CardState,
            ) {
                // Empty states are dropped; every other state reaches the downstream collector in
                // order.
                if (value !is CardState.Empty) {
                    origin.emit(value)
                }
            }
        }
    }

    private fun Flow<CardState>.filterCards(): Flow<CardState> =
        FilteredCardFlow(this)

    /**
     * The when has no else branch, so the compiler requires the Data and Empty cases together with
     * null to cover every value. Only Data yields a card.
     */
    private fun CardState?.extractCard(): UserCard? {
        return when (this) {
            is CardState.Data -> card
            CardState.Empty -> null
            null -> null
        }
    }
}
