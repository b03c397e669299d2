/*
 * Enumerates three upgrade outcomes; the type carries no data or logic beyond these constants.
 */
package com.yandex.pay.feature.bank.sdk.api.models.split;

public enum SplitUpgradeStatus {

    UPGRADED,
    REQUIRES_UPGRADE,
    CANNOT_BE_UPGRADED

}
