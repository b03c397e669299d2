package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models;

/**
 * Tag of a TLV object. isConstructed tells whether its value holds nested TLV objects.
 */
public interface TlvTag {
    boolean isConstructed();

    byte[] getIdBytes();

    /**
     * Identifies the Class of a tag.
     */
    enum TagClass {
        UNIVERSAL,
        APPLICATION,
        CONTEXT_SPECIFIC,
        PRIVATE
    }
}
