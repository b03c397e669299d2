/*
 * Serialized by ECommerceEvent.setPromoParams; both fields may stay null.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

data class EventPromoWrapper(
    val currencyCode: String? = null,
    val promotions: List<ECommercePromo>? = null
)
