package com.yandex.pay.base.core.contracts;

/** Allows listening to session events */
public interface SessionListener {

    /** Called when a session is created */
    void onSessionCreate();

}
