/*
 * Converts the purchase's client info into the request model and parses a day.month.year birthday
 * string into a Date.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.mapper

import java.util.Calendar
import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request.ClientInfoRemote

internal object ClientInfoMapper {

    fun toRemote(info: DolyamePurchase.ClientInfo): ClientInfoRemote {
        val birthDate = info.birthday?.let { date ->
            runCatching { // todo: возможно не совсем корректно, но лучше чем крашить приложение
                // For "05.03.1990" this gives day 5, month 3 and year 1990. The month is lowered
                // by one because Calendar months start at 0. Fewer than three parts, or a
                // non-numeric part, throws, and runCatching turns that into a null birthDate.
                val (day, month, year) = date.split(".").map { it.toInt() }
                Calendar.getInstance().apply { set(year, month - 1, day) }.time
            }.getOrNull()
        }
        return ClientInfoRemote(
            firstName = info.firstName,
            lastName = info.lastName,
            middleName = info.middleName,
            birthDate = birthDate,
            email = info.email
        )
    }
}
