package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import com.github.terrakok.cicerone.m;

/**
 * Wraps the single m instance exposed as ciceroneRouter; it is stored unchecked.
 */
public final class CiceroneDependencies {
    public final m ciceroneRouter;
    public CiceroneDependencies(
        m ciceroneRouter
    ) {
        this.ciceroneRouter = ciceroneRouter;
    }

}
