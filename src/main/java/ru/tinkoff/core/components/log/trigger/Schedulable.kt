package ru.tinkoff.core.components.log.trigger

/**
 * Marks a trigger that fires on its own schedule; only such a trigger gets the sampled-out logger.
 */
interface Schedulable
