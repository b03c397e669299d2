/*
 * Sends a link-registration request through BnplApi and returns only the link string from the
 * response.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource

import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.BnplApi
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request.RegisterLinkRequest

internal class RegisterLinkDataSource(private val registerApi: BnplApi) {

    suspend fun registerLink(
        version: String,
        codeChallenge: String,
        phone: String,
        clientId: String,
        deviceId: String,
    ): String {
        return registerApi
            .registerLink(
                RegisterLinkRequest(
                    codeChallenge,
                    phone,
                    clientId,
                    deviceId,
                    version
                )
            )
            .link
    }
}
