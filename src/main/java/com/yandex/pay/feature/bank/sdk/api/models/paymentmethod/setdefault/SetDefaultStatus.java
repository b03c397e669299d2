/*
 * Lists four status values; the enum defines no order or transitions between them.
 */
package com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault;

public enum SetDefaultStatus {

    PENDING, REQUIRED_3DS, FINISHED, FAILED

}
