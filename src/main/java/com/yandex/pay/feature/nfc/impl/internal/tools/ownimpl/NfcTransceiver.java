package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl;

import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.exceptions.TransceiveException;

/**
 * Wraps the raw NFC exchange. Any failure reaches callers as a TransceiveException.
 */
public interface NfcTransceiver {
  /**
   * Sends the given command bytes and returns the response bytes.
   */
  byte[] transceive(byte[] command) throws TransceiveException;
}
