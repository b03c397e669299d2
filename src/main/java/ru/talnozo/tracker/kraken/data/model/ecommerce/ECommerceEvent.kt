/*
 * Serializes e-commerce event data to JSON strings: each overload wraps its arguments in a wrapper
 * object and hands it to a new Gson instance, whose default settings leave null fields out of the
 * output.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

import com.google.gson.Gson

object ECommerceEvent {

    @JvmStatic
    fun setParams(
        currencyCode: String? = null,
        products: List<ECommerceProduct>? = null
    ): String {
        return Gson().toJson(EventWrapper(currencyCode, products))
    }

    @JvmStatic
    fun setParams(
        currencyCode: String? = null,
        products: List<ECommerceProduct>? = null,
        actionField: ECommerceAction? = null
    ): String {
        return Gson().toJson(EventWrapper(currencyCode, products, actionField))
    }

    @JvmStatic
    fun setParams(
        currencyCode: String? = null,
        products: List<ECommerceProduct>? = null,
        actionField: ECommerceAction? = null,
        promotions: List<ECommercePromo>? = null
    ): String {
        return Gson().toJson(EventWrapper(currencyCode, products, actionField, promotions))
    }

    /**
     * Promotions-only variant built on EventPromoWrapper, whose two fields become the JSON keys
     * currencyCode and promotions.
     */
    @JvmStatic
    fun setPromoParams(
        currencyCode: String? = null,
        promotions: List<ECommercePromo>? = null
    ): String {
        return Gson().toJson(EventPromoWrapper(currencyCode, promotions))
    }
}
