package com.yandex.pay

/**
 * Entry point of a payment session.
 *
 * @property sessionConfig configuration of this session
 */
public interface PaymentSession {

    /**
     * Sessions passed to YPayContract must be PaymentSessionImpl, because toBoltSession casts this
     * interface down to it.
     */
    public val sessionConfig: SessionConfig

    /**
     * Binds this session to the given listener.
     *
     * @param sessionListener listener that is bound to this session
     *
     * @param args which help to specify selected payment methods
     *
     */
    public fun bindTo(
        sessionListener: SessionListener,
        args: SessionListenerArgs = SessionListenerArgs(),
    )
}
