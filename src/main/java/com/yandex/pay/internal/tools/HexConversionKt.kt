/*
 * Formats bytes as uppercase hex, two digits per byte, keeping leading zeros.
 */
package com.yandex.pay.internal.tools

import java.math.BigInteger

internal fun ByteArray.toHex(): String =
    String.format("%0" + (this.size shl 1) + "X", BigInteger(1, this))
