package unnamed

/** Generated class from Pigeon that represents data sent in messages. */
data class YPBillingContact (
  val email: String
)
 {
  companion object {
    /**
     * The first element must be a String, or the cast throws.
     */
    fun fromList(list: List<Any?>): YPBillingContact {
      val email = list[0] as String
      return YPBillingContact(email)
    }
  }
  fun toList(): List<Any> {
    return listOf(
      email,
    )
  }
}
