/*
 * Empty abstract base that lets subclasses be used as PaymentState without adding any members.
 */
package com.yandex.pay.base.presentation.features.payment;

public abstract class PaymentEventStateBase implements PaymentState {

}
