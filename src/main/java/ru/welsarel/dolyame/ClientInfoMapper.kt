package ru.welsarel.dolyame

import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase

internal object ClientInfoMapper {
  /**
   * Customer.birthday becomes birthDate; other fields pass through as given, nulls included.
   */
  fun create(customer: Customer) = DolyamePurchase.ClientInfo(
    clientId = customer.id,
    lastName = customer.lastName,
    firstName = customer.firstName,
    middleName = customer.middleName,
    phone = customer.phone,
    birthDate = customer.birthday,
    email = customer.email
  )
}
