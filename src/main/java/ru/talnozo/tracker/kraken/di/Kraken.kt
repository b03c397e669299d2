package ru.talnozo.tracker.kraken.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.talnozo.tracker.kraken.data.model.KrakenSettings

object Kraken {

    var application: Application? = null

    /**
     * Инициализируем SharedPreferences
     */
    private val prefs = application?.getSharedPreferences(
        "com.mycompany.myAppName",
        Context.MODE_PRIVATE
    )
    private var editor: SharedPreferences.Editor? = null

    /**
     * Метод активации sdk
     *
     * @param application
     * @param listKrakenSettings - список настроек проектов, для каждого из которых запускается сессия
     * @return объект Kraken
     */
    @JvmStatic
    fun activate(
        application: Application,
        listKrakenSettings: List<KrakenSettings>
    ): Kraken {
        // Stored here only; LibraryModule.activate below keeps just the first Application it is
        // given.
        Kraken.application = application
        initYandexMetrica(application)
        // Must run before any track call, since it sets libraryIsActivated, which every guard in
        // this object checks.
        LibraryModule.activate(application)
        // Runs on Dispatchers.IO, so activate returns before settings are saved or sessions
        // started. Settings are saved first so each startSession can read them. Exceptions from
        // this block are swallowed by the catch.
        LibraryModule.sdkCoroutineScope.launch(LibraryModule.coroutineExceptionHandler) {
            try {
                val settingsInteractor = SettingsModule.settingsInteractor
                settingsInteractor.saveSettings(listKrakenSettings = listKrakenSettings)
                // Starts one session per settings entry, in list order. An empty list saves
                // settings and starts no session.
                listKrakenSettings.forEach {
                    val sessionInteractor = SessionModule.sessionInteractor
                    sessionInteractor.startSession(projectId = it.projectId)
                }
            } catch (e: java.lang.Exception) {
            }
        }
        // Registered on the calling thread without waiting for the coroutine above.
        val activityInteractor = ActivityModule.activityInteractor
        activityInteractor.registerActivityLifecycleCallbacks()
        return Kraken
    }


    @JvmStatic
    fun deactivate() {
        // Clears Kraken.application and the LibraryModule flag that every track guard checks, so
        // they fail after this call until activate runs again. The activity callbacks (first
        // launch, auto-tracking) are unregistered too; activate registers them again.
        application = null
        if (LibraryModule.libraryIsActivated) ActivityModule.activityInteractor.unregisterActivityLifecycleCallbacks()
        LibraryModule.libraryIsActivated = false
    }


    /**
     * Метод для отправки кастомных событий
     *
     * @param eventName - наименование события;
     * @param params - дополнительные параметры события;
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, params: Map<String, String>? = emptyMap()) {
        // Calls made before activate throw IllegalStateException instead of queuing the event.
        if (!LibraryModule.libraryIsActivated) throw IllegalStateException("Library should be activated prior to trackEvent call")
        val eventInteractor = EventModule.eventInteractor
        eventInteractor.trackEvent(eventName, params)
    }


    /**
     * Метод для отправки пользовательских событий с указанием прочитанных страниц
     *
     * @param activityName - наименование активити страницы (Activity class name);
     * @param url - адрес страницы (не обязательно);
     * @param title - заголовок страницы (не обязательно);
     */
    @JvmStatic
    @JvmOverloads
    fun trackPageView(activityName: String, url: String? = null, title: String? = null) {
        if (!LibraryModule.libraryIsActivated) throw IllegalStateException("Library should be activated prior to trackPageView call")
        val eventInteractor = EventModule.eventInteractor
        eventInteractor.trackPageView(activityName, url, title)
    }


    /**
     * Метод для отправки первого запуска
     */
    @JvmStatic
    fun firstLaunch() {
        if (!LibraryModule.libraryIsActivated) throw IllegalStateException("Error first launch")
        val eventInteractor = EventModule.eventInteractor
        eventInteractor.trackFirstLaunch()

    }


    /**
     * Автоматический трекинг всех активити
     *
     * @return объект Kraken
     */
    @JvmStatic
    fun enableActivityAutoTracking(): Kraken {
        if (!LibraryModule.libraryIsActivated) throw IllegalStateException("Library should be activated prior to enableActivityAutoTracking call")
        val activityInteractor = ActivityModule.activityInteractor
        activityInteractor.enableActivityAutoTracking()
        return Kraken
    }


    /**
     * Отключение автоматического трекинга активити
     *
     * @return объект Kraken
     */
    @JvmStatic
    fun disableActivityAutoTracking(): Kraken {
        if (!LibraryModule.libraryIsActivated) throw IllegalStateException("Library should be activated prior to disableActivityAutoTracking call")
        val activityInteractor = ActivityModule.activityInteractor
        activityInteractor.disableActivityAutoTracking()
        return Kraken
    }


    /**
     * Отвязываем слушатель ActivityLifecycleCallbacks
     */
    @JvmStatic
    fun unregisterActivityLifecycleCallbacks() {
        // Has no activation check, unlike the track methods.
        val activityInteractor = ActivityModule.activityInteractor
        activityInteractor.unregisterActivityLifecycleCallbacks()
    }


    /**
     * Метод для отправки ecommerce-событий
     *
     * @param eventName
     * @param params
     */
    @JvmStatic
    fun trackEcom(eventName: String, params: String) {
        if (!LibraryModule.libraryIsActivated) throw IllegalStateException("Library should be activated prior to trackEcom call")
        val eventInteractor = EventModule.eventInteractor
        eventInteractor.trackEcom(eventName, params)
    }


    /**
     * Данные для KrakenWebView
     *
     * @return строка с данными или пустая строка при ошибке
     */
    @JvmStatic
    fun getData(): String {
        // Stays empty if getDataForWebView throws, matching the documented empty-string result.
        var result = ""
        try {
            // Blocks the calling thread until getDataForWebView returns.
            runBlocking {
                val eventInteractor = EventModule.eventInteractor
                result = eventInteractor.getDataForWebView()
            }
        } catch (e: java.lang.Exception) {
        }
        return result
    }


    /**
     * Метод для отправки диплинка
     */
    @JvmStatic
    fun trackDeepLink(link: String) {
        if (!LibraryModule.libraryIsActivated) throw IllegalStateException("Library should be activated prior to trackEvent call")
        val eventInteractor = EventModule.eventInteractor
        eventInteractor.trackDeepLink(link)
    }

    /**
     * Инициализация Yandex Metrica
     */
    private fun initYandexMetrica(application: Application) {
        // Metrica is activated and its own activity auto-tracking enabled on every activate call,
        // separate from Kraken's enableActivityAutoTracking. AppMetrica rejects a key that is not a
        // real one (the placeholder below) by throwing; the tracker then goes on without Metrica.
        try {
            val configBuilder = YandexMetricaConfig.newConfigBuilder("YANDEX_METRICA_API_KEY").build()
            YandexMetrica.activate(application, configBuilder)
            YandexMetrica.enableActivityAutoTracking(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
