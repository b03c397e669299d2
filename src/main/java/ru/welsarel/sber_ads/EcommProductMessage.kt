/*
 * Holds one product of an e-commerce event as ten strings, of which only id and name are required.
 * fromList and toList use the same positional order, from index 0 to 9, so the two must change
 * together.
 */
package ru.welsarel.sber_ads

/**
 * Represents data sent in messages.
 */
data class EcommProductMessage (
  val id: String,
  val name: String,
  val lst: String? = null,
  val brand: String? = null,
  val category: String? = null,
  val coupon: String? = null,
  val position: String? = null,
  val price: String? = null,
  val quantity: String? = null,
  val variant: String? = null
) {
  companion object {
    fun fromList(list: List<Any?>): EcommProductMessage {
      val id = list[0] as String
      val name = list[1] as String
      // A nullable cast lets a null element stay null, but a value that is not a String throws
      // ClassCastException.
      val lst = list[2] as String?
      val brand = list[3] as String?
      val category = list[4] as String?
      val coupon = list[5] as String?
      val position = list[6] as String?
      val price = list[7] as String?
      val quantity = list[8] as String?
      val variant = list[9] as String?
      return EcommProductMessage(id, name, lst, brand, category, coupon, position, price, quantity, variant)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      name,
      lst,
      brand,
      category,
      coupon,
      position,
      price,
      quantity,
      variant)
  }

  /**
   * This text is for display only. It uses the label ECommProduct, and fromList never parses it.
   */
  override fun toString(): String =
    "ECommProduct(id=$id, name=$name, lst=$lst, brand=$brand, category=$category, coupon=$coupon" +
      ", position=$position, price=$price, quantity=$quantity, variant=$variant)"
}
