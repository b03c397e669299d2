/*
 * Applies a batch of commands of type T, passed in as one list.
 */
package com.yandex.pay.core.navigation;

import java.util.List;

public interface CommandApplier<T> {
    void applyCommands(List<T> commands);
}
