/*
 * Carries one promotion across the Flutter channel: toList packs its four fields into a list by
 * position, and fromList rebuilds them by that same index order.
 */
package ru.welsarel.sber_ads

data class ECommercePromo(val id: String, val name: String, val creative: String?, val position: String?) {
  companion object {
    fun fromList(list: List<Any?>): ECommercePromo {
      val id = list[0] as String
      val name = list[1] as String
      val creative = list[2] as String?
      val position = list[3] as String?
      return ECommercePromo(id, name, creative, position)
    }
  }

  fun toList(): List<Any?> {
    return listOf(id, name, creative, position)
  }
}
