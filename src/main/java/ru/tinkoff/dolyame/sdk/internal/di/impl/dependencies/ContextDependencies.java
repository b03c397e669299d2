package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import android.content.Context;

import kotlinx.serialization.json.b;

/**
 * Pairs the Context with the b instance; both are stored unchecked.
 */
public final class ContextDependencies {
    public final Context context;
    public final b json;
    public ContextDependencies(
        Context context,
        b json
    ) {
        this.context = context;
        this.json = json;
    }
}
