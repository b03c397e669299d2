/*
 * Holds the action of an e-commerce event as a required id and eight optional strings. It travels
 * as a nine-element list, whose index order fromList and toList must keep identical.
 */
package ru.welsarel.sber_ads

/**
 * Represents data sent in messages.
 */
data class EcommerceActionMessage (
  val id: String,
  val coupon: String? = null,
  val revenue: String? = null,
  val affilation: String? = null,
  val tax: String? = null,
  val shipping: String? = null,
  val lst: String? = null,
  val step: String? = null,
  val option: String? = null
) {
  companion object {
    fun fromList(list: List<Any?>): EcommerceActionMessage {
      val id = list[0] as String
      // Each optional field is read by index, so a list shorter than nine throws
      // IndexOutOfBoundsException instead of defaulting to null.
      val coupon = list[1] as String?
      val revenue = list[2] as String?
      val affilation = list[3] as String?
      val tax = list[4] as String?
      val shipping = list[5] as String?
      val lst = list[6] as String?
      val step = list[7] as String?
      val option = list[8] as String?
      return EcommerceActionMessage(id, coupon, revenue, affilation, tax, shipping, lst, step, option)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      coupon,
      revenue,
      affilation,
      tax,
      shipping,
      lst,
      step,
      option)
  }

  override fun toString(): String =
    "ECommerceAction(id=$id, coupon=$coupon, revenue=$revenue, affilation=$affilation, tax=$tax" +
      ", shipping=$shipping, lst=$lst, step=$step, option=$option)"
}
