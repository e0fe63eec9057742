/*
 * Keeps an in-memory favorites list in step with FavoriteRepository and publishes it through two
 * LiveData fields. Each add, move or remove goes to the repository first and changes the local
 * list only on Success. The changed list then passes through updateFavorites, which re-sorts it
 * and posts it to favoritesLiveData. Loading runs when the session's account flow emits a
 * successful non-null account, or on demand through getFavorites; it sets the loaded flag and
 * loadedLiveData but does not post favoritesLiveData. Positions live in each favorite's index
 * field, which is renumbered 0..n-1 after moves and removals.
 */
package favorites

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.dashboard.SessionManager
import app.dashboard.accountFlow
import app.repository.FavoriteRepository
import app.result.Result2 as Result
import app.review.prompt.ReviewPromptManager
import analytics2.AnalyticsTracker
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success

/**
 * Manager for the favorites list
 */
class FavoritesManager @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    private val profileDataProvider: SessionManager,
    private val analytics: AnalyticsTracker,
    private val reviewManager: ReviewPromptManager
) : CoroutineScope {
    /**
     * Set only by a successful loadFavorites; once true, getFavorites returns the cached list
     * without syncing again.
     */
    private var loaded = false
    var favorites: List<Favorite> = emptyList()
        private set
    val favoritesLiveData = MutableLiveData<Result<List<Favorite>>>()
    val loadedLiveData = MutableLiveData<Boolean>()

    /**
     * Re-syncs on every account emission that is a Success with non-null data, so a later account
     * emission reloads the list too; the withIndex position is ignored.
     */
    init {
        // Loads the favorites once an account is available
        launch {
            profileDataProvider.accountFlow.withIndex().collect { (_, account) ->
                if (account is Success && account.data != null) {
                    loadFavorites()
                }
            }
        }
    }

    /**
     * Launched work runs on the main dispatcher, where the LiveData value assignments reached from
     * the init collector must run.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    suspend fun addFavorite(
        contentId: String
    ): Result<Any> {
        // The new favorite's index equals the current count, which places it after the existing
        // ones: with three favorites it gets index 3.
        val bixiFavorite = BixiFavorite(
            index = favorites.size.toLong(),
            agency = "BIXI",
            stationId = contentId
        )

        val result = favoriteRepository.addFavorite(bixiFavorite)
        if (result is Success) {
            analytics.logEvent(
                AnalyticsEvent.ADD_TO_FAVORITE,
                AnalyticParameter(AnalyticParameterKey.DETAILS, contentId)
            )
            // Appends the favorite returned by the repository, not the locally built one.
            updateFavorites(favorites.plus(result.data))
            reviewManager.onFavoriteAdded()
        }

        return result
    }

    suspend fun addFavoriteByRoute(
        gtfsAgencyId: String,
        gtfsRouteId: String,
        routeShortName: String,
        gtfsStopId: String,
        stopCode: String,
        headSign: String
    ): Result<Any> {
        val stopFavorite = StopFavorite(
            index = favorites.size.toLong(),
            agencyId = gtfsAgencyId,
            routeId = gtfsRouteId,
            routeShortName = routeShortName,
            stopId = gtfsStopId,
            stopCode = stopCode,
            direction = headSign
        )

        val result = favoriteRepository.addFavorite(stopFavorite)
        if (result is Success) {
            // The analytics detail joins the four route fields with hyphens: agency "A", route
            // "12", stop "345" and head sign "North" give "A-12-345-North".
            val contentId = "$gtfsAgencyId-$gtfsRouteId-$gtfsStopId-$headSign"
            analytics.logEvent(
                AnalyticsEvent.ADD_TO_FAVORITE,
                AnalyticParameter(AnalyticParameterKey.DETAILS, contentId)
            )
            updateFavorites(favorites.plus(result.data))
            reviewManager.onFavoriteAdded()
        }

        return result
    }

    suspend fun moveFavorite(favoriteId: Long, newIndex: Int): Result<Any> {
        val favoriteToMove = favorites.firstOrNull { it.id == favoriteId }
        // newIndex must lie in 0 until the list size; an unknown id or an out-of-range index
        // yields a Failure without calling the repository.
        val result = if (favoriteToMove != null && newIndex >= 0 && newIndex < favorites.size) {
            val result = favoriteRepository.updateFavorite(favoriteToMove, newIndex)
            if (result is Success) {
                analytics.logEvent(
                    AnalyticsEvent.FAVORITE_MOVED,
                )
                // Reorders locally only after the repository accepts the move: remove, then insert
                // at newIndex, so moving c to 0 in [a, b, c] gives [c, a, b].
                val newFavorites = favorites.toMutableList()
                newFavorites.remove(favoriteToMove)
                newFavorites.add(newIndex, favoriteToMove)
                // Rewrites index on the existing Favorite objects in place, giving 0, 1, 2 for [c,
                // a, b].
                favorites = newFavorites.mapIndexed { index, favorite ->
                    favorite.index = index.toLong()
                    favorite
                }
                updateFavorites(favorites)
            }
            result
        } else {
            Failure(IllegalArgumentException("Could not move favorites $favoriteToMove to index: $newIndex"))
        }
        return result
    }

    suspend fun removeFavoriteById(favoriteId: Long): Result<Any> {
        val favoriteToRemove = favorites.firstOrNull { it.id == favoriteId }
        return removeFavorite(favoriteToRemove)
    }

    /**
     * A null argument, which removeFavoriteById passes for an unknown id, returns a Failure
     * without touching the repository.
     */
    suspend fun removeFavorite(favoriteToRemove: Favorite?): Result<Any> {
        val result = if (favoriteToRemove == null) {
            Failure(IllegalArgumentException("Favorite doesn't exist and could not be deleted"))
        } else {
            val result = favoriteRepository.removeFavorite(favoriteToRemove)
            if (result is Success) {
                favorites = favorites.minus(favoriteToRemove)
                // Closes the gap left by the removal: removing b from [a, b, c] renumbers a to 0
                // and c to 1.
                favorites = favorites.mapIndexed { index, favorite ->
                    favorite.index = index.toLong()
                    favorite
                }

                updateFavorites(favorites)
            }

            result
        }

        return result
    }

    suspend fun loadFavorites(): Result<Any> {
        val result = favoriteRepository.syncFavorites()
        return when (result) {
            is Failure -> Failure(result.throwable)
            is Success -> {
                loaded = true
                // Sorts with ItemSortOrderComparator, while updateFavorites sorts with
                // ItemSortKeyComparator.
                favorites = result.data.sortedWith(ItemSortOrderComparator())
                // Signals that loading is complete; favoritesLiveData is not posted here.
                loadedLiveData.value = true
                Success(favorites)
            }
        }
    }

    /**
     * Returns the favorites already loaded, or loads them first
     */
    suspend fun getFavorites(): Result<Any> = if (loaded) Success(favorites) else loadFavorites()

    fun findFavoriteByContentId(contentId: String): BixiFavorite? {
        // Matches only BixiFavorite entries, by station id; the first match wins and null means
        // none.
        return favorites.firstOrNull { it is BixiFavorite && it.stationId == contentId } as BixiFavorite?
    }

    fun findFavoriteById(id: Long): StopFavorite? {
        return favorites.firstOrNull { it is StopFavorite && it.id == id } as StopFavorite?
    }

    fun findFavoriteByRoute(
        gtfsAgencyId: String,
        gtfsRouteId: String,
        gtfsStopId: String,
        headSign: String
    ): StopFavorite? {
        return favorites.firstOrNull {
            // All four route fields must match, and the first such StopFavorite is returned.
            it is StopFavorite && it.agencyId == gtfsAgencyId && it.routeId == gtfsRouteId && it.stopId == gtfsStopId && it.direction == headSign
        } as StopFavorite?
    }

    /**
     * Add, move and remove funnel through here, so the posted Success wraps the same sorted list
     * stored in favorites.
     */
    fun updateFavorites(favorites: List<Favorite>) {
        this.favorites = favorites.sortedWith(ItemSortKeyComparator())
        favoritesLiveData.value = Success(this.favorites)
    }
}
