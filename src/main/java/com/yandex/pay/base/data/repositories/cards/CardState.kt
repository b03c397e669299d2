/*
 * Empty means nothing is loaded yet, while Data may still hold no card.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.models.cards.UserCard

internal sealed interface CardState {

    object Empty : CardState

    data class Data(val card: UserCard?) : CardState
}
