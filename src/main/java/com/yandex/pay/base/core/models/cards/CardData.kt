/*
 * Bundles one card's ids, network, allowed credential types, issuer bank, last four digits and
 * flags. The trust card id may be null, and isEnabled filters on network and auth methods.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid

internal data class CardData(
    val id: CardId,
    val uid: Uid,
    val trustCardId: TrustCardId?,
    val allowedAuthMethods: List<CardCredentialType>,
    val issuerBank: String,
    val cardNetwork: CardNetwork,
    val last4Digits: String,
    val yaBankData: CardFlags
)
