/*
 * Wires the NFC feature from an NfcDependencies object into the two things it exposes: the feature
 * API and the view model factory. The factory checks the dependencies, the component's constructor
 * builds a graph of providers once in initialize, and every later request goes through those
 * providers. Values taken from NfcDependencies are read again on every get, while the
 * NfcReaderController and the feature object are cached per component, so the feature and every
 * view model built from one component share one reader controller.
 */
package com.yandex.pay.feature.nfc.impl.internal.di;

import android.content.Context;

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.feature.FeatureNavigationFactory;
import com.yandex.pay.core.navigation.feature.RouterProvider;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.feature.nfc.api.NfcApi;
import com.yandex.pay.feature.nfc.api.NfcDependencies;
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureFactory;
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcViewModel;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcViewModelFactoryAdapter;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcViewModelFactoryProvider;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcControllerFactory;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcReaderController;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.AvailabilityStore;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.NfcAvailabilityProviderFactory;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.NfcAvailabilityServiceFactory;

import dagger.internal.Preconditions;

public abstract class DaggerNfcComponent {
  /**
   * Returns a new, stateless factory on each call; each component it creates has its own cached
   * controller and feature.
   */
  public static NfcComponent.ComponentFactory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements NfcComponent.ComponentFactory {
    @Override
    public NfcComponent create(NfcDependencies dependencies) {
      // A null dependencies object fails here with a NullPointerException rather than later, on
      // the first provider get.
      Preconditions.checkNotNull(dependencies);
      return new NfcComponentImpl(dependencies);
    }
  }

  private static final class NfcComponentImpl implements NfcComponent {
    private final NfcComponentImpl nfcComponentImpl = this;

    private javax.inject.Provider<BottomSheetRouter> bottomSheetRouterProvider;

    private javax.inject.Provider<FullscreenRouter> fullscreenRouterProvider;

    private javax.inject.Provider<RouterProvider> featureNavigationFactoryProvider;

    private javax.inject.Provider<AbstractMetricaReporter> metricaProvider;

    private javax.inject.Provider<NfcReaderController> nfcReaderControllerProvider;

    private NfcViewModelFactoryProvider nfcViewModelFactoryProvider;

    private javax.inject.Provider<NfcViewModel.Factory> factoryProvider;

    private javax.inject.Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private javax.inject.Provider<Context> contextProvider;

    /**
     * Held as a raw provider, so its value type is unchecked here; its only use is feeding
     * NfcAvailabilityServiceFactory.
     */
    private javax.inject.Provider nfcAvailabilityProviderFactoryProvider;

    private javax.inject.Provider<AvailabilityStore> nfcAvailabilityServiceFactoryProvider;

    private javax.inject.Provider<NfcFeatureImpl> nfcFeatureFactoryProvider;

    private javax.inject.Provider<NfcApi> providerProvider;

    private NfcComponentImpl(NfcDependencies nfcDependenciesParam) {

      initialize(nfcDependenciesParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NfcDependencies nfcDependenciesParam) {
      this.bottomSheetRouterProvider = new BottomSheetRouterProvider(nfcDependenciesParam);
      this.fullscreenRouterProvider = new FullscreenRouterProvider(nfcDependenciesParam);
      this.featureNavigationFactoryProvider = FeatureNavigationFactory.create(bottomSheetRouterProvider, fullscreenRouterProvider);
      this.metricaProvider = new MetricaProvider(nfcDependenciesParam);
      // DoubleCheck keeps the first controller it gets, so the view model factory and the feature
      // share one NfcReaderController for the life of this component; the raw cast drops the
      // generic type, hence the unchecked suppression.
      this.nfcReaderControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) NfcControllerFactory.create(metricaProvider));
      this.nfcViewModelFactoryProvider = NfcViewModelFactoryProvider.create(featureNavigationFactoryProvider, metricaProvider, nfcReaderControllerProvider);
      // The adapter sits in a fixed-instance provider, so getViewModelFactory returns the same
      // factory object while each create on it builds a new view model.
      this.factoryProvider = NfcViewModelFactoryAdapter.create(nfcViewModelFactoryProvider);
      this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(nfcDependenciesParam);
      this.contextProvider = new ContextProvider(nfcDependenciesParam);
      this.nfcAvailabilityProviderFactoryProvider = NfcAvailabilityProviderFactory.create(contextProvider);
      // Not wrapped in DoubleCheck here; it is reached when the feature is built, which the cached
      // feature provider below limits to once.
      this.nfcAvailabilityServiceFactoryProvider = NfcAvailabilityServiceFactory.create(coroutineDispatchersProvider, nfcAvailabilityProviderFactoryProvider, metricaProvider);
      this.nfcFeatureFactoryProvider = NfcFeatureFactory.create(nfcAvailabilityServiceFactoryProvider, nfcReaderControllerProvider);
      // Caches the built NfcFeatureImpl so getFeature hands out one feature object per component.
      this.providerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) nfcFeatureFactoryProvider);
    }

    @Override
    public NfcApi getFeature() {
      // The first call builds the feature, pulling the availability store and the shared reader
      // controller; later calls return the cached object.
      return providerProvider.get();
    }

    @Override
    public NfcViewModel.Factory getViewModelFactory() {
      return factoryProvider.get();
    }

    /**
     * Each of these dependency providers reads its value from NfcDependencies on every get,
     * without caching, and checkNotNullFromComponent throws a NullPointerException if the
     * dependency returns null.
     */
    private static final class BottomSheetRouterProvider implements javax.inject.Provider<BottomSheetRouter> {
      private final NfcDependencies nfcDependencies;

      BottomSheetRouterProvider(NfcDependencies nfcDependencies) {
        this.nfcDependencies = nfcDependencies;
      }

      @Override
      public BottomSheetRouter get() {
        return Preconditions.checkNotNullFromComponent(nfcDependencies.getBottomSheetRouter());
      }
    }

    private static final class FullscreenRouterProvider implements javax.inject.Provider<FullscreenRouter> {
      private final NfcDependencies nfcDependencies;

      FullscreenRouterProvider(NfcDependencies nfcDependencies) {
        this.nfcDependencies = nfcDependencies;
      }

      @Override
      public FullscreenRouter get() {
        return Preconditions.checkNotNullFromComponent(nfcDependencies.getFullscreenRouter());
      }
    }

    private static final class MetricaProvider implements javax.inject.Provider<AbstractMetricaReporter> {
      private final NfcDependencies nfcDependencies;

      MetricaProvider(NfcDependencies nfcDependencies) {
        this.nfcDependencies = nfcDependencies;
      }

      @Override
      public AbstractMetricaReporter get() {
        // The reporter is passed to the controller, availability service and view model factories,
        // all through this provider.
        return Preconditions.checkNotNullFromComponent(nfcDependencies.getMetrica());
      }
    }

    private static final class CoroutineDispatchersProvider implements javax.inject.Provider<CoroutineDispatchers> {
      private final NfcDependencies nfcDependencies;

      CoroutineDispatchersProvider(NfcDependencies nfcDependencies) {
        this.nfcDependencies = nfcDependencies;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(nfcDependencies.getCoroutineDispatchers());
      }
    }

    private static final class ContextProvider implements javax.inject.Provider<Context> {
      private final NfcDependencies nfcDependencies;

      ContextProvider(NfcDependencies nfcDependencies) {
        this.nfcDependencies = nfcDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(nfcDependencies.getApplicationContext());
      }
    }
  }
}
