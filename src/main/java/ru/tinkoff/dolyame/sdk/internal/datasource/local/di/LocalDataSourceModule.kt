/*
 * Builds the local data sources lazily from the context dependencies. The credentials source and
 * the encrypted preferences it wraps are each created once, on first use.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.local.di

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import ru.tinkoff.dolyame.sdk.internal.datasource.local.datasource.EncryptedCredentialsDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.local.datasource.LocalConfigDataSource
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.ContextDependencies

internal class LocalDataSourceModule(val dependencies: ContextDependencies) {
    val encryptedPreferences = lazy {
        // Opens the encrypted preferences file tokens_repository under an AES256-GCM master key.
        // Key names use deterministic AES256-SIV, so the same name maps to the same stored entry,
        // and values use AES256-GCM. The cast gives the concrete type that
        // EncryptedCredentialsDataSource requires.
        EncryptedSharedPreferences.create(
            dependencies.context,
            "tokens_repository",
            MasterKey.Builder(dependencies.context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }

    val configDataSource = lazy {
        LocalConfigDataSource(dependencies.context.resources, dependencies.json)
    }

    val credentialsDataSource = lazy {
        // Reading value here forces the preferences to be created the first time credentials are
        // needed.
        EncryptedCredentialsDataSource(encryptedPreferences.value)
    }
}
