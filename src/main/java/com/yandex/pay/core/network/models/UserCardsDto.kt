/*
 * Serializable wrapper for a required "cards" JSON array of UserCardDto entries.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class UserCardsDto(
    val cards: List<UserCardDto>,
)
