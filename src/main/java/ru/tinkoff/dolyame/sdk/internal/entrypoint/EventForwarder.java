/*
 * Flow collector that forwards each CoordinatorEvent it receives into the view model's request
 * channel and suspends while the channel cannot accept it.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorEvent;

public final class EventForwarder implements FlowCollector {
    public final DolyameEntryViewModel eventHost;

    public EventForwarder(DolyameEntryViewModel dolyameEntryViewModel) {
        this.eventHost = dolyameEntryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every emitted item must be a CoordinatorEvent or the cast throws; send may suspend, for
        // example while the channel's buffer is full.
        Object send = this.eventHost.requestChannel.send((CoordinatorEvent) obj, continuation);
        // The suspension marker is returned unchanged so emission resumes after send completes;
        // otherwise emission finishes with Unit.
        return send == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? send : Unit.INSTANCE;
    }
}
