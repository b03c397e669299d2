/*
 * Applies a settings text spec to a TextView in two steps. First it sets the text color from the
 * spec's style, then it sets visibility and text from the spec's variant.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import android.widget.TextView
import com.yandex.pay.base.presentation.features.usersettings.ButtonStyle
import com.yandex.pay.base.presentation.features.usersettings.SettingsTextSpec
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show

internal fun TextView.setSettingsText(settingsText: SettingsTextSpec) {
    // The color is set before the variant check, so even a hidden empty spec leaves the view
    // tinted with its style's color.
    when (settingsText.textType) {
        ButtonStyle.PRIMARY -> {
            setTextColor(context.getColor(ColorRes.ypay_text_primary))
        }
        ButtonStyle.SECONDARY -> {
            setTextColor(context.getColor(ColorRes.ypay_text_secondary))
        }
        ButtonStyle.POSITIVE -> {
            setTextColor(context.getColor(ColorRes.ypay_text_positive))
        }
        ButtonStyle.NEGATIVE -> {
            setTextColor(context.getColor(ColorRes.ypay_text_negative))
        }
    }

    when (settingsText) {
        // An empty spec only hides the view and leaves the previously bound text in place.
        SettingsTextSpec.EmptyTextSpec -> {
            hide()
        }
        is SettingsTextSpec.ResTextSpec -> {
            show()
            // Resource specs are resolved through the view's own context on every bind.
            text = context.getString(settingsText.res)
        }
        is SettingsTextSpec.PlainTextSpec -> {
            show()
            text = settingsText.text
        }
    }
}
