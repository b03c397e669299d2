package com.yandex.pay.base.core.models.cards

/**
 * The card's Yandex Bank flags, each false unless the backend said true.
 */
data class CardFlags(
    val isYaBank: Boolean,
    val isSplit: Boolean,
    val isPlus: Boolean,
    val isOwner: Boolean,
    val isPro: Boolean,
)
