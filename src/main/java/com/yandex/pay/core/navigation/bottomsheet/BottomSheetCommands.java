/*
 * Narrows CommandApplier to lists of BottomSheetCommand and adds no methods.
 */
package com.yandex.pay.core.navigation.bottomsheet;

import com.yandex.pay.core.navigation.CommandApplier;

public interface BottomSheetCommands extends CommandApplier<BottomSheetCommand> {
}
