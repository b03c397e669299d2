/*
 * Wraps a merchant name string as a value type that compares and hashes by that string; toString
 * labels it MerchantName.
 */
package com.yandex.pay

class MerchantName2(
    val value: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantName2) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "MerchantName(value=$value)"
    }
}
