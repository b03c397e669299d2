/*
 * Two polling outcomes, Retry and Done, with no data attached.
 */
package com.yandex.pay.core.network.polling;

public enum PollingStatus {
    Retry,
    Done
}
