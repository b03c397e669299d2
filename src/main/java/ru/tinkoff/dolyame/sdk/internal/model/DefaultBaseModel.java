package ru.tinkoff.dolyame.sdk.internal.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class DefaultBaseModel extends BaseModel {

    /**
     * Single shared instance. Its serializer comes from a separate lazy, not the BaseModel
     * serializer reached through the companion.
     */
    public static final DefaultBaseModel      INSTANCE = new DefaultBaseModel();
    public static final Lazy serializerLazy2;

    public final KSerializer<DefaultBaseModel> serializer() {
        return (KSerializer<DefaultBaseModel>) serializerLazy2.getValue();
    }

    public DefaultBaseModel() {
        super(null);
    }
    static {
        serializerLazy2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CloseSdkSerializerFactory.INSTANCE);
    }
}
