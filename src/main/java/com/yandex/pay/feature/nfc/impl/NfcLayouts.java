/*
 * Holds three layout resource identifiers as fixed int literals; the abstract class only groups
 * these static constants.
 */
package com.yandex.pay.feature.nfc.impl;

import androidx.annotation.LayoutRes;

public abstract class NfcLayouts {

    @LayoutRes
    public static final int ypay_fragment_nfc_scan = 2131558584;

    @LayoutRes
    public static final int ypay_fragment_nfc_scan_disabled = 2131558585;

    @LayoutRes
    public static final int ypay_fragment_nfc_scan_enable = 2131558586;

}
