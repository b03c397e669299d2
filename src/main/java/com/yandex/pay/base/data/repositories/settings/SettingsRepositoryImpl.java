/*
 * SettingsRepository2 implementation whose parent starts from the UserSettingsState Empty
 * singleton.
 */
package com.yandex.pay.base.data.repositories.settings;

import com.yandex.pay.base.core.models.settings.UserSettingsState;
import com.yandex.pay.base.core.repositories.settings.SettingsRepository2;

public final class SettingsRepositoryImpl extends SettingsRepository2 {
  public SettingsRepositoryImpl() {
    super(UserSettingsState.Empty.INSTANCE);
  }
}
