/*
 * Builds the bottom-sheet and fullscreen routers from the coroutine scopes and a map of feature
 * navigators. Each router is then exposed twice: under its router interface for issuing
 * navigation, and as the NavigatorHolder typed by its own command class.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommands
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommands
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import dagger.Module
import dagger.Provides

@Module
internal class NavigationModule {

    @Provides
    fun provideBottomSheetRouterImpl(
        coroutineScopes: CoroutineScopes,
        destination: Map<Class<out FeatureNavigator>, @JvmSuppressWildcards FeatureNavigator>,
    ): BottomSheetFlowRouter {
        return BottomSheetFlowRouter(
            coroutineScopes,
            destination,
        )
    }

    @Provides
    fun provideFullscreenRouterImpl(
        coroutineScopes: CoroutineScopes,
        destination: Map<Class<out FeatureNavigator>, @JvmSuppressWildcards FeatureNavigator>,
    ): FullscreenRouter2 {
        return FullscreenRouter2(
            coroutineScopes,
            destination,
        )
    }

    /**
     * This method and the three below simply return the injected router, typed as the requested
     * interface.
     */
    @Provides
    fun provideBottomSheetRouter(impl: BottomSheetFlowRouter): BottomSheetRouter = impl

    @Provides
    fun provideBottomSheetNavigatorHolder(impl: BottomSheetFlowRouter): NavigatorHolder<BottomSheetCommands> = impl

    @Provides
    fun provideFullscreenRouter(impl: FullscreenRouter2): FullscreenRouter = impl

    @Provides
    fun provideFullscreenNavigatorHolder(impl: FullscreenRouter2): NavigatorHolder<FullscreenCommands> = impl
}
