/*
 * Serializable pair of a short summary and its FAQ questions.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class LimitFaq(val shortInfo: ShortInfo, val questions: Question)
