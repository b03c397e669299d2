/*
 * Names the three backends; RequestExecutorFactory's executor map uses these as keys.
 */
package com.yandex.pay.core.network.common;

public enum ServiceType {
    Pay,
    Trust,
    MobPayment,
}
