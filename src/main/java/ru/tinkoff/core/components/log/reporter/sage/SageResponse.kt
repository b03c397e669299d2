/*
 * Server reply listing the indices that handleResponse passes on for status 207.
 */
package ru.tinkoff.core.components.log.reporter.sage

class SageResponse(val indices: List<Int>)
