/*
 * Converts receipt details between the domain ItemDetails and the network ReceiptDto in both
 * directions. Plain fiscal fields are copied, while supplier, agent and mark quantity go through
 * the three injected converters. Both methods return null for null input, so an item without
 * receipt data stays without one.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.renderdetails.ItemDetails
import com.yandex.pay.core.network.models.ReceiptDto

internal class ReceiptConverter(
    private val supplierConverter: RenderDetailsConverter3,
    private val agentConverter: RenderDetailsConverter,
    private val markQuantityConverter: FractionConverter,
) {

    fun convert(itemDetails: ItemDetails?): ReceiptDto? {
        if (itemDetails == null) return null
        return ReceiptDto(
            title = itemDetails.title,
            tax = itemDetails.tax,
            measure = itemDetails.measure,
            paymentMethodType = itemDetails.paymentMethodType,
            paymentSubjectType = itemDetails.paymentSubjectType,
            supplier = supplierConverter.convert(itemDetails.supplier),
            agent = agentConverter.convert(itemDetails.agent),
            productCode = itemDetails.productCode,
            excise = itemDetails.excise,
            markQuantity = markQuantityConverter.convert(itemDetails.markQuantity),
        )
    }

    /**
     * ItemDetails is built by position, not by name. The argument order here (tax, title, excise,
     * and so on) must therefore match its constructor's parameter order, unlike the named
     * arguments in convert. Reordering either side would silently swap fields of the same type.
     */
    fun reverse(receiptDto: ReceiptDto?): ItemDetails? {
        if (receiptDto == null) return null
        return ItemDetails(
            receiptDto.tax,
            receiptDto.title,
            receiptDto.excise,
            receiptDto.paymentMethodType,
            receiptDto.paymentSubjectType,
            receiptDto.measure,
            receiptDto.productCode,
            markQuantityConverter.reverse(receiptDto.markQuantity),
            agentConverter.reverse(receiptDto.agent),
            supplierConverter.reverse(receiptDto.supplier),
        )
    }
}
