package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.core.network.models.BankLogoDto

class CardLogoConverter {

    /**
     * Only shortLogo is carried over, and only its light variant.
     */
    fun convert(from: BankLogoDto): BankLogo =
        BankLogo(
            shortLogo = ShortLogoConverter.convertLight(from.shortLogo)
        )
}
