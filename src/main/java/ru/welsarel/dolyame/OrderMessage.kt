/*
 * Carries an order across the channel as a five-element list in the order id, amount,
 * prepaidAmount, items and mcc, which fromList and toList must share.
 */
package ru.welsarel.dolyame

/**
 * Generated class from Pigeon that represents data sent in messages.
 */
data class OrderMessage (
  val id: String,
  val amount: Double,
  val prepaidAmount: Double,
  val items: List<OrderItemMessage?>,
  val mcc: Long
) {
  companion object {
    fun fromList(list: List<Any?>): OrderMessage {
      val id = list[0] as String
      val amount = list[1] as Double
      val prepaidAmount = list[2] as Double
      // The cast does not check the elements. Items decode as OrderItemMessage only because
      // PaymentMessageCodec reads their tag when it decodes the nested list.
      val items = list[3] as List<OrderItemMessage?>
      // This is the same Int-to-Long widening that OrderItemMessage uses for quantity.
      val mcc = list[4].let { if (it is Int) it.toLong() else it as Long }
      return OrderMessage(id, amount, prepaidAmount, items, mcc)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      amount,
      prepaidAmount,
      items,
      mcc)
  }

  override fun toString(): String =
    "Order(id=$id, amount=$amount, prepaidAmount=$prepaidAmount, items=$items, mcc=$mcc)"
}
