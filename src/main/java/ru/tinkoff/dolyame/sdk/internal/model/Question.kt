/*
 * Serializable titled group of QuestionItem entries, each entry carrying its own text and icon.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.tinkoff.dolyame.sdk.internal.model.LimitFaq.Question")
internal data class Question(
    val title: String,
    val items: List<QuestionItem>
) {
    /**
     * Builds an untitled question by passing an empty title to the primary constructor.
     */
    constructor(items: List<QuestionItem>) : this("", items)
}
