/*
 * Wraps the mobile payment base address string; only this module can construct it.
 */
package com.yandex.pay.core.network.api.mobpayment

public class MobilePaymentApiBaseUrl internal constructor(val value: String)
