/*
 * Contract for keeping the user's credential session and its token, with an operation that drops
 * both.
 */
package ru.tinkoff.dolyame.sdk.internal.data.datasource;

import ru.tinkoff.dolyame.sdk.internal.model.UserCredentials;

public interface SessionStorage {
    void clear();

    UserCredentials getSession();

    String getToken();

    void setSession(UserCredentials session);
}
