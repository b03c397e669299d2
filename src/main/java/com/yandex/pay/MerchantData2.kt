package com.yandex.pay

/**
 * Merchant information class
 *
 * @property id merchant identity. Required.
 *
 * @property name merchant name. Required.
 *
 * @property url merchant URL. Optional.
 *
 */
class MerchantData2 @JvmOverloads constructor(
    val id: MerchantId2,
    val name: MerchantName2,
    val url: MerchantUrl2? = null,
) {

    /**
     * MerchantUrl2 has no equals, so two instances with the same url text only match when they are
     * the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantData2) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: 31 * (31 * hash(id) + hash(name)) + hash(url), and a null url counts as 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed name leaves out the 2.
        return "MerchantData(id=$id, name=$name, url=$url)"
    }
}
