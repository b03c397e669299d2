/*
 * Holds the optional currency, products, action and promotions of one e-commerce event.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

data class EventWrapper(
    val currencyCode: String? = null,
    val products: List<ECommerceProduct>? = null,
    val actionField: ECommerceAction? = null,
    val promotions: List<ECommercePromo>? = null
)
