/*
 * Reads metadata from the current payment sheet.
 */
package com.yandex.pay.domain.repositories.metadata

import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository
import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository

internal class PaymentSheetMetadataRepository(
    private val paymentSheetRepository: PaymentSheetRepository,
) : MetadataRepository {

    /**
     * getPaymentSheet is called without a safe call, so a null result can only come from its
     * metadata field.
     */
    override suspend fun getMetadata(): Metadata? =
        paymentSheetRepository.getPaymentSheet().metadata
}
