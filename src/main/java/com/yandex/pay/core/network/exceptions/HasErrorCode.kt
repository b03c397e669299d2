/*
 * Each implementer exposes one integer error code through the code property.
 */
package com.yandex.pay.core.network.exceptions

public interface HasErrorCode {
    public val code: Int
}
