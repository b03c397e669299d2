/*
 * Exposes the onboarding model factory; the nested Factory narrows ComponentFactory's create() so
 * it returns this component.
 */
package com.yandex.pay.presentation.features.onboarding.di;

import com.yandex.pay.core.di.components.abstrations.ComponentFactory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel;

public interface OnboardingComponent {

  LoginOnBoardingViewModel.Factory getLoginOnBoardingViewModelFactory();

  public interface Factory extends ComponentFactory {
    @Override
    OnboardingComponent create();
  }
}
