/*
 * Builds an e-commerce promotion fluently: setters fill inherited ECommercePromoBase fields and
 * return this for chaining.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

data class ECommercePromo(val id: String) : ECommercePromoBase() {

    fun setCreative(creative: String): ECommercePromo {
        this.creative = creative
        return this
    }

    fun setName(names: String): ECommercePromo {
        this.name = names
        return this
    }

    /**
     * Unlike the product setter, position here takes a String.
     */
    fun setPosition(position: String): ECommercePromo {
        this.position = position
        return this
    }
}
