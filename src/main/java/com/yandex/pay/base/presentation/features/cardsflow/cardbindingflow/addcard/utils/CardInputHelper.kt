/*
 * Gives CardInputController the table it searches (patterns) and the fallback it returns when
 * nothing matches (unknown); CardInputFormatter then reads the matched entry's lengths to cap how
 * many digits are accepted.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkWithPattern
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MaskRange

/**
 * The known card networks with their number prefixes, lengths and CVV length. A number that
 * matches none of them gets the unknown pattern.
 */
internal class CardInputHelper {

    /**
     * Entries overlap, as the bare "4" does with the prefixes of the entry before it. The
     * controller settles this by prefix length, and list order decides only between equal lengths,
     * where the earlier entry wins. A range with an end compares the first start.length digits as
     * a number: "2203..." gives 2203, which lies inside 2200..2204.
     */
    val patterns: List<CardNetworkWithPattern> = listOf(
        network(CardNetwork.MIR, listOf(MaskRange("2200", "2204")), 16..19),
        network(CardNetwork.MASTERCARD, listOf(MaskRange("51", "55"), MaskRange("2221", "2720")), 16..16),
        network(
            CardNetwork.VISAELECTRON,
            listOf("4026", "417500", "4508", "4844", "4913", "4917").map { MaskRange(it, null) },
            16..16,
        ),
        network(CardNetwork.VISA, listOf(MaskRange("4", null)), 13..19),
        network(CardNetwork.AMEX, listOf(MaskRange("34", null), MaskRange("37", null)), 15..15, cvvLength = 4),
        network(
            CardNetwork.DISCOVER,
            listOf(MaskRange("6011", null), MaskRange("644", "649"), MaskRange("65", null)),
            16..19,
        ),
        network(CardNetwork.JCB, listOf(MaskRange("3528", "3589")), 16..19),
        network(CardNetwork.UNIONPAY, listOf(MaskRange("62", null)), 16..19),
        network(
            CardNetwork.MAESTRO,
            listOf(MaskRange("50", null), MaskRange("56", "58"), MaskRange("63", null), MaskRange("67", null)),
            12..19,
        ),
        network(CardNetwork.UZCARD, listOf(MaskRange("8600", null)), 16..16),
        network(CardNetwork.HUMOCARD, listOf(MaskRange("9860", null)), 16..16),
    )

    /**
     * Has no ranges, so lookup returns it only as the fallback, empty input included; its 16..19
     * lengths let the formatter accept up to 19 digits.
     */
    val unknown: CardNetworkWithPattern = network(CardNetwork.UNKNOWN, emptyList(), 16..19)

    /**
     * Expands the length range into a list, so 16..19 becomes [16, 17, 18, 19]; the CVV length
     * defaults to 3, and one entry passes 4.
     */
    private fun network(
        cardNetwork: CardNetwork,
        ranges: List<MaskRange>,
        lengths: IntRange,
        cvvLength: Int = 3,
    ) = CardNetworkWithPattern(cardNetwork, CardNetworkPattern(ranges, lengths.toList(), cvvLength))
}
