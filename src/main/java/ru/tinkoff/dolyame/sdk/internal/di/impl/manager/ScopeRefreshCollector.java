/*
 * Flow collector that reacts to Boolean emissions: a true value starts logout on the held handler,
 * and a false value is ignored.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.manager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScopeRefreshCollector implements FlowCollector {

    public final LogoutHandler scopeProvider;

    public ScopeRefreshCollector(LogoutHandler scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every emitted value must be a Boolean: any other type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            Object logout = this.scopeProvider.logout(continuation);
            // If logout suspends, the COROUTINE_SUSPENDED marker is passed back so the collector
            // resumes later; otherwise the result is replaced by Unit.
            return logout == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? logout : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
