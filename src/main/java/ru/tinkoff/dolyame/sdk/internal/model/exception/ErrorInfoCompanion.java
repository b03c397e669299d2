/*
 * Returns the shared TcbErrorRemoteSerializer instance as an untyped KSerializer on every call.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception;

import kotlinx.serialization.KSerializer;

public final class ErrorInfoCompanion {
    public final KSerializer serializer() {
        return TcbErrorRemoteSerializer.INSTANCE;
    }
}
