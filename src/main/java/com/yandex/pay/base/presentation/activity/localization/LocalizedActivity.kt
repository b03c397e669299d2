/*
 * Builds the base context for each subclass activity from DisplaySettings before it attaches. The
 * settings' locale is mapped to a Language and their theme to an AppCompat night-mode value. When
 * a language resolves, both the JVM default locale and the configuration locale are replaced with
 * it.
 */
package com.yandex.pay.base.presentation.activity.localization

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.base.api.DisplaySettings
import com.yandex.pay.base.mappers.toAppCompatDelegateEnum
import com.yandex.pay.base.mappers.toLanguageCode
import com.yandex.pay.core.strings.Language
import java.util.Locale

internal abstract class LocalizedActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localizeWithSettings(newBase))
    }

    private fun localizeWithSettings(context: Context): Context {
        return with(DisplaySettings) {
            createLocalizedContext(
                context,
                locale.toLanguageCode(),
                theme.toAppCompatDelegateEnum()
            )
        }
    }

    private fun createLocalizedContext(
        context: Context,
        language: Language?,
        nightMode: Int
    ): Context {
        val configuration = context.resources.configuration
        // A null language keeps the context's existing locale, and only the night mode is applied.
        if (language != null) {
            val locale = Locale(language.code)
            // Changing the process default as well makes Locale-dependent formatting outside this
            // context follow the chosen language.
            Locale.setDefault(locale)
            configuration.setLocale(locale)
        }
        delegate.localNightMode = nightMode
        return context.createConfigurationContext(configuration)
    }
}
