/*
 * Checks a card against the network and auth-method filters, and an empty list skips that check.
 */
package com.yandex.pay.base.core.models.cards

internal fun CardData.isEnabled(
    allowedCardNetworks: List<CardNetwork>,
    allowedAuthMethods: List<CardCredentialType>
): Boolean {
    if (allowedCardNetworks.isNotEmpty() && allowedCardNetworks.contains(cardNetwork).not()) {
        return false
    }

    // Passes if at least one method is shared: a filter of [A,B] keeps a card with [B] and rejects
    // a card with [C].
    if (allowedAuthMethods.isNotEmpty() && allowedAuthMethods.intersect(this.allowedAuthMethods).isEmpty()) {
        return false
    }

    return true
}
