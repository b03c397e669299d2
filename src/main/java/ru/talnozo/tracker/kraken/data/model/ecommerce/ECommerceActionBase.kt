/*
 * Keeps the optional action fields, null until set, as public vars that ECommerceAction's setters
 * fill.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

open class ECommerceActionBase {
    var affilation: String? = null
    var coupon: String? = null
    var list: String? = null
    var option: String? = null
    var revenue: Number? = null
    var shipping: Number? = null
    var step: Number? = null
    var tax: Number? = null
}
