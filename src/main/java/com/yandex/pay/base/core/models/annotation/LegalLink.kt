/*
 * Maps string keys to link URLs. fromString checks every entry in declaration order and returns
 * the first whose key matches exactly. Unknown or differently cased keys give null. Several
 * entries share one URL, so look entries up by key and not by link.
 */
package com.yandex.pay.base.core.models.annotation

internal enum class LegalLink(val value: String, val link: String) {
    TERMS_OF_USE("terms_of_use_link", "https://legal.example/token_pay_termsofuse/"),
    CONTRACT("contract_link", "https://legal.example/pay_b2c/"),
    USER_AGREEMENT("user_agreement_link", "https://legal.example/split/"),
    THIRD_PARTY("third_party_link", "https://legal.example/split/#index__7"),
    CONDITION("condition_link", "https://legal.example/split/");

    companion object {
        fun fromString(value: String): LegalLink? {
            for (item in LegalLink.values()) {
                if (item.value == value) {
                    return item
                }
            }
            return null
        }
    }
}
