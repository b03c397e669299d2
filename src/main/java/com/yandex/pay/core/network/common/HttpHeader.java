/*
 * Pairs each header constant with the literal header name sent on the wire.
 */
package com.yandex.pay.core.network.common;

/**
 * Enum class which contains all used headers.
 */
public enum HttpHeader {
    Accept("Accept"),
    Authorization("Authorization"),
    Connection("Connection"),
    ContentType("Content-Type"),
    OAuthToken("X-Oauth-Token"),
    RequestId("X-Request-Id"),
    ServiceToken("X-Service-Token"),
    SessionId("x-pay-session-id"),
    FormId("x-pay-form-id"),
    UserAgent("User-Agent"),
    Platform("x-yandex-pay-platform"),
    LibVersion("x-yandex-pay-sdk-version"),
    AppVersion("x-yandex-pay-app-version");

    private final String value;
    HttpHeader(String value) {this.value = value;}
    /**
     * Use this rather than name(): for example, SessionId's name() is "SessionId", while the
     * header sent is "x-pay-session-id".
     */
    public final String getValue() {return value;}
}
