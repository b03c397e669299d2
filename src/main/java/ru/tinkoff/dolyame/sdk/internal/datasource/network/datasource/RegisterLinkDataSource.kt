package ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource

import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.BnplApi
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request.RegisterLinkRequest

internal class RegisterLinkDataSource(private val registerApi: BnplApi) {

    /**
     * Returns only the link field of the response. Request errors are not caught and reach the
     * caller.
     */
    suspend fun registerLink(
        orderId: String,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
    ): String {
        return registerApi
            .registerLink(
                RegisterLinkRequest(
                    firstName,
                    lastName,
                    email,
                    phone,
                    orderId
                )
            )
            .link
    }
}
