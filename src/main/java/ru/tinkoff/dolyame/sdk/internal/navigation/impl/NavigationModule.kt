/*
 * Lazily builds one Cicerone instance and exposes its router, its navigator holder, the screen
 * factory and a holder pairing router and screens, each created on first access and reused
 * afterwards.
 */
package ru.tinkoff.dolyame.sdk.internal.navigation.impl

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.Dependencies

internal class NavigationModule(
    dependencies: Dependencies
) {

    /**
     * router and navigatorHolder both come from this single instance, so commands sent to the
     * router reach whichever navigator is set on the holder.
     */
    val cicerone: Cicerone<Router> by lazy {
        Cicerone.create()
    }

    val router: Router by lazy {
        cicerone.router
    }

    val navigatorHolder: NavigatorHolder by lazy {
        cicerone.getNavigatorHolder()
    }

    val screenProvider: Screens by lazy {
        Screens()
    }

    val navigationHolder: NavigationHolder by lazy {
        NavigationHolder(
            router = router,
            screenProvider = screenProvider
        )
    }
}
