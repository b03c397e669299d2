/*
 * A card trust state is either empty or an error, with an optional trust id.
 */
package com.yandex.pay.base.core.models.cards

internal sealed interface CardTrustState {
    data class Error(val cardTrustId: String? = null) : CardTrustState
    object Empty : CardTrustState
}
