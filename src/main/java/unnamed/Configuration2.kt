/*
 * Converts three settings to and from a positional list, and the indexes must match on both sides.
 */
package unnamed

/** Generated class from Pigeon that represents data sent in messages. */
data class Configuration2 (
  val environment: Environment,
  val merchant: Merchant,
  val locale: Locale2
)
 {
  companion object {
    fun fromList(list: List<Any?>): Configuration2 {
      // A raw value with no matching entry makes ofRaw return null, so the !! throws; for example,
      // [1, [id, name, url], 2] yields PRODUCTION and SYSTEM.
      val environment = Environment.ofRaw(list[0] as Int)!!
      val merchant = Merchant.fromList(list[1] as List<Any?>)
      val locale = Locale2.ofRaw(list[2] as Int)!!
      return Configuration2(environment, merchant, locale)
    }
  }
  fun toList(): List<Any> {
    return listOf(
      environment.raw,
      merchant.toList(),
      locale.raw,
    )
  }
  override fun toString(): String {
    return "Configuration(environment=$environment, merchant=$merchant, locale=$locale)"
  }
}
