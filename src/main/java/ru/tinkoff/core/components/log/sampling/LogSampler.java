package ru.tinkoff.core.components.log.sampling;

/**
 * Inverted sense: true means the item should be dropped.
 */
public interface LogSampler {
    /**
     * @return false if sample may be logged, otherwise if returns true we should avoid this item.
     */
    boolean isSampledOut();
}
