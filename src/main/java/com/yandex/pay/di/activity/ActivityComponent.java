/*
 * Declares, as abstract accessors, what the activity-level dependency graph hands out: the
 * navigator registry, feature navigation graph providers, view model factories, and factories for
 * child feature components. Through its supertypes it also serves as the dependency source for
 * feature, NFC and auth code and as a holder of the feature component store.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.di.FeatureComponentFactories;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel;
import com.yandex.pay.core.di.feature.FeatureNavGraphProvider;
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider;
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies;
import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.feature.auth.impl.api.dependencies.AuthDependencies;
import com.yandex.pay.feature.nfc.api.NfcDependencies;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.onboarding.di.OnboardingComponent;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent;
import com.yandex.pay.presentation.main.MainViewModel;
import java.util.Map;
import java.util.Set;

public abstract class ActivityComponent extends FeatureComponentFactories implements
        ProjectFeatureDependencies, NfcDependencies, AuthDependencies, FeaturesComponentsStoreProvider {

    /**
     * Registry keyed by navigator class, so a caller looks up the navigator bound to a given type.
     */
    public abstract Map<Class<? extends FeatureNavigator>, FeatureNavigator> navigation();

    /**
     * As a Set it has no defined order and holds no two entries that are equal.
     */
    public abstract Set<FeatureNavGraphProvider> featuresNavigation();

    public abstract MainViewModel.Factory getActivityViewModelFactory();

    public abstract NetworkSnackBarViewModel.Factory getNetworkSnackBarViewModelFactory();

    /**
     * Each factory from here down creates a child component for one screen or flow when called.
     */
    public abstract SplashComponent.Factory splashComponentFactory();

    public abstract OnboardingComponent.Factory loginOnBoardingComponentFactory();

    public abstract PaymentComponent.Factory paymentComponentFactory();

    public abstract ChangeSplitCardComponent.Factory changeSplitCardComponentFactory();

    public abstract OneButtonPaymentComponent.Factory oneButtonPaymentComponentFactory();

    public abstract CheckoutWebViewComponent.Factory checkoutWebViewComponentFactory();
}
