package ru.welsarel.dolyame

import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase

internal object PurchaseMapper {

  /**
   * isDemoFlow comes from the partner's demoFlow, not from a separate configuration field.
   */
  fun create(configuration: PaymentConfiguration) = DolyamePurchase(
    partner = PartnerMapper.create(configuration.partner),
    clientInfo = ClientInfoMapper.create(configuration.customer),
    order = OrderConverter.create(configuration.order),
    isDemoFlow = configuration.partner.demoFlow
  )
}
