/*
 * Internal holder for a CardCollection state, which subclasses start from a given value and change
 * through reduce.
 */
package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.repositories.base.StateRepository

internal abstract class CardDetailsRepository(
    initialState: CardCollection
) : StateRepository<CardCollection>(initialState)
