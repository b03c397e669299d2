package com.yandex.pay.feature.auth.impl.internal.models

/**
 *  Set of permission scopes for the feature.
 *
 * */
@JvmInline
internal value class OAuthScope(val value: Set<String>)
