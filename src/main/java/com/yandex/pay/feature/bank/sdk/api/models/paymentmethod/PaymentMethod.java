/*
 * Declares an empty abstract base type that holds no state or behaviour of its own.
 */
package com.yandex.pay.feature.bank.sdk.api.models.paymentmethod;

public abstract class PaymentMethod {

}
