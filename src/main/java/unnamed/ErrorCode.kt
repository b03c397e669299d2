package unnamed

/** Generated class from Pigeon that represents data sent in messages. */
enum class ErrorCode(val raw: Int) {
  AUTHENTICATIONPROBLEM(0),
  UNKNOWNMERCHANTORIGIN(1),
  UNKNOWNMERCHANT(2),
  UNKNOWNGATEWAY(3),
  INSECUREMERCHANTORIGIN(4),
  AMOUNTLIMITEXCEEDED(5),
  INVALIDAMOUNT(6),
  INVALIDCOUNTRY(7),
  INVALIDCURRENCY(8),
  AMOUNTMISMATCH(9),
  ORDEREXPIRED(10),
  UNKNOWNERROR(11);

  companion object {
    /**
     * Raw values are the wire form, so renumbering an entry changes what the other side decodes.
     * Unknown values give null.
     */
    fun ofRaw(raw: Int): ErrorCode? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
