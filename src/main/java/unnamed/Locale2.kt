package unnamed

/** Generated class from Pigeon that represents data sent in messages. */
enum class Locale2(val raw: Int) {
  RU(0),
  EN(1),
  SYSTEM(2);

  companion object {
    /**
     * Returns null unless raw is 0, 1 or 2; raw is the form sent over the channel.
     */
    fun ofRaw(raw: Int): Locale2? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
