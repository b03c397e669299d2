/*
 * Builds the dependency graph behind QuasaviaSDK's component. Builder takes an optional
 * QuasaviaNetModule, and build falls back to a fresh one. QuasaviaComponentImpl then wires two
 * providers in initialize: one for the interceptor, and one for the gateway client wrapped in
 * DoubleCheck. The first get on the client provider builds the Retrofit client, and every later
 * get returns that same instance. Each inject method passes this client to its target's injector,
 * so PaymentActivity and the four payment view models share one client per component.
 */
package ru.quasavia.sdk.dagger2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;
import ru.quasavia.sdk.api.UserAgentInterceptor;
import ru.quasavia.sdk.ui.PaymentActivity;
import ru.quasavia.sdk.ui.PaymentActivity_MembersInjector;
import ru.quasavia.sdk.viewmodel.PaymentMirPayViewModel;
import ru.quasavia.sdk.viewmodel.PaymentMirPayViewModel_MembersInjector;
import ru.quasavia.sdk.viewmodel.PaymentSBPViewModel;
import ru.quasavia.sdk.viewmodel.PaymentSBPViewModel_MembersInjector;
import ru.quasavia.sdk.viewmodel.PaymentSberPayViewModel;
import ru.quasavia.sdk.viewmodel.PaymentSberPayViewModel_MembersInjector;
import ru.quasavia.sdk.viewmodel.PaymentTPayViewModel;
import ru.quasavia.sdk.viewmodel.PaymentTPayViewModel_MembersInjector;

/**
 * Builds QuasaviaComponent (written by hand in the form Dagger generates). The gateway client is made once per
 * component and shared by the form and every view model.
 */
public final class DaggerQuasaviaComponent {
  private DaggerQuasaviaComponent() {
  }

  /**
   * QuasaviaSDK uses this path and passes its own new QuasaviaNetModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build() with no module set, so a default QuasaviaNetModule is made.
   */
  public static QuasaviaComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private QuasaviaNetModule quasaviaNetModule;

    private Builder() {
    }

    /**
     * Passing null throws here, so only an unset module reaches the default in build.
     */
    public Builder quasaviaNetModule(QuasaviaNetModule quasaviaNetModule) {
      this.quasaviaNetModule = Preconditions.checkNotNull(quasaviaNetModule);
      return this;
    }

    public QuasaviaComponent build() {
      // No module was given, so a new default instance supplies the providers.
      if (quasaviaNetModule == null) {
        this.quasaviaNetModule = new QuasaviaNetModule();
      }
      return new QuasaviaComponentImpl(quasaviaNetModule);
    }
  }

  private static final class QuasaviaComponentImpl implements QuasaviaComponent {
    private final QuasaviaNetModule quasaviaNetModule;

    /**
     * The self reference is handed to SwitchingProvider, which needs the module and the
     * interceptor provider to build the client.
     */
    private final QuasaviaComponentImpl quasaviaComponentImpl = this;

    /**
     * Raw Provider types, so each get result is cast at the call site.
     */
    private Provider providesUserAgentInterceptorProvider;

    private Provider providesQuasaviaApiProvider;

    private QuasaviaComponentImpl(QuasaviaNetModule quasaviaNetModuleParam) {
      this.quasaviaNetModule = quasaviaNetModuleParam;
      initialize(quasaviaNetModuleParam);
    }

    /**
     * The interceptor provider must be assigned before the gateway client's provider, which reads it.
     */
    private void initialize(final QuasaviaNetModule quasaviaNetModuleParam) {
      // Not wrapped in DoubleCheck, so each get makes a new UserAgentInterceptor. Only the one
      // read while building the client is kept, because that happens once.
      this.providesUserAgentInterceptorProvider =
          QuasaviaNetModule_ProvidesUserAgentInterceptorFactory.create(quasaviaNetModuleParam);
      // DoubleCheck memoizes the first get with locking, so concurrent first injections still
      // produce a single client. Id 0 selects the client case in SwitchingProvider.
      this.providesQuasaviaApiProvider =
          DoubleCheck.provider(new SwitchingProvider(quasaviaComponentImpl, 0));
    }

    @Override
    public void inject(PaymentActivity activity) {
      // This cast matches the raw provider; the instance is the shared client, not a new one per
      // activity.
      PaymentActivity_MembersInjector.injectApi(activity, (QuasaviaApi) providesQuasaviaApiProvider.get());
    }

    @Override
    public void inject(PaymentMirPayViewModel viewModel) {
      PaymentMirPayViewModel_MembersInjector.injectApi(viewModel,
          (QuasaviaApi) providesQuasaviaApiProvider.get());
    }

    @Override
    public void inject(PaymentSBPViewModel viewModel) {
      PaymentSBPViewModel_MembersInjector.injectApi(viewModel,
          (QuasaviaApi) providesQuasaviaApiProvider.get());
    }

    @Override
    public void inject(PaymentSberPayViewModel viewModel) {
      PaymentSberPayViewModel_MembersInjector.injectApi(viewModel,
          (QuasaviaApi) providesQuasaviaApiProvider.get());
    }

    @Override
    public void inject(PaymentTPayViewModel viewModel) {
      PaymentTPayViewModel_MembersInjector.injectApi(viewModel,
          (QuasaviaApi) providesQuasaviaApiProvider.get());
    }

    private static final class SwitchingProvider implements Provider {
      private final QuasaviaComponentImpl quasaviaComponentImpl;

      private final int id;

      SwitchingProvider(QuasaviaComponentImpl quasaviaComponentImpl, int id) {
        this.quasaviaComponentImpl = quasaviaComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only id 0 is defined; any other id throws AssertionError.
        switch (id) {
          case 0: // ru.quasavia.sdk.api.QuasaviaApi
          // Throws if providesQuasaviaApi returns null, so injected targets never receive a null
          // client.
          return Preconditions.checkNotNullFromProvides(
              quasaviaComponentImpl.quasaviaNetModule.providesQuasaviaApi(
                  (UserAgentInterceptor) quasaviaComponentImpl.providesUserAgentInterceptorProvider.get()));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
