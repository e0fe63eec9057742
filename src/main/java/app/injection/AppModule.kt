/*
 * Builds the application-wide Dagger graph from the one application instance passed to the
 * constructor. File paths flow through named String bindings: the internal files directory feeds
 * the database destination and realm paths, and a separate binding exposes the external files
 * directory. Methods marked Singleton yield one shared instance per component, while unmarked ones
 * run again on every injection. Many methods bind a concrete class to an interface, and one wraps
 * a provided analytics service in a second tracker type.
 */
package app.injection

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.view.accessibility.AccessibilityManager
import app.analytics.AnalyticsTracker
import app.booking2.BookingUseCase2
import app.booking2.BookingUseCase as BookingUseCaseImpl
import app.cache.DataCache
import app.cache.DataCacheImpl
import app.chrono.support.FormValidator
import app.dashboard.GetHistoryUseCase
import app.datastore2.ConfigProvider
import app.data2.TransitRepository
import app.dbsync.BookingRepository
import app.dbsync.GtfsDbLoaderImpl
import logging.AppLogger
import app.flags.LocationDefaults
import app.flags.SettingsStore
import app.glide.ViewModelHolder
import app.result.GsonConverter
import app.navigation5.MainNavigator
import okhttp3.Interceptor
import app.repository.ConfigRepository
import app.settings.AppPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.tutorial2.TutorialManager
import dagger.Module
import dagger.Provides
import net.brimeza.ApiErrorInterceptor
import quebec.artm.chrono.CustomApplication
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule(val application: CustomApplication) {

    @Provides
    @Named("BaseUrl")
    fun provideBaseUrl(): String = System.getProperty(LocationDefaults.BASE_URL_SETTING, "https://mobile-api.example")


    @Provides
    @Named("AppFileAbsolutePath")
    fun provideAppFilePath(appContext: Context): String =appContext.filesDir.absolutePath

    @Provides
    @Named("ChronoApiExceptionInterceptor")
    @Singleton
    fun provideApiExceptionInterceptor(gsonConverter: GsonConverter): Interceptor = ApiErrorInterceptor(gsonConverter)

    @Provides
    @Named("DBSharedPreferences")
    fun provideDbSharedPreferences(appContext: Context): SharedPreferences =
        appContext.getSharedPreferences("DATA_EXTRACTOR_SERVICE_KEY", Context.MODE_PRIVATE)

    @Provides
    fun provideApplication(): Application = application

    @Provides
    @Named("DBDestinationPath")
    fun provideDbDestinationPath(@Named("AppFileAbsolutePath") appPath: String): String = "%s/%s".format(appPath, "initial_db.zip")

    @Provides
    @Named("DBRealmPathFile")
    fun provideDbRealmPathFile(@Named("AppFileAbsolutePath") appPath: String): String = "%s/%s".format(appPath, "realm")

    @Provides
    @Singleton
    fun provideSharedPreferenceManager(context: Context): AppPreferences = AppPreferences(context)

    @Provides
    @Singleton
    fun provideDataSource(appContext: Context): FormValidator = FormValidator(appContext)

    @Provides
    @Singleton
    fun provideChronoApplication(): CustomApplication = application

    @Provides
    @Singleton
    fun provideAppContext(): Context = application.applicationContext

    @Provides
    fun provideStreamDownloader(streamDownloadManager: GtfsDbLoaderImpl): BookingRepository = streamDownloadManager

    @Provides
    @Singleton
    fun provideLocalStore(application: Application): ConfigProvider = LocationDefaults(application)

    @Provides
    @Singleton
    fun provideDataCache(context: Context): DataCache = DataCacheImpl(context)


    @Provides
    fun provideServiceInstance(): AppLogger = AppLogger.getInstance()

    @Provides
    @Singleton
    fun provideSessionStore(): ViewModelHolder = ViewModelHolder()

    @Provides
    fun provideDownloadManager(context : Context): DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Provides
    fun provideBookingUseCase(bookingUseCaseImpl: BookingUseCaseImpl): BookingUseCase2 = bookingUseCaseImpl


    @Provides
    fun provideLocalBroadcastManager(application: Application): LocalBroadcastManager = LocalBroadcastManager.getInstance(application.applicationContext)

    @Provides
    @Named("AppExternalFilePath")
    fun provideExternalFilePath(appContext: Context): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and in that case
        // this binding yields an empty string instead of a path.
        val externalFilesDir = appContext.getExternalFilesDir(null)
        return externalFilesDir?.path ?: ""
    }


    @Provides
    @Singleton
    fun provideConfigStore(sharedPreferenceManager: AppPreferences, configRepository : ConfigRepository) =
        app.review.prompt.ReviewPromptManager(sharedPreferenceManager, configRepository)

    @Provides
    @Singleton
    fun provideNavigator() = MainNavigator()

    @Provides
    @Singleton
    fun provideAccessibilityManager(appContext: Context): AccessibilityManager {
        return appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    @Provides
    @Singleton
    fun provideStringIntMap(): HashMap<String, Int> {
        // One mutable map is shared by every class that injects HashMap<String, Int>, so a write
        // in one place is visible everywhere.
        return HashMap()
    }

    @Provides
    @Singleton
    fun provideRecordStore(app: Context, sharedPreferenceManager: AppPreferences) = SettingsStore(app, sharedPreferenceManager)

    @Provides
    @Singleton
    fun provideSearchIndex() = app.review.prompt.SupportAgencies()

    /**
     * Binds the app.analytics tracker as AnalyticsService. The provider below wraps that service
     * in the analytics2 tracker of the same simple name.
     */
    @Provides
    @Singleton
    fun provideAnalyticService(analyticServiceImpl : AnalyticsTracker) : app.analytics.AnalyticsService = analyticServiceImpl


    @Provides
    @Singleton
    fun provideAnalytics(analyticService : app.analytics.AnalyticsService) : analytics2.AnalyticsTracker  = analytics2.AnalyticsTracker(analyticService)



    @Provides
    @Singleton
    fun provideSuggestionsProvider(
        context: Context,
        dataService: TransitRepository,
        bookmarkDataProvider: app.dashboard.BookmarksViewModel,
        suggestionRepository: app.repository.SuggestionRepository,
        historyDataProvider: GetHistoryUseCase
    ): app.dashboard.SearchViewModel {
        // Singleton, so every screen that injects this search view model shares one instance along
        // with the five collaborators it was built with.
        return app.dashboard.SearchViewModel(context, dataService, bookmarkDataProvider, suggestionRepository, historyDataProvider)
    }


    @Provides
    @Singleton
    fun provideUserPreferences(sharedPreferenceManager: AppPreferences): TutorialManager {
        // The tutorial manager reads from the same singleton AppPreferences that also backs the
        // settings store and review-prompt bindings.
        return TutorialManager(sharedPreferenceManager)
    }
}
