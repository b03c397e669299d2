package ru.tinkoff.dolyame.sdk.internal.data.model;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Returns the same shared FingerprintSerializer on every call.
     */
    public final KSerializer serializer() {
        return FingerprintSerializer.INSTANCE;
    }
}
