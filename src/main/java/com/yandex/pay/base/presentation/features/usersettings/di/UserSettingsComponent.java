/*
 * Exposes the user-settings view-model factory, plus a nested factory interface whose create() is
 * declared to return this component.
 */
package com.yandex.pay.base.presentation.features.usersettings.di;

import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

/**
 * Dagger component for User Settings screen
 */

public interface UserSettingsComponent {

    /**
     * Despite its name, this returns the Factory, not a view model; call create() on it for each
     * instance.
     */
    UserSettingsViewModel.Factory getUserSettingsViewModel();

    /**
     * Factory of {@link UserSettingsComponent}
     */
    interface UserSettingsDependencies extends ComponentFactory {
        @Override
        UserSettingsComponent create();
    }

}
