/*
 * Declares a component that hands out the splash and server-error view model factories; its nested
 * Factory narrows ComponentFactory.create so that it returns SplashComponent.
 */
package com.yandex.pay.presentation.features.splashflow.di;

import com.yandex.pay.core.di.components.abstrations.ComponentFactory;
import com.yandex.pay.presentation.features.splashflow.servererror.ServerErrorViewModel;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel;

public interface SplashComponent {

    SplashViewModel.SplashViewModelFactory getSplashViewModelFactory();

    ServerErrorViewModel.ServerErrorViewModelFactory getServerErrorViewModel();

    interface Factory extends ComponentFactory {
        @Override
        SplashComponent create();
    }
}
