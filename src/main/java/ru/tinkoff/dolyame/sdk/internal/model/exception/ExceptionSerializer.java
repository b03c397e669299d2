/*
 * Returns the shared SsoErrorSerializer instance as an untyped KSerializer on every call.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception;

import kotlinx.serialization.KSerializer;

public final class ExceptionSerializer {

    public final KSerializer serializer() {
        return SsoErrorSerializer.INSTANCE;
    }
}
