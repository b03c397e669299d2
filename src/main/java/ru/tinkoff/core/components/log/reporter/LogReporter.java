package ru.tinkoff.core.components.log.reporter;

import java.util.List;

import ru.tinkoff.core.components.log.LogEntry;

/**
 * Responsible for making report for one or batch of log messages
 */
public interface LogReporter {

    /**
     * Send logs.
     *
     * @return result of reporting
     */
    ReportResult report(List<LogEntry> entries);

    /**
     * Takes a single entry, unlike report, which takes a batch.
     */
    ReportResult reportLoggerError(LogEntry entry);
}
