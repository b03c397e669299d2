/*
 * Builds a ServerErrorViewModel from three raw providers. get casts each provider's value to
 * IntentScopes, SessionIdBox and FullscreenRouter, in that order, and passes them to newInstance,
 * which constructs a new view model on every call. create is a static alias for the constructor.
 */
package com.yandex.pay.presentation.features.splashflow.servererror;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.models.session.SessionIdBox;

public final class ServerErrorPresenterFactory {

    /**
     * Raw providers: a value of the wrong type fails with ClassCastException, and only inside get.
     */
    private final javax.inject.Provider mviComponentProvider;
    private final javax.inject.Provider sessionProvider;
    private final javax.inject.Provider navigatorProvider;

    public ServerErrorPresenterFactory(
            javax.inject.Provider mviComponentProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider navigatorProvider
    ) {
        this.mviComponentProvider = mviComponentProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * The argument order puts the session before the router, matching newInstance; swapping the
     * two providers would fail with ClassCastException at the casts.
     */
    public ServerErrorViewModel get() {
        return newInstance(
                (IntentScopes) mviComponentProvider.get(),
                (SessionIdBox) sessionProvider.get(),
                (FullscreenRouter) navigatorProvider.get()
        );
    }

    public static ServerErrorPresenterFactory create(
            javax.inject.Provider mviComponentProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider navigatorProvider
    ) {
        return new ServerErrorPresenterFactory(
                mviComponentProvider,
                sessionProvider,
                navigatorProvider
        );
    }

    /**
     * Passes the dependencies unchanged to the constructor, bypassing the providers.
     */
    public static ServerErrorViewModel newInstance(
            IntentScopes intentScopes1,
            SessionIdBox sessionIdBox,
            FullscreenRouter fullscreenRouter
    ) {
        return new ServerErrorViewModel(
                intentScopes1,
                sessionIdBox,
                fullscreenRouter
        );
    }
}
