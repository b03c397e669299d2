/*
 * Value object identifying a payment session by id, merchant and environment; two configs are
 * equal only when all three fields match.
 */
package com.yandex.pay

public class SessionConfig(
    sessionId: String,
    merchantId: MerchantId2,
    environment: ConfigEnvironment,
) {

    public val sessionId: String = sessionId
    public val merchantId: MerchantId2 = merchantId
    public val environment: ConfigEnvironment = environment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfig) return false

        if (sessionId != other.sessionId) return false
        if (merchantId != other.merchantId) return false
        if (environment != other.environment) return false

        return true
    }

    /**
     * Hash is (h(sessionId) * 31 + h(merchantId)) * 31 + h(environment), so the order of the
     * fields changes the result.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + environment.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionConfig(sessionId=$sessionId, merchantId=$merchantId, environment=$environment)"
    }
}
