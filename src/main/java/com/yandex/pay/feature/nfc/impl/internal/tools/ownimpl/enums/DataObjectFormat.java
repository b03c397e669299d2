package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums;

/**
 * Data object format specifications
 * */
public enum DataObjectFormat {
    /**
     * Declaration order fixes each constant's ordinal(), so reordering changes ordinal values.
     */
    BINARY, NUMERIC, TEXT, MIXED, DOL, TEMPLATE
}
