/*
 * Inflates one user settings row binding from the given inflater and parent, leaving it detached
 * so the RecyclerView can attach it.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.UserSettingsListItemBinding

internal object ItemBindingFactory : (LayoutInflater, ViewGroup) -> UserSettingsListItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup) =
        UserSettingsListItemBinding.inflate(layoutInflater, root, false)
}
