package com.yandex.pay.base.core.models.cards

/**
 * Either CardList wrapping a card list or the EmptyCardList singleton, so a when over it is
 * exhaustive.
 */
internal sealed interface CardCollection {
    @JvmInline
    public value class CardList(public val cards: List<UserCard>) : CardCollection
    public object EmptyCardList : CardCollection
}
