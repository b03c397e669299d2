package unnamed

/** Generated class from Pigeon that represents data sent in messages. */
data class Merchant (
  val id: String,
  val name: String,
  val url: String
)
 {
  companion object {
    /**
     * Expects the toList order id, name, url; a shorter list throws IndexOutOfBoundsException.
     */
    fun fromList(list: List<Any?>): Merchant {
      val id = list[0] as String
      val name = list[1] as String
      val url = list[2] as String
      return Merchant(id, name, url)
    }
  }
  fun toList(): List<Any> {
    return listOf(
      id,
      name,
      url,
    )
  }
}
