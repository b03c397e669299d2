/*
 * Copies id and notificationUrl into the SDK partner; demoFlow is not copied.
 */
package ru.welsarel.dolyame

import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase

internal object PartnerMapper {
  fun create(partner: Partner) = DolyamePurchase.Partner(
    id = partner.id,
    notificationUrl = partner.notificationUrl
  )
}
