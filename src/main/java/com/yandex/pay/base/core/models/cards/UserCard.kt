/*
 * Holds one user card as an immutable data class: identifiers, enabled flag, allowed credential
 * types, issuer, network, last four digits, an optional bank logo and bank flags.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid

internal data class UserCard(
    val id: CardId,
    val uid: Uid,
    val trustCardId: TrustCardId?,
    val isEnabled: Boolean,
    val allowedAuthMethods: List<CardCredentialType>,
    val issuerBank: String,
    val cardNetwork: CardNetwork,
    val last4Digits: String,
    val bankLogo: BankLogo?,
    val yaBankData: CardFlags,
)
