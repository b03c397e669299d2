package unnamed

/** Generated class from Pigeon that represents data sent in messages. */
enum class PaymentStatus(val raw: Int) {
  SUCCEEDED(0),
  CANCELLED(1),
  FAILED(2);

  companion object {
    /**
     * Returns null for raw values other than 0, 1 or 2.
     */
    fun ofRaw(raw: Int): PaymentStatus? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
