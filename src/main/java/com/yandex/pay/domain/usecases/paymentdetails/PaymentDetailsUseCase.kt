/*
 * Builds the payment details for an order fetched through OrderUrlRepository and wraps them in a
 * PaymentResult. run loads the order, which reports the requested billing contacts and passes the
 * order's required fields to requiredFieldsRepository. It then turns the order into CartDetails,
 * requests cashback for the given card, and checks split plans only when the order offers SPLIT.
 * Finally it hands a CartInfo to cartInfoRepository and returns Success; anything thrown along the
 * way is reported to metrica and returned as Error. The base class is given the io dispatcher.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackRequest
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.merchant.MerchantSplitRepository
import com.yandex.pay.base.core.repositories.order.OrderRepository
import com.yandex.pay.base.core.repositories.order.OrderUrlRepository
import com.yandex.pay.base.core.usecases.network.cashback.CashbackApplyUseCase
import com.yandex.pay.base.core.usecases.network.split.SplitUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.metrica.events.BillingContactEvent
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartItemList
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartMerchantData
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.feature.bank.sdk.api.BankSdkApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class PaymentDetailsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    featuresFactoriesHolder: FeatureRegistry,
    private val requiredFieldsRepository: OrderRepository,
    private val cashbackRepository: CashbackRepository,
    private val orderByUrlDetailsRepository: OrderUrlRepository,
    private val requestBoltCashbackUseCase: CashbackApplyUseCase,
    private val splitMerchantDataRepository: MerchantSplitRepository,
    val merchantData: MerchantData,
    private val cartInfoRepository: CartRepository,
    private val metrica: AbstractMetricaReporter,
    private val getSplitPlansUseCase: SplitUseCase,
    private val isUserPhoneAvailableUseCase: UserStateUseCase,
) : BasePaymentDetailsUseCase(
    dispatcher = coroutineDispatchers.io,
) {
    companion object;

    /**
     * Calls create on the BankSdkApi factory only when the feature registry holds one; nothing is
     * done otherwise.
     */
    init {
        featuresFactoriesHolder.features[BankSdkApi::class.java]?.create()
    }

    /**
     * The card may be null: it then yields a cashback request with no card id and PaymentDetails
     * with no default card.
     */
    override suspend fun run(input: UserCard?): PaymentResult {
        return runCatching {
            val result: OrderByUrlDetails? = loadOrder()

            val cartDetails: CartDetails? = result
                ?.toPaymentSheetData()

            // A missing order or cart throws IllegalStateException here, which the getOrElse below
            // turns into PaymentResult.Error.
            checkNotNull(result) { "Got null instead of OrderByUrlDetails" }
            checkNotNull(cartDetails) { "Got null instead of OrderByUrlDetails" }

            val merchantId = merchantData.id
            // Cashback failures do not abort the flow; loadCashback returns null and the details
            // simply carry no cashback.
            val orderCashback = loadCashback(input, merchantId, cartDetails)

            // Split plans are requested only if the order lists SPLIT; otherwise split stays null,
            // unlike the Unavailable state returned when plans are missing.
            val splitAvailability = if (result.availablePaymentMethods
                    .contains(PaymentSheetType.SPLIT)) {
                checkSplitAvailability(cartDetails)
            } else {
                null
            }

            cartInfoRepository.reduce {
                // With no cashback, plusPoints is null; otherwise it carries the cashback amount.
                val plusPoints = orderCashback?.let { PlusPoints(it.amount) }

                CartInfo(
                    merchant = merchantData.toCartMerchantData(),
                    amount = Amount(cartDetails.cart.total),
                    currencyCode = cartDetails.currencyCode,
                    items = cartDetails.toCartItemList(),
                    plusPoints = plusPoints,
                )
            }

            // The card flow flag is true only when the order lists CARD among its payment methods.
            PaymentResult.Success(
                PaymentDetails(
                    orderId = result.orderId,
                    cartDetails = cartDetails,
                    defaultCard = input,
                    cashback = orderCashback,
                    merchantData = merchantData,
                    paymentFlowsDetails = PaymentFlowDetails(
                        split = splitAvailability,
                        card = result.availablePaymentMethods
                            .contains(PaymentSheetType.CARD)
                    )
                )
            )
        }.onFailure {
            // Every throwable from the block above, including the null checks, is reported before
            // being wrapped as Error.
            metrica.reportException(it, "Get url payment details failed!")
        }.getOrElse {
            PaymentResult.Error(it)
        }
    }

    /**
     * Sends one event only when billing fields are requested; for example, [EMAIL] gives
     * isEmailRequested true and isPhoneRequested false.
     */
    private fun reportBillingFields(requiredFields: RequiredFields) {
        if (requiredFields.billingFields.isNotEmpty()) {
            val requiredEmail = requiredFields.billingFields.contains(ContactType.EMAIL)
            val requiredPhone = requiredFields.billingFields.contains(ContactType.PHONE)

            metrica.send(
                BillingContactEvent.BillingContactsRequestedEvent(
                    isPhoneRequested = requiredPhone,
                    isEmailRequested = requiredEmail
                )
            )
        }
    }

    private suspend fun loadCashback(
        card: UserCard?,
        merchantId: MerchantId,
        cartDetails: CartDetails
    ): Cashback? {
        // Total and currency come from the cart, so the request covers the whole cart total.
        val cashbackRequest = CashbackRequest(
            merchantId = merchantId,
            cardId = card?.id?.value,
            total = cartDetails.cart.total,
            currencyCode = cartDetails.currencyCode
        )
        // getOrNull turns a failed cashback call into null instead of throwing, so run still
        // succeeds without cashback.
        val result = requestBoltCashbackUseCase
            .execute(
                input = cashbackRequest
            ).getOrNull()

        // reduce is called with the result even when it is null.
        cashbackRepository.reduce {
            result
        }
        return result
    }

    /**
     * When getOrderByUrlDetails returns null, neither the billing event nor
     * requiredFieldsRepository.reduce happens, and run fails on its null check.
     */
    private suspend fun loadOrder(): OrderByUrlDetails? {
        return orderByUrlDetailsRepository
            .getOrderByUrlDetails()?.also { orderByUrlDetails ->
                reportBillingFields(orderByUrlDetails.requiredFields)

                requiredFieldsRepository.reduce {
                    orderByUrlDetails.requiredFields
                }
            }
    }

    /**
     * Yields one of three states: Unavailable when no plans come back, Disabled when plans exist
     * but the user has no phone, and Available with the plans otherwise.
     */
    private suspend fun checkSplitAvailability(
        cartDetails: CartDetails,
    ): PaymentFlowDetails.SplitState {
        val splitMerchantData = splitMerchantDataRepository.getSplitMerchantData()?.id
        val request = SplitPlansRequest(
            merchantId = merchantData.id,
            currencyCode = cartDetails.currencyCode,
            orderAmount = cartDetails.cart.total,
        )

        val result = getSplitPlansUseCase.execute(request).getOrNull()

        // A failed request and an empty plan list are treated alike, and the user state is not
        // queried in either case.
        if (result == null || result.plans.isEmpty()) {
            return PaymentFlowDetails.SplitState.Unavailable
        }

        // Suspends until the user state flow emits its first non-null value, skipping any nulls
        // before it.
        val userData = isUserPhoneAvailableUseCase.execute()
            .filterNotNull()
            .first()

        return if (userData.hasPhone) {
            PaymentFlowDetails.SplitState.Available(
                splitPlans = result,
            )
        } else {
            PaymentFlowDetails.SplitState.Disabled
        }
    }

    /**
     * Copies only the currency code and cart from the order into CartDetails.
     */
    private fun OrderByUrlDetails.toPaymentSheetData() = CartDetails(
        currencyCode = currencyCode,
        cart = cart,
    )
}
