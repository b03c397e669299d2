/*
 * Builds the auth feature's object graph by hand from one AuthDependencies instance.
 * factory().create(dependencies) yields an AuthComponentImpl whose initialize wires Provider
 * adapters over the dependency getters into two chains: router and auth facade into the feature
 * factory, and Context into the auth SDK, then into YandexAuthContract and AuthViewModelCreator.
 * Each component keeps its own single AuthFeature and YandexAuthSdk; separate create calls share
 * neither.
 */
package com.yandex.pay.feature.auth.impl.internal.di;

import android.content.Context;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;
import com.yandex.pay.feature.auth.impl.api.dependencies.AuthDependencies;
import com.yandex.pay.feature.auth.impl.internal.AuthFlowFactory;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModel;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModelCreator;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModelFactoryProvider;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewStateFactory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DaggerAuthComponent {
  public static AuthComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements AuthComponent.Factory {
    @Override
    public AuthComponent create(AuthDependencies dependencies) {
      // Rejects a null dependencies object up front with a NullPointerException, so every getter
      // adapter below holds a non-null reference.
      Preconditions.checkNotNull(dependencies);
      return new AuthComponentImpl(dependencies);
    }
  }

  private static final class AuthComponentImpl implements AuthComponent {
    private final AuthComponentImpl authComponentImpl = this;

    private Provider routerProvider;

    private Provider authFacadeProvider;

    private Provider authFlowFactory;

    private Provider featureProvider;

    private Provider storeConfigProvider;

    private Provider metricaProvider;

    private Provider applicationContextProvider;

    private Provider authSdkProvider;

    private Provider authStateFactory;

    private AuthViewModelCreator viewModelCreator;

    private Provider viewModelFactoryProvider;

    private AuthComponentImpl(AuthDependencies authDependenciesParam) {

      initialize(authDependenciesParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthDependencies authDependenciesParam) {
      // Order matters: each assignment passes fields set earlier, so moving routerProvider or
      // authFacadeProvider below the AuthFlowFactory.create call would hand it null providers.
      this.routerProvider = new RouterProvider(authDependenciesParam);
      this.authFacadeProvider = new AuthFacadeProvider(authDependenciesParam);
      this.authFlowFactory = AuthFlowFactory.create(routerProvider, authFacadeProvider);
      // Only featureProvider and authSdkProvider are wrapped in DoubleCheck.provider. The other providers
      // call the dependencies getter on every get().
      this.featureProvider = dagger.internal.DoubleCheck.provider(authFlowFactory);
      this.storeConfigProvider = new StoreConfigProvider(authDependenciesParam);
      this.metricaProvider = new MetricaProvider(authDependenciesParam);
      this.applicationContextProvider = new ApplicationContextProvider(authDependenciesParam);
      this.authSdkProvider = dagger.internal.DoubleCheck.provider(AuthSdkFactory.create(applicationContextProvider));
      // Unscoped, so every get() builds a fresh YandexAuthContract, but each receives the same
      // cached authSdkProvider.
      this.authStateFactory = AuthViewStateFactory.create(authSdkProvider);
      // viewModelCreator is a plain object, not a Provider; it shares routerProvider and
      // authFacadeProvider with the feature factory, so both paths read the same dependency
      // getters.
      this.viewModelCreator = AuthViewModelCreator.create(storeConfigProvider, routerProvider, metricaProvider, authFacadeProvider, authStateFactory);
      // InstanceFactory makes this provider return one fixed AuthViewModelFactoryProvider holding
      // viewModelCreator.
      this.viewModelFactoryProvider = AuthViewModelFactoryProvider.create(viewModelCreator);
    }

    @Override
    public AuthViewModel.AuthViewModelDependencies getAuthViewModelFactory() {
      // Returns that same factory object on every call; a new AuthViewModel is built only when its
      // create is called.
      return (AuthViewModel.AuthViewModelDependencies) viewModelFactoryProvider.get();
    }

    @Override
    public AuthFeatureApi getFeature() {
      // The first call builds the AuthFeature; later calls on this component return the same one.
      return (AuthFeatureApi) featureProvider.get();
    }

    /**
     * The five adapters below differ only in the getter they call; checkNotNullFromComponent
     * throws a NullPointerException when that getter returns null, so a missing host dependency
     * fails at resolution rather than later inside the consumer.
     */
    private static final class RouterProvider implements Provider {
      private final AuthDependencies authDependencies;

      RouterProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public FullscreenRouter get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getRouter());
      }
    }

    private static final class AuthFacadeProvider implements Provider {
      private final AuthDependencies authDependencies;

      AuthFacadeProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public IAuthFacade get() {
        // getAuthFacade is not declared in AuthDependencies; it comes from
        // AuthFeatureDependencies, the interface it extends.
        return Preconditions.checkNotNullFromComponent(authDependencies.getAuthFacade());
      }
    }

    private static final class StoreConfigProvider implements Provider {
      private final AuthDependencies authDependencies;

      StoreConfigProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public IntentScopes get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getStoreConfig());
      }
    }

    private static final class MetricaProvider implements Provider {
      private final AuthDependencies authDependencies;

      MetricaProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public AbstractMetricaReporter get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getMetrica());
      }
    }

    private static final class ApplicationContextProvider implements Provider {
      private final AuthDependencies authDependencies;

      ApplicationContextProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getApplicationContext());
      }
    }
  }
}
