/*
 * Declares five constants, one for each state an installment can report.
 */
package com.yandex.pay.feature.splitview.model;

public enum InstallmentStatus {
    COMING, PAID, EXPECTED, CANCELED, FAILED
}
