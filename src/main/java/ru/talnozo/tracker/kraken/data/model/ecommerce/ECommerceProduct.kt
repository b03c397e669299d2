/*
 * Builds an e-commerce product fluently: each setter stores one value in an inherited
 * ECommerceProductBase field and returns this, so a chain mutates one instance.
 */
package ru.talnozo.tracker.kraken.data.model.ecommerce

/**
 * Equality, hashCode and copy of this data class consider only id, not the values set through the
 * setters.
 */
data class ECommerceProduct(val id: String) : ECommerceProductBase() {

    fun setBrand(brand: String): ECommerceProduct {
        this.brand = brand
        return this
    }

    fun setCategory(category: String): ECommerceProduct {
        this.category = category
        return this
    }

    fun setCoupon(coupon: String): ECommerceProduct {
        this.coupon = coupon
        return this
    }

    fun setList(list: String): ECommerceProduct {
        this.list = list
        return this
    }

    /**
     * Stores the parameter names into the name field.
     */
    fun setName(names: String): ECommerceProduct {
        this.name = names
        return this
    }

    fun setPosition(position: Number): ECommerceProduct {
        this.position = position
        return this
    }

    fun setPrice(price: Number): ECommerceProduct {
        this.price = price
        return this
    }

    fun setQuantity(quantity: Number): ECommerceProduct {
        this.quantity = quantity
        return this
    }

    fun setVariant(variant: String): ECommerceProduct {
        this.variant = variant
        return this
    }
}
