/*
 * Maps a bank logo DTO to the domain BankLogo, converting only its short logo through
 * CardConverter2.convertLight.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.core.network.models.BankLogoDto

internal class CardLogoConverter {

    fun convert(from: BankLogoDto): BankLogo =
        BankLogo(
            shortLogo = CardConverter2.convertLight(from.shortLogo)
        )
}
