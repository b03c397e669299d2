/*
 * Turns a server button description, whose action is a string shaped like name(argument), into a
 * ButtonInfo with a typed Action.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.mapper

import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.RejectionTextsRemote
import ru.tinkoff.dolyame.sdk.internal.model.ButtonInfo
import ru.tinkoff.dolyame.sdk.internal.model.Action
import ru.tinkoff.dolyame.sdk.internal.model.OpenDeeplink
import ru.tinkoff.dolyame.sdk.internal.model.OpenWeb

internal object ButtonInfoMapper {
    fun toButton(info: RejectionTextsRemote.ButtonInfo): ButtonInfo {
        val text = info.text
        val action = info.action

        // For "openDeeplink(x)" this yields "x". With no parentheses, both substring calls return
        // the whole string.
        val closestAction = action.substringAfter("(").substringBefore(")")

        // Only the text before "(" picks the type, and just the two listed names carry the
        // extracted link.
        val model: Action = when (action.substringBefore("(")) {
            "openWEB" -> OpenWeb(link = closestAction)
            "openDeeplink" -> OpenDeeplink(link = closestAction)
            else -> Action.CloseSdk // todo: похоже на костыль, при таком подходе можно скрыть новый тип по ошибке, так как ошибки не будет
        }

        return ButtonInfo(text = text, action = model)
    }
}
