package quebec.artm.chrono.favorites

import android.app.Application
import androidx.room.Room
import app.api.ChronoApi
import app.booking4.ChronoClientConfig
import app.booking4.HistoryRepository as LocalHistorySource
import app.dashboard.GetHistoryUseCase
import app.dashboard.SearchViewModel as SuggestionsProvider
import app.data2.TransitRepository
import app.repository.HistoryRepository2
import app.repository.SuggestionApi
import app.search.suggestions.SearchViewModel2
import app.booking3.BookingRequest
import app.booking4.ChronoApiHolder2
import app.booking4.ChronoApiHolder3
import app.config.PreferenceRepository
import app.repository.FavoriteRepositoryImpl
import app.review.prompt.ReviewPromptManager
import app.settings.AppPreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import favorites.FavoritesManager
import java.io.File
import app.dashboard.BookmarksViewModel
import app.datasource.LocalBookmarkDataSource
import app.datasource.NetworkBookmarkDataSource
import app.repository.BookmarkRepositoryImpl
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import chrono.artm.quebec.chronoapiclient.data.rest.response.AddedFavoriteResponseDeserializer
import chrono.artm.quebec.chronoapiclient.data.rest.response.CreateFavoriteRequestSerializer
import chrono.artm.quebec.chronoapiclient.data.rest.response.FavoriteDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.server.Call
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import favorite.FavoriteItem
import quebec.artm.chrono.account.AccountTestGraph
import remote.FavoriteResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import app.booking4.BookmarkRepository as LocalBookmarks
import app.booking4.FavoriteRepository as LocalFavorites

/** A backend address where nothing answers: the device is offline. */
const val OFFLINE = "http://localhost:9/"

/**
 * The favourites and saved addresses part wired as the app's modules wire it: the account's session
 * (AccountTestGraph), the ChronoApi client with NetworkModule's custom Gson, the app's Room
 * database, and the repositories over them, against the stand-in server.
 */
class FavoritesTestGraph(val app: Application) {
    val account = AccountTestGraph(app)

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(FavoriteItem::class.java, FavoriteDeserializer(Gson()))
        .registerTypeAdapter(FavoriteResponse::class.java, AddedFavoriteResponseDeserializer(Gson()))
        .registerTypeAdapter(BookingRequest::class.java, CreateFavoriteRequestSerializer(Gson()))
        .create()

    val chronoApi: ChronoApi = api(account.config.baseAddress)

    /** The app's ChronoApi client (NetworkModule's) for the backend at [baseUrl]. */
    fun api(baseUrl: String): ChronoApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .callFactory(account.sessionClient().build())
        .build()
        .create(ChronoApi::class.java)

    val database: ChronoDatabase = Room.inMemoryDatabaseBuilder(app, ChronoDatabase::class.java).allowMainThreadQueries().build()

    val bookmarkRepository = bookmarkRepository(chronoApi)

    fun bookmarkRepository(api: ChronoApi) = BookmarkRepositoryImpl(
        NetworkBookmarkDataSource(ChronoApiHolder3(api)),
        LocalBookmarkDataSource(LocalBookmarks(database.getBookmarkDao())),
    )
    val bookmarks = BookmarksViewModel(bookmarkRepository, account.sessionManager, account.analytics)

    /** The app's backend configuration, kept on the device (ConfigRepositoryImpl over the preferences). */
    val config = AppPreferences(app).let { preferences ->
        ConfigRepositoryImpl(SharedPrefsConfigRepository(preferences,
            PreferenceRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "fav${System.nanoTime()}.preferences_pb") })))
    }

    /** The favourites manager over the account's favourites and this device's copy. */
    val favorites = FavoritesManager(
        FavoriteRepositoryImpl(ChronoApiHolder2(chronoApi), LocalFavorites(database.getFavoriteDao())),
        account.sessionManager,
        account.analytics,
        ReviewPromptManager(AppPreferences(app), config),
    )

    /** This device's search history. */
    val history = GetHistoryUseCase(HistoryRepository2(LocalHistorySource(database.getHistoryDao())))

    /** The search's suggestions as the app builds them: [transit]'s lines and stops, the saved addresses, the backend's places, the history. */
    fun suggestions(transit: TransitRepository) =
        SuggestionsProvider(app, transit, bookmarks, SuggestionApi(ChronoClientConfig(app, chronoApi)), history)

    /** The search bars' view model over [suggestions]. */
    fun searchViewModel(transit: TransitRepository) = SearchViewModel2(app, suggestions(transit))

    /** The session account's favourites as the stand-in server lists them, in order. */
    fun serverFavorites(): List<JsonObject> =
        standInAnswer("/ws/favoris/itemsAvecTempsReel", account.authStore.getAccessToken())!!.asJsonArray.map { it.asJsonObject }

    /** The session account's saved addresses as the stand-in server lists them: name to address, in order. */
    fun serverAddresses(): List<Pair<String, String>> = standInAnswer("/ws/adresses", account.authStore.getAccessToken())!!.asJsonArray
        .map { it.asJsonObject.get("nom").asString to it.asJsonObject.get("adresseComplete").asString }
}

/** The stand-in server's answer ("reponse") to a GET of [path] by the holder of the access [token]. */
fun standInAnswer(path: String, token: String?, query: Map<String, List<String>> = emptyMap()): JsonElement? {
    val headers = token?.let { mapOf("Authorization" to "Bearer $it") }.orEmpty()
    val reply = StandInServer.routes.dispatch(Call("GET", path, query, headers, ""), StandInServer.state)
    return JsonParser.parseString(reply.body).asJsonObject.get("reponse")
}
