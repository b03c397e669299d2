/*
 * Exposes one navigation graph identifier, taken directly from the R.xml resource table.
 */
package com.yandex.pay.feature.nfc.impl;

import androidx.annotation.NavigationRes;

public abstract class NfcNavGraph {

    @NavigationRes
    public static final int ypay_nfc_scanner_graph = R.xml.ypay_nfc_scanner_graph;
}
