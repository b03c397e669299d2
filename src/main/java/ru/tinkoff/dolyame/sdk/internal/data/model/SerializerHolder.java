package ru.tinkoff.dolyame.sdk.internal.data.model;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Returns the same shared Fingerprint serializer on every call.
     */
    public final KSerializer serializer() {
        return Fingerprint.Companion.serializer();
    }
}
