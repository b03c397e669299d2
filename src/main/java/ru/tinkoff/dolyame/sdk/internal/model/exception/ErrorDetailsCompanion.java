/*
 * Supplies the ApiErrorCode serializer from a Kotlin lazy value, which is created on first access
 * and reused after that.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception;

import kotlinx.serialization.KSerializer;

public final class ErrorDetailsCompanion {

    public final KSerializer<ApiErrorCode> serializer() {
        return (KSerializer<ApiErrorCode>) ApiErrorCode.serializerLazy.getValue();
    }
}
