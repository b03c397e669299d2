/*
 * Gathers view and graph identifiers as static int constants so other code, such as the binding
 * classes, reaches them through one class. Most constants take their value from R.id, so they
 * follow the resource table. Three hold fixed literal numbers instead: nfc_scanner_graph,
 * ypay_nfcscannerfragment and ypay_nfc_scanner_graph. Being abstract, the class serves only as a
 * holder for these static members.
 */
package com.yandex.pay.feature.nfc.impl;

import androidx.annotation.IdRes;

public abstract class NfcIds {

    @IdRes
    public static final int nfc_scanner_graph = 2131362256;

    @IdRes
    public static final int ypay_back_button = R.id.ypay_back_button;

    @IdRes
    public static final int ypay_disabled_layout = R.id.ypay_disabled_layout;

    @IdRes
    public static final int ypay_enable_button = R.id.ypay_enable_button;

    @IdRes
    public static final int ypay_enabled_layout = R.id.ypay_enabled_layout;

    @IdRes
    public static final int ypay_enter_manually = R.id.ypay_enter_manually;

    @IdRes
    public static final int ypay_nfcscannerfragment = 2131362732;

    @IdRes
    public static final int ypay_nfc_scanner_graph = 2131362731;

    @IdRes
    public static final int ypay_progress_image = R.id.ypay_progress_image;

    @IdRes
    public static final int ypay_progress_subtitle = R.id.ypay_progress_subtitle;

    @IdRes
    public static final int ypay_progress_title = R.id.ypay_progress_title;

    @IdRes
    public static final int ypay_scan_image = R.id.ypay_scan_image;

}
