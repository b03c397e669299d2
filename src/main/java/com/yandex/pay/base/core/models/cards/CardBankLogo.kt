package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

// Both branches resolve to the light variant of the short logo.
internal fun BankLogo.getAvailableUrl(isPlusCard: Boolean): String? {
    // The result is null whenever shortLogo is null, whatever isPlusCard is.
    return if (
        (isPlusCard && shortLogo != null) ||
        !isPlusCard && shortLogo != null
    ) {
        shortLogo.light
    } else null
}

internal fun BankLogo.toUserCardContractBankLogo(): UserCardInfo.BankLogo {
    // A missing short logo still yields a BankLogo, with a null URL.
    return UserCardInfo.BankLogo(shortLogo?.light)
}
