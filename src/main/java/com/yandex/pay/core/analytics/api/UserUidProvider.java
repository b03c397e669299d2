package com.yandex.pay.core.analytics.api;

public interface UserUidProvider {
    /**
     * Accepts the user uid as a plain String and returns nothing, so any use of it is up to the
     * implementer.
     */
    void provideUserUid_OCepmQQ(String userUid);
}
