/*
 * Holds the code, message and details of an error reply from Dart, as a Throwable so it fits
 * Result.failure.
 */
package ru.welsarel.cloud_payments

class PaymentException(
        val code: String,
        override val message: String?,
        val details: Any?
) : Throwable()
