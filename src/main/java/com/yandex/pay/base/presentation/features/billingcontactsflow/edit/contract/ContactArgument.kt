/*
 * Carries one contact between screens as a Parcelable made of six non-null strings. fromContact
 * flattens an OwnedContact: it unwraps the id and owner service into raw strings and turns a null
 * name, surname, email or phone into an empty string. writeToParcel and createFromParcel then
 * write and read those six fields in the same fixed order.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.core.models.contacts.OwnedContact

class ContactArgument(
    val id: String,
    val ownerService: String,
    val name: String,
    val surname: String,
    val email: String,
    val phone: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(ownerService)
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(email)
        dest.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<ContactArgument> {

        /**
         * Fields are read back in exactly the order writeToParcel wrote them. The !! relies on
         * every property being a non-null String, so each slot holds a written value.
         */
        override fun createFromParcel(source: Parcel): ContactArgument {
            return ContactArgument(
                id = source.readString()!!,
                ownerService = source.readString()!!,
                name = source.readString()!!,
                surname = source.readString()!!,
                email = source.readString()!!,
                phone = source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ContactArgument?> {
            return arrayOfNulls(size)
        }

        /**
         * A contact with no email becomes email = "", so the argument never holds null.
         */
        fun fromContact(contact: OwnedContact) = ContactArgument(
            id = contact.id.value,
            ownerService = contact.ownerService.value,
            name = contact.name.orEmpty(),
            surname = contact.surname.orEmpty(),
            email = contact.email.orEmpty(),
            phone = contact.phone.orEmpty(),
        )
    }
}
