/*
 * Partner settings that toList and fromList carry as a three-element list, in the order id,
 * notificationUrl, demoFlow.
 */
package ru.welsarel.dolyame

data class Partner (
  val id: String,
  val notificationUrl: String?,
  val demoFlow: Boolean
)
{

  fun toList(): List<Any?> {
    return listOf<Any?>(
      id,
      notificationUrl,
      demoFlow,
    )
  }

  companion object {
    fun fromList(list: List<Any?>): Partner {
      val id = list[0] as String
      val notificationUrl = list[1] as String?
      val demoFlow = list[2] as Boolean
      return Partner(id, notificationUrl, demoFlow)
    }
  }
}
