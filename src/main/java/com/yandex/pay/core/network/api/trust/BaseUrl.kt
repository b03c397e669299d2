/*
 * Wraps a base URL string so dependency injection can provide it as a distinct type.
 */
package com.yandex.pay.core.network.api.trust

class BaseUrl(val value: String)
