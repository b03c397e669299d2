package ru.tinkoff.dolyame.sdk.internal.datasource.network.api

import retrofit2.http.Body
import retrofit2.http.POST

import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request.RegisterLinkRequest
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.RegisterLinkResponse

internal interface BnplApi {

    /** Registers the sign-in link for the phone; the answer carries the link to open. */
    @POST("register-link")
    suspend fun registerLink(@Body request: RegisterLinkRequest): RegisterLinkResponse
}
