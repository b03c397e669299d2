/*
 * Base view model that owns a mutable state flow starting at null, through which subclasses
 * publish their state via the public state field.
 */
package ru.tinkoff.dolyame.sdk.internal.common.platform.viewmodel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StateViewModel extends StateFlowViewModel {
    public final MutableStateFlow state;

    public StateViewModel() {
        this.state = StateFlowKt.MutableStateFlow(null);
        FlowKt.asStateFlow(this.state);
    }
}
