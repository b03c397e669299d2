/*
 * Bundles partner, order, customer and two flags for one payment. toList nests each part's own
 * list, and fromList rebuilds the parts from indexes 0 to 4 in that same order.
 */
package ru.welsarel.dolyame

data class PaymentConfiguration (
  val partner: Partner,
  val order: OrderMessage,
  val customer: Customer,
  val enableCallKitUsage: Boolean,
  val withProductionGooglePay: Boolean
)
{

  fun toList(): List<Any?> {
    return listOf<Any?>(
      partner.toList(),
      order.toList(),
      customer.toList(),
      enableCallKitUsage,
      withProductionGooglePay,
    )
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(list: List<Any?>): PaymentConfiguration {
      // Indexes 0 to 2 must each hold a list shaped for the matching fromList, or a cast there
      // throws.
      val partner = Partner.fromList(list[0] as List<Any?>)
      val order = OrderMessage.fromList(list[1] as List<Any?>)
      val customer = Customer.fromList(list[2] as List<Any?>)
      val enableCallKitUsage = list[3] as Boolean
      val withProductionGooglePay = list[4] as Boolean
      return PaymentConfiguration(partner, order, customer, enableCallKitUsage, withProductionGooglePay)
    }
  }
}
