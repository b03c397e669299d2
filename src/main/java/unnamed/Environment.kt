package unnamed

/** Generated class from Pigeon that represents data sent in messages. */
enum class Environment(val raw: Int) {
  SANDBOX(0),
  PRODUCTION(1);

  companion object {
    /**
     * Returns null for any raw value other than 0 or 1.
     */
    fun ofRaw(raw: Int): Environment? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
