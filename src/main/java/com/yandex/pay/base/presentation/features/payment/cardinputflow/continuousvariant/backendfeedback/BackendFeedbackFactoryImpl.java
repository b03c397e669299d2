/*
 * Adapts BackendFeedbackFactory to FeedBackViewModel.FeedBackViewModelFactory, so each create()
 * delegates to the wrapped factory's get().
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackendFeedbackFactoryImpl implements FeedBackViewModel.FeedBackViewModelFactory {
    private final BackendFeedbackFactory factory;

    @Override
    public FeedBackViewModel create() {
        return factory.get();
    }

    /**
     * Wraps one new adapter in a Dagger InstanceFactory, so the returned Provider yields that same
     * adapter on every get().
     */
    public static Provider create(final BackendFeedbackFactory factory) {
        return InstanceFactory.create(new BackendFeedbackFactoryImpl(factory));
    }

    BackendFeedbackFactoryImpl(final BackendFeedbackFactory factory) {
        super();
        this.factory = factory;
    }
}
