package com.yandex.pay.core.analytics.api

public interface UserUidProvider {
    /**
     * Accepts the user uid as a ParamValue (null when there is none) and returns nothing, so any
     * use of it is up to the implementer.
     */
    public fun provideUserUid(userUid: ParamValue?)
}
