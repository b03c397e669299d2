/*
 * Serializable title-and-text pair, registered under a serial name nested within LimitFaq.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.tinkoff.dolyame.sdk.internal.model.LimitFaq.ShortInfo")
internal data class ShortInfo(val title: String, val text: String) {
	/**
	 * The no-argument constructor gives an empty title and text.
	 */
	constructor() : this("", "")
}
