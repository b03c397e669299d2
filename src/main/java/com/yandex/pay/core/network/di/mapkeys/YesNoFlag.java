/*
 * A flag with two values in the mapkeys package; no constant carries data.
 */
package com.yandex.pay.core.network.di.mapkeys;

public enum YesNoFlag {
    YES,
    NO
}
