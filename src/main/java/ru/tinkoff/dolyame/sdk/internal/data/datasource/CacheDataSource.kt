package ru.tinkoff.dolyame.sdk.internal.data.datasource

import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase
import ru.tinkoff.dolyame.sdk.internal.model.Bid
import ru.tinkoff.dolyame.sdk.internal.model.UserInfo

/** The installment API's calls: the client's info and bid creation. */
internal interface CacheDataSource {
    suspend fun getUserInfo(): UserInfo

    suspend fun createBid(dolyamePurchase: DolyamePurchase): Bid
}
