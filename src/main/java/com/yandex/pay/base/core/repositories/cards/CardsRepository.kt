/*
 * Public holder for CardModels state that inherits the flow and the atomic reduce behavior of
 * StateRepository.
 */
package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.CardModels
import com.yandex.pay.base.core.repositories.base.StateRepository

abstract class CardsRepository(
    initialState: CardModels
) : StateRepository<CardModels>(initialState)
