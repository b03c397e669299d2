package ru.tinkoff.dolyame.sdk.internal.datasource.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request.CreateBidRequest
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.BidResponse
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.UserInfoRemote

internal interface SdkApi {

    /** The signed-in client's name and limit (logged as /userinfo). */
    @GET("userinfo")
    suspend fun getUserInfo(): UserInfoRemote

    /** Creates the bid for the purchase (logged as /create). */
    @POST("create")
    suspend fun createBid(@Body request: CreateBidRequest): BidResponse
}
