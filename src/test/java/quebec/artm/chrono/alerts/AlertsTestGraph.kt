package quebec.artm.chrono.alerts

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api.ChronoApi
import app.booking4.BookingDetailRepository
import app.booking4.CardRepository
import app.booking4.ChronoApiHolder2
import app.booking4.ConfigRepository
import app.config.PreferenceRepository
import app.dashboard.CommunicationViewModel
import app.repository.CommunicationRepositoryImpl
import app.repository.FavoriteRepositoryImpl
import app.repository.FeedRepositoryImpl
import app.review.prompt.ReviewPromptManager
import app.settings.AppPreferences
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import favorites.FavoritesManager
import java.io.File
import quebec.artm.chrono.favorites.FavoritesTestGraph
import quebec.artm.chrono.schedules.ScheduleGraph
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.booking4.FeedRepository as LocalFeeds
import app.booking4.FavoriteRepository as LocalFavorites

/**
 * The alerts, messages, cards and news part as the app's graph joins it: the account's session and
 * favourites (FavoritesTestGraph), the schedule database (ScheduleGraph), the app's Room database,
 * and the ChronoApi client against the stand-in server, whose callbacks land on the main thread as
 * Retrofit hands them on a device.
 */
class AlertsTestGraph(val app: Application) {
    val device = FavoritesTestGraph(app)
    val schedule = ScheduleGraph(app)
    val database = device.database

    val chronoApi: ChronoApi = api(device.account.config.baseAddress)

    /** The app's ChronoApi client (NetworkModule's) for the backend at [baseUrl]. */
    fun api(baseUrl: String): ChronoApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .callFactory(device.account.sessionClient().build())
        .build()
        .create(ChronoApi::class.java)

    val favorites: FavoritesManager = run {
        val preferences = AppPreferences(app)
        val review = ReviewPromptManager(preferences, ConfigRepositoryImpl(SharedPrefsConfigRepository(preferences,
            PreferenceRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "alerts${System.nanoTime()}.preferences_pb") }))))
        FavoritesManager(
            FavoriteRepositoryImpl(ChronoApiHolder2(device.chronoApi), LocalFavorites(database.getFavoriteDao())),
            device.account.sessionManager, device.account.analytics, review
        )
    }

    /** The cards and service messages, from the backend at [api] and the device's copy. */
    fun communications(api: ChronoApi = chronoApi) =
        CommunicationViewModel(CommunicationRepositoryImpl(ConfigRepository(api, app), CardRepository(database.getCardDao())))

    fun feeds(api: ChronoApi = chronoApi) = FeedRepositoryImpl(BookingDetailRepository(api), LocalFeeds(database.getFeedDao()))
}
