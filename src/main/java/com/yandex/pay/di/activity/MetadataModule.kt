/*
 * Provides the payment data narrowed to each flow type and picks the metadata repository that
 * matches the runtime flow. Cart-flow data gets PaymentSheetMetadataRepository, and URL-flow data
 * gets OrderMetadataRepository.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository
import com.yandex.pay.domain.repositories.metadata.OrderMetadataRepository
import com.yandex.pay.domain.repositories.metadata.PaymentSheetMetadataRepository
import dagger.Module
import dagger.Provides

@Module
internal interface MetadataModule {

    companion object {

        @Provides
        fun providePaymentDataCartFlow(paymentData: PaymentData): PaymentData.CartFlowData {
            // Throws ClassCastException when the activity carries URL-flow data, so only cart-flow
            // code may request this binding.
            return paymentData as PaymentData.CartFlowData
        }

        @Provides
        fun providePaymentDataUrlFlow(paymentData: PaymentData): PaymentData.PaymentUrlFlowData {
            // Throws ClassCastException when the activity carries cart-flow data.
            return paymentData as PaymentData.PaymentUrlFlowData
        }

        @Provides
        fun provideIMetadataRepository(
            paymentData: PaymentData,
            metadataCartFlowRepository: PaymentSheetMetadataRepository,
            metadataUrlFlowRepository: OrderMetadataRepository,
        ): MetadataRepository {
            // Both repositories are injected whatever the flow is; any other PaymentData subtype
            // throws IllegalStateException.
            return when (paymentData) {
                is PaymentData.CartFlowData -> metadataCartFlowRepository
                is PaymentData.PaymentUrlFlowData -> metadataUrlFlowRepository
                else -> error("Got unsupported type of PaymentData")
            }
        }
    }
}
