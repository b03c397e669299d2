/*
 * Builds the BaseComponent graph with Dagger runtime helpers. factory() hands out a stateless
 * BaseComponentFactory, whose create null-checks both arguments and constructs BaseComponentImpl.
 * The constructor wires all providers once in initialize, and each getter then reads through one
 * provider. Bindings wrapped in DoubleCheck are built lazily on the first get and the same object
 * is returned afterwards, so repeated getter calls on one component share instances.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.pay.core.analytics.api.AnalyticsReporter;
import com.yandex.pay.core.analytics.api.Environment;
import com.yandex.pay.core.analytics.api.UserUidProvider;
import com.yandex.pay.core.analytics.AnalyticsReporterFactory;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.mvi.components.StoreFactory;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.core.utils.coroutines.CoroutineScopesFactory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchersFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public abstract class DaggerBaseComponent {

    /**
     * Returns a new factory on every call; since the factory holds no state, each create call
     * yields an independent graph with its own cached objects.
     */
    public static BaseComponent.Factory factory() {
        return new BaseComponentFactory();
    }

    private static final class BaseComponentFactory implements BaseComponent.Factory {
        @Override
        public BaseComponent create(Context context, Environment environment) {
            // Preconditions.checkNotNull throws NullPointerException before any wiring happens, so
            // a null argument fails here rather than later inside a provider.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(environment);
            return new BaseComponentImpl(context, environment);
        }
    }

    private static final class BaseComponentImpl implements BaseComponent {
        private final BaseComponentImpl componentImpl = this;

        /**
         * Returned directly by getContext; the same object is also wrapped in contextFactory so
         * the reporter factory can take it as a Provider.
         */
        private final Context context;

        /**
         * Fields ending in Factory hold unscoped factories; fields ending in Provider hold
         * DoubleCheck wrappers that cache the first result. All are assigned once in initialize
         * and are null before that.
         */
        private Provider contextFactory;

        private Provider coroutineDispatchersProvider;

        private Provider coroutineScopesFactory;

        private Provider coroutineScopesProvider;

        private Provider metricaReporterFactory;

        private Provider metricaReporterProvider;

        private Provider metricaUidProviderProvider;

        private Provider storeConfigFactory;

        private Provider storeConfigProvider;

        private BaseComponentImpl(Context contextParam, Environment environmentParam) {

            this.context = contextParam;
            // Must run inside the constructor, before any getter can be reached, because every
            // provider field stays null until it is assigned here.
            initialize(contextParam, environmentParam);

        }

        private void initialize(final Context contextParam, final Environment environmentParam) {
            // Dispatchers are wired first because the scopes and store factories receive this
            // provider as an argument when they are created; moving this line below them would
            // hand them null.
            this.coroutineDispatchersProvider = DoubleCheck.provider((Provider) DefaultCoroutineDispatchersFactory.create());
            this.coroutineScopesFactory = CoroutineScopesFactory.create(coroutineDispatchersProvider);
            this.coroutineScopesProvider = DoubleCheck.provider(coroutineScopesFactory);
            // StoreFactory receives the cached scopes and dispatchers providers, the same ones
            // behind getCoroutineScopes and getCoroutineDispatchers.
            this.storeConfigFactory = StoreFactory.create(coroutineScopesProvider, coroutineDispatchersProvider);
            this.storeConfigProvider = DoubleCheck.provider(storeConfigFactory);
            // InstanceFactory returns the given Context on every get, which lets
            // AnalyticsReporterFactory depend on it as a Provider.
            this.contextFactory = InstanceFactory.create(contextParam);
            this.metricaReporterFactory = AnalyticsReporterFactory.create(contextFactory);
            // Reporter and uid provider are cached separately over the same factory.
            this.metricaReporterProvider = DoubleCheck.provider(metricaReporterFactory);
            this.metricaUidProviderProvider = DoubleCheck.provider(metricaReporterFactory);
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public CoroutineScopes getCoroutineScopes() {
            // The raw Provider needs a cast; the first call builds the object under DoubleCheck's
            // locking, and later calls return the cached one.
            return (CoroutineScopes)coroutineScopesProvider.get();
        }

        @Override
        public CoroutineDispatchers getCoroutineDispatchers() {
            return (CoroutineDispatchers)coroutineDispatchersProvider.get();
        }

        @Override
        public AnalyticsReporter getMetricaReporter() {
            return (AnalyticsReporter)metricaReporterProvider.get();
        }

        @Override
        public UserUidProvider getMetricaUidProvider() {
            // Works only if the object built by AnalyticsReporterFactory also implements
            // UserUidProvider; otherwise this cast throws ClassCastException.
            return (UserUidProvider)metricaUidProviderProvider.get();
        }

        @Override
        public IntentScopes getStoreConfig() {
            return (IntentScopes)storeConfigProvider.get();
        }
    }
}
