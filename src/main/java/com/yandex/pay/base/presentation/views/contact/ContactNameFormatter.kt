package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.core.strings.YpayStringIds

/**
 * Full name built from the name and the surname, or null when both are empty.
 */
fun OwnedContact.getFullName(context: Context): String? {
    val name = this.name
    val surname = this.surname
    // Only a name gives the name alone, and only a surname gives the surname alone. When both are
    // set, they are joined by the string resource format, with the name as the first argument.
    return when {
        name.isNullOrEmpty() && surname.isNullOrEmpty() -> null
        !name.isNullOrEmpty() && surname.isNullOrEmpty() -> name
        name.isNullOrEmpty() && !surname.isNullOrEmpty() -> surname
        else -> context.getString(
            YpayStringIds.ypay_billing_contact_name_format,
            name,
            surname
        )
    }
}
