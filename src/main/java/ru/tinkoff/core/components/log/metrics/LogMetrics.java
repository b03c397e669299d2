package ru.tinkoff.core.components.log.metrics;

public interface LogMetrics {
    /**
     * Log metric event
     *
     * @param logsCount amount of successfully sent logs
     */
    void logsSendingSuccess(int logsCount);

    /**
     * Log metric event
     *
     * @param errorCode code of error
     * @param logsCount amount of logs that failed sending
     */
    void logsSendingError(int errorCode, int logsCount);

    /**
     * Log metric event
     *
     * @param logsCount amount of logs that failed sending
     */
    void logsSendingErrorTimeOut(int logsCount);

    /**
     * Log SDK error to be reported as a metric
     *
     * @param e error to log
     */
    void sdkErrors(Throwable e);

    /**
     * Takes no argument, unlike sdkErrors, so no cause can be passed for an init failure.
     */
    void sdkErrorsInitFail();
}
