/*
 * Builds an e-commerce action fluently: each setter writes one inherited ECommerceActionBase field
 * and returns the same instance, so calls chain and mutate it in place.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

/**
 * As a data class, its equals, hashCode and copy cover only id; values set through the setters are
 * ignored by equality and not carried over by copy.
 */
data class ECommerceAction(val id: String) : ECommerceActionBase() {

    fun setAffilation(affilation: String): ECommerceAction {
        this.affilation = affilation
        return this
    }

    fun setCoupon(coupon: String): ECommerceAction {
        this.coupon = coupon
        return this
    }

    fun setList(list: String): ECommerceAction {
        this.list = list
        return this
    }

    fun setOption(option: String): ECommerceAction {
        this.option = option
        return this
    }

    fun setRevenue(revenue: Number): ECommerceAction {
        this.revenue = revenue
        return this
    }

    fun setShipping(shipping: Number): ECommerceAction {
        this.shipping = shipping
        return this
    }

    fun setStep(step: Number): ECommerceAction {
        this.step = step
        return this
    }

    fun setTax(tax: Number): ECommerceAction {
        this.tax = tax
        return this
    }
}
