/*
 * Builds the payment SDK's client info from a Customer, field for field, and is called by
 * PurchaseMapper while a purchase is assembled.
 */
package ru.welsarel.dolyame

import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase

internal object ClientInfoMapper {
  /**
   * Every field passes through as given, nulls included.
   */
  fun create(customer: Customer) = DolyamePurchase.ClientInfo(
    id = customer.id,
    lastName = customer.lastName,
    firstName = customer.firstName,
    middleName = customer.middleName,
    phone = customer.phone,
    birthday = customer.birthday,
    email = customer.email
  )
}
