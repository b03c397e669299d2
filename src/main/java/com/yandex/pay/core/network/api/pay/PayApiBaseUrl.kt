/*
 * Wraps the Pay service base address string; only this module can construct it.
 */
package com.yandex.pay.core.network.api.pay

public class PayApiBaseUrl internal constructor(val value: String)
