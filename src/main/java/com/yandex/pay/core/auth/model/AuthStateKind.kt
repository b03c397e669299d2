package com.yandex.pay.core.auth.model

/**
 * Each kind is a single instance, so == and is checks both hold.
 */
public sealed interface AuthStateKind {
    public object Unauthorized : AuthStateKind

    public object Authorized : AuthStateKind
}
