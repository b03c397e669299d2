/*
 * Single query answering whether NFC is supported; AvailabilityStore receives an implementation of
 * it.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.availability;

public interface NfcSupportChecker {

  boolean isNfcSupported();

}
