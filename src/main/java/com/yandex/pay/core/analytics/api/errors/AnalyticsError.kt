/*
 * A sealed hierarchy of analytics errors. Each subclass fixes its own type name and builds
 * titleDetails from its fields when it is constructed.
 */
package com.yandex.pay.core.analytics.api.errors

import kotlin.time.Duration

/**
 * An error sent to analytics: its type name and details make the report title
 * ("[errorTypeName] - titleDetails"), and the exception, when there is one, goes with it.
 */
public sealed class AnalyticsError(
    public val errorTypeName: String,
    public val titleDetails: String,
    public val exception: Throwable? = null,
) {
    /**
     * Null fields print as "null". For example, requestName "pay", errorCode 500, the other two
     * strings null and a duration of 2 seconds give "pay: code=500, details=null, requestId=null,
     * duration=2s".
     */
    public class NetworkError(
        public val requestName: String,
        public val duration: Duration,
        public val errorCode: Int?,
        public val errorDetails: String?,
        public val errorId: String?,
        exception: Throwable,
    ) : AnalyticsError(
        "NetworkError",
        "$requestName: code=$errorCode, details=$errorDetails, requestId=$errorId, duration=$duration",
        exception,
    )

    public class BankSdkError(
        public val eventName: String,
        public val properties: Map<String, String>,
    ) : AnalyticsError("BankSdkError", "$eventName $properties")

    public class ExceptionError(
        exception: Throwable,
        public val methodName: String?,
        public val params: Any?,
    ) : AnalyticsError("ExceptionError", "$methodName: $exception, params=$params", exception)

    /**
     * Passes no exception, so exception stays null, and the title details are errorDetails
     * unchanged.
     */
    public class LogicError(
        public val errorDetails: String,
    ) : AnalyticsError("LogicError", errorDetails)

    /**
     * Unlike NetworkError and ExceptionError, this subclass accepts a null exception.
     */
    public class TransactionError(
        exception: Throwable?,
        public val errorDetails: String,
        public val params: Any?,
    ) : AnalyticsError("TransactionError", "$errorDetails, params=$params", exception)
}
