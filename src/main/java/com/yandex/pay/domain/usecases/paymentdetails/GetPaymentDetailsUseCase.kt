/*
 * Builds the payment details for a cart checkout by reading the payment sheet and render details,
 * asking for cashback for the chosen card, and writing the results into shared repositories. The
 * run method sets the order: render details come first, because the cart taken from them feeds
 * both the cashback request and the stored cart info. Along the way it also stores the required
 * fields and the cashback, and it may send a billing-contacts metric. Any throwable in the
 * sequence is reported and returned as PaymentResult.Error instead of being thrown on.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackRequest
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.OrderRepository
import com.yandex.pay.base.core.repositories.order.RenderDetailsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository
import com.yandex.pay.base.core.usecases.network.cashback.CashbackApplyUseCase
import com.yandex.pay.base.metrica.events.BillingContactEvent
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartItemList
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartMerchantData
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

/**
 * Only the IO dispatcher from coroutineDispatchers is handed to the base class; the other
 * dependencies are repositories, the cashback use case, merchant data and the metrics reporter.
 */
internal class GetPaymentDetailsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val paymentSheetRepository: PaymentSheetRepository,
    private val requiredFieldsRepository: OrderRepository,
    private val cashbackRepository: CashbackRepository,
    private val renderDetailsRepository: RenderDetailsRepository,
    private val requestBoltCashbackUseCase: CashbackApplyUseCase,
    private val merchantData: MerchantData,
    private val cartInfoRepository: CartRepository,
    private val metrica: AbstractMetricaReporter,
) : BasePaymentDetailsUseCase(coroutineDispatchers.io) {

    /**
     * Sends nothing when no billing field is required; for example, billingFields = [EMAIL] gives
     * isEmailRequested true and isPhoneRequested false.
     */
    private fun sendBillingFieldsMetrics(requiredFields: RequiredFields) {
        val billingFields = requiredFields.billingFields
        if (billingFields.isNotEmpty()) {
            val isEmail = billingFields.contains(ContactType.EMAIL)
            val isPhone = billingFields.contains(ContactType.PHONE)

            metrica.send(
                event = BillingContactEvent.BillingContactsRequestedEvent(
                    isPhoneRequested = isPhone,
                    isEmailRequested = isEmail
                )
            )
        }
    }

    /**
     * The card id is null when no card is given, and a failed cashback call becomes null through
     * getOrNull. The reducer then stores that result in cashbackRepository, null included.
     */
    private suspend fun loadCashback(
        card: UserCard?,
        sheet: PaymentSheet,
        cartDetails: CartDetails,
    ): Cashback? = requestBoltCashbackUseCase.execute(
        CashbackRequest(
            merchantId = sheet.merchantData.id,
            cardId = card?.id?.value,
            total = cartDetails.cart.total,
            currencyCode = cartDetails.currencyCode,
        )
    ).getOrNull().also { cashback ->
        cashbackRepository.reduce { cashback }
    }

    /**
     * Returns null when the repository has no render details; otherwise it sends the billing
     * metric and then stores requiredFields before returning the same object.
     */
    private suspend fun loadRenderDetails(): RenderDetails? {
        return renderDetailsRepository.getRenderDetails()?.apply {
            sendBillingFieldsMetrics(requiredFields)
            requiredFieldsRepository.reduce { requiredFields }
        }
    }

    /**
     * Keeps only the currency and the cart, which is all the cashback request and the cart info
     * need.
     */
    private fun RenderDetails.toPaymentSheetCart(): CartDetails {
        return CartDetails(
            currencyCode = currencyCode,
            cart = cart
        )
    }

    override suspend fun run(card: UserCard?): PaymentResult {
        return try {
            val sheet = paymentSheetRepository.getPaymentSheet()
            val renderDetails = loadRenderDetails()
            val cartDetails = renderDetails?.toPaymentSheetCart()
            // Missing render details throw IllegalArgumentException here, which the catch below
            // turns into an error result before any cashback request is made.
            requireNotNull(cartDetails)
            val cashback = loadCashback(card, sheet, cartDetails)

            // Takes the merchant from the injected merchantData, while the cashback request uses
            // sheet.merchantData; plusPoints stays null when there is no cashback.
            cartInfoRepository.reduce {
                CartInfo(
                    merchant = merchantData.toCartMerchantData(),
                    amount = Amount(cartDetails.cart.total),
                    currencyCode = cartDetails.currencyCode,
                    items = cartDetails.toCartItemList(),
                    plusPoints = cashback?.let { PlusPoints(it.amount) }
                )
            }

            // A missing order id is replaced with an OrderId built from an empty string, so
            // PaymentDetails always gets one.
            val orderId = sheet.orderId ?: OrderId("")

            // Split payment is turned off and card payment is turned on for this flow.
            val details = PaymentDetails(
                orderId = orderId,
                cartDetails = cartDetails,
                defaultCard = card,
                cashback = cashback,
                merchantData = merchantData,
                paymentFlowsDetails = PaymentFlowDetails(split = null, card = true)
            )

            PaymentResult.Success(details)
        } catch (t: Throwable) {
            // Repository updates made before the failure are kept; only the result reports the
            // error.
            metrica.reportException(t, "Get cart payment details failed!")
            PaymentResult.Error(t)
        }
    }
}
