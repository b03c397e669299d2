/*
 * Marks a TLV element as either primitive or constructed, with no third option.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums;

public enum TlvEncoding {
    PRIMITIVE, CONSTRUCTED
}
