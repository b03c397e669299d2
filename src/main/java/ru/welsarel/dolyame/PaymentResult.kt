package ru.welsarel.dolyame

/**
 * Outcome of a payment, sent to Flutter as its raw value.
 */
enum class PaymentResult(val raw: Int) {
  /**
   * Flutter receives raw, so keep these numbers matching its side.
   */
  SUCCESS(0),
  FAILURE(1),
  PENDING(2),
  DISMISSED(3);

  companion object
}
