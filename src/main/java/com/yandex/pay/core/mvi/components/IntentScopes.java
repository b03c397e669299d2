package com.yandex.pay.core.mvi.components;

import kotlinx.coroutines.f0;
import kotlinx.coroutines.j0;

/**
 * Groups the scope intents are sent from with the dispatcher they use.
 */
public interface IntentScopes {
    j0 getSendIntentScope();

    f0 getIntentDispatcher();
}
