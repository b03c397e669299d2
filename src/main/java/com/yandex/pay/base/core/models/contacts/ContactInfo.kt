/*
 * Every contact field is nullable, so each one may be absent.
 */
package com.yandex.pay.base.core.models.contacts

interface ContactInfo {
    val email: String?

    val name: String?

    val phone: String?

    val surname: String?
}
