/*
 * Carries one order item across the channel as a four-element list, so fromList must read indices
 * 0–3 in the same order that toList writes them.
 */
package ru.welsarel.dolyame

/**
 * Generated class from Pigeon that represents data sent in messages.
 */
data class OrderItemMessage (
  val name: String,
  val quantity: Long,
  val price: Double,
  val sku: String? = null
) {
  companion object {
    fun fromList(list: List<Any?>): OrderItemMessage {
      val name = list[0] as String
      // The standard codec decodes small integers as Int, so they are widened here to Long.
      val quantity = list[1].let { if (it is Int) it.toLong() else it as Long }
      val price = list[2] as Double
      val sku = list[3] as String?
      return OrderItemMessage(name, quantity, price, sku)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      name,
      quantity,
      price,
      sku)
  }

  override fun toString(): String =
    "OrderItem(name=$name, quantity=$quantity, price=$price, sku=$sku)"
}
