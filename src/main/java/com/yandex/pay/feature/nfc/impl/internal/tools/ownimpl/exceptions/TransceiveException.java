package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.exceptions;

import java.io.IOException;

/**
 * Thrown by {@link com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.NfcTransceiver#transceive(byte[])}
 * when the exchange fails.
 */
public final class TransceiveException extends IOException {
    /**
     * This is a checked IOException, so callers of transceive must catch or declare it.
     */
    public TransceiveException(String message) {
        super(message);
    }
}
