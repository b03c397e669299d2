/*
 * Singleton whose screen key is exposed both as a public static field and through getScreenKey.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class EditContactScreen {
    /**
     * Readable without going through INSTANCE; getScreenKey returns this same value.
     */
    public static final int screenKey = ViewIds.ypay_action_global_ypay_editcontactfragment;

    public static final EditContactScreen INSTANCE = new EditContactScreen();
    private EditContactScreen() {}

    public int getScreenKey() {
        return screenKey;
    }
}
