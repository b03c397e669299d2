package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import com.github.terrakok.cicerone.Router;

/**
 * Wraps the single Router instance exposed as ciceroneRouter; it is stored unchecked.
 */
public final class CiceroneDependencies {
    public final Router ciceroneRouter;
    public CiceroneDependencies(
        Router ciceroneRouter
    ) {
        this.ciceroneRouter = ciceroneRouter;
    }

}
