/*
 * Narrows CommandApplier to lists of FullscreenCommand and adds no methods.
 */
package com.yandex.pay.core.navigation.fullscreen;

import com.yandex.pay.core.navigation.CommandApplier;

public interface FullscreenCommands extends CommandApplier<FullscreenCommand> {
}
