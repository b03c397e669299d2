package ru.tinkoff.dolyame.sdk.internal.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class BaseModel {

    public static final  BaseModelCompanion      companion = new BaseModelCompanion();
    public static final Lazy serializerLazy;

    static {
        // Built on first request; PUBLICATION tolerates concurrent first calls and keeps the first
        // result.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ActionSerializerFactory.INSTANCE);
    }

    public BaseModel(Object marker) {
        this();
    }

    public BaseModel() {}

    public BaseModel(int seenFields) {}
}
