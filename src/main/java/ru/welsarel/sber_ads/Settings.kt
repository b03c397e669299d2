/*
 * Holds the activation options sent from Flutter, packed by position: toList writes the seven
 * fields in declaration order and fromList reads them back by index, so both orders must match the
 * Flutter side.
 */
package ru.welsarel.sber_ads

data class Settings(
  val projectId: String,
  val userId: String?,
  val publisherId: String?,
  val publisherScope: String?,
  val phone: String?,
  val email: String?,
  val autoTrack: Boolean
) {
  companion object {
    /**
     * Only projectId and autoTrack are non-null, so a null in either of those positions fails the
     * cast.
     */
    fun fromList(list: List<Any?>): Settings {
      val projectId = list[0] as String
      val userId = list[1] as String?
      val publisherId = list[2] as String?
      val publisherScope = list[3] as String?
      val phone = list[4] as String?
      val email = list[5] as String?
      val autoTrack = list[6] as Boolean
      return Settings(projectId, userId, publisherId, publisherScope, phone, email, autoTrack)
    }
  }

  fun toList(): List<Any?> {
    return listOf(projectId, userId, publisherId, publisherScope, phone, email, autoTrack)
  }
}
