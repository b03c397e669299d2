/*
 * Mutable, all-nullable fields for one e-commerce promo; position is text.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

open class ECommercePromoBase {
    var name: String? = null
    var creative: String? = null
    var position: String? = null
}
