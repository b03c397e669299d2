/*
 * Maps lists of cart items between the domain CartItem and the network CartItemDto, one element
 * for each element and in the same order. Plain fields such as productId, title, the prices and
 * type are copied directly. Quantity, measurements and receipt go through the injected converters,
 * each of which needs both convert and reverse for the two directions to stay symmetric.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.core.network.models.CartItemDto

internal class CartItemsConverter(
    private val cartItemQuantityConverter: CartItemQuantityConverter,
    private val measurementsConverter: DimensionsConverter,
    private val receiptConverter: ReceiptConverter,
) {

    /**
     * An empty input list gives an empty list. ReceiptConverter.convert returns null for a null
     * receipt, so an item without receipt details gets a null receipt.
     */
    fun convert(from: List<CartItem>): List<CartItemDto> {
        return from.map {
            CartItemDto(
                productId = it.productId,
                quantity = cartItemQuantityConverter.convert(it.quantity),
                title = it.title,
                total = it.total,
                subtotal = it.subtotal,
                measurements = measurementsConverter.convert(it.measurements),
                unitPrice = it.unitPrice,
                discountedUnitPrice = it.discountedUnitPrice,
                type = it.type,
                receipt = receiptConverter.convert(it.receipt)
            )
        }
    }

    fun reverse(from: List<CartItemDto>): List<CartItem> {
        return from.map {
            CartItem(
                productId = it.productId,
                quantity = cartItemQuantityConverter.reverse(it.quantity),
                title = it.title,
                total = it.total,
                subtotal = it.subtotal,
                measurements = measurementsConverter.reverse(it.measurements),
                unitPrice = it.unitPrice,
                discountedUnitPrice = it.discountedUnitPrice,
                type = it.type,
                receipt = receiptConverter.reverse(it.receipt)
            )
        }
    }
}
