/*
 * Builds credit payment data for the bank SDK from the payment details of an optional user card.
 * The work runs on the default dispatcher and asks the base payment-details use case for a result.
 * On success it combines the cart total and currency, the card's trust id, the split merchant id
 * from the repository, the cart's external id and the order id with the current time.
 */
package com.yandex.pay.domain.usecases.creditpayment

import com.yandex.pay.base.converters.toBankSdkFeatureCurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase
import com.yandex.pay.feature.bank.sdk.api.models.payment.CreditPaymentData
import com.yandex.pay.feature.bank.sdk.api.models.payment.PurchaseSum
import com.yandex.pay.feature.bank.sdk.api.models.payment.SplitMerchantId
import com.yandex.pay.feature.bank.sdk.api.models.payment.TrustCardId

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

internal class BankPaymentDetailsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val splitMerchantDataRepository: SplitMerchantDataRepository,
    private val getPaymentDetailsUseCase: BasePaymentDetailsUseCase,
) : DispatchedUseCase<UserCard?, CreditPaymentData?>(coroutineDispatchers.default) {
    override suspend fun run(userCard: UserCard?): CreditPaymentData? {
        // Only the Success variant produces data; every other PaymentResult maps to null.
        return when (val paymentDetailsResult = getPaymentDetailsUseCase.execute(userCard)) {
            is PaymentResult.Success -> {
                val paymentDetails = paymentDetailsResult.paymentDetails
                // Timestamp of the moment the data is built.
                val currentDate: Date = Calendar.getInstance().time
                // The cart total is wrapped in a BigDecimal, and the currency code is converted to
                // the bank SDK's own code type.
                val purchaseSum = PurchaseSum(
                    BigDecimal(paymentDetails.cartDetails.cart.total),
                    paymentDetails.cartDetails.currencyCode.toBankSdkFeatureCurrencyCode(),
                )
                // A null card, or a card without a trust id, gives an empty id rather than
                // failing; the external id and split merchant id below fall back to an empty
                // string the same way.
                val trustCardId = TrustCardId(userCard?.trustCardId?.value ?: "")
                val externalSourceId = paymentDetails.cartDetails.cart.externalId?.value ?: ""
                // Suspends on the repository; a missing split merchant record leads to an empty
                // merchant id.
                val splitMerchantData = splitMerchantDataRepository.getSplitMerchantData()
                val splitMerchantId = SplitMerchantId(splitMerchantData?.id ?: "")
                val orderId: String = paymentDetails.orderId.value
                // Arguments are positional, so their order must match the CreditPaymentData
                // constructor.
                CreditPaymentData(
                    currentDate,
                    purchaseSum,
                    trustCardId,
                    splitMerchantId,
                    externalSourceId,
                    orderId,
                )
            }
            else -> null
        }
    }
}
