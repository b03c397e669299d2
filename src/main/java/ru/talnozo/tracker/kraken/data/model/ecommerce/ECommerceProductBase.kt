/*
 * Mutable, all-nullable fields for one e-commerce product; position, price and quantity accept any
 * Number.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

open class ECommerceProductBase {
    var name: String? = null
    var brand: String? = null
    var category: String? = null
    var coupon: String? = null
    var list: String? = null
    var variant: String? = null
    var position: Number? = null
    var price: Number? = null
    var quantity: Number? = null
}
