/*
 * Widens the signed byte to Int before masking, so `0xFF` yields 0 to 255.
 */
package ru.talnozo.tracker.kraken.common.extension

infix fun Byte.and(mask: Int): Int = this.toInt() and mask
