package ru.talnozo.tracker.kraken.di

import android.app.Application
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/*
 * Модуль для хранения общих парамеров синглтонов, требуемых для инициализации библиотеки, например
 * application и gson
 */
object LibraryModule {

    @Volatile
    lateinit var application: Application
        private set

    @Volatile
    internal var libraryIsActivated = false

    /*
    * Функция активации SDK из методы Kraken.activate
    * Повторный вызов этого метода не перезаписывает application, а только снова помечает библиотеку активированной
    * */
    internal fun activate(application: Application): Boolean {
        // Always returns true. An Application passed on a repeat call is ignored.
        if (!this::application.isInitialized) {
            synchronized(this) {
                this.application = application
                libraryIsActivated = true
            }
        } else {
            libraryIsActivated = true
        }
        return true
    }

    internal val gson by lazy {
        provideGson()
    }

    /**
     * Kotlin field names map to snake_case JSON, for example projectId becomes "project_id".
     * Lenient mode also accepts malformed JSON.
     */
    private fun provideGson(): Gson {
        return GsonBuilder()
                .setLenient()
                .setPrettyPrinting()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
    }

    /**
     * Only prints the stack trace, so failures in launched SDK coroutines do not crash the host
     * app.
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its other coroutines.
     */
    internal var sdkCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
