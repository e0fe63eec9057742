/*
 * Turns loaded bookmarks into map markers and holds the flow that map requests go out on. Two
 * BookmarkObserver instances, registered in init on navigation events and on bookmark data, drive
 * the work. They call loadBookmarks, which only stores the markers in pendingBookmarks, and they
 * emit the remove, add and fit requests themselves. onCleared unregisters both observers.
 */
package bookmarks

import android.app.Application

import app.meltario.PlanningAddress

import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import chrono.artm.quebec.chronoutils.common.location.Location

import mapper.toBookmarkItem

import app.map.element.GoToCommand
import app.map.element.GoToPlannerCommand
import app.map.element.MapElements
import app.map.element.MarkerElement
import app.map.element.NavigationStateHolder

import kotlinx.coroutines.Job

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow

import quebec.artm.chrono.ui.map.MapElementCategory

import app.result.Success

import app.dashboard.BookmarksViewModel

import base.BaseViewModel

class BookmarkViewModel @Inject constructor(
    application: Application,
    val bookmarkDataProvider: BookmarksViewModel,
    val mapNavigator: NavigationStateHolder,
) : BaseViewModel(application) {
    /**
     * Passed as the padding in the request that fits the map to the markers.
     */
    val maxBookmarks = 150
    /**
     * The load in progress, which the observers cancel before starting another.
     */
    var loadJob: Job? = null

    /**
     * Replays the last 20 events to new collectors and buffers 20 more. When the buffer is full
     * the oldest event is dropped, so tryEmit never waits.
     */
    val events = MutableSharedFlow<Any>(
        20,
        20,
        BufferOverflow.DROP_OLDEST,
    )
    /**
     * Markers from the last successful load. The observers read this list to know what to remove
     * from the map, and clear it before reloading.
     */
    var pendingBookmarks: List<MarkerElement> = emptyList()

    val bookmarkObserver = BookmarkObserver(this, 1)
    val navigationObserver = BookmarkObserver(this, 0)

    /**
     * If either LiveData already holds a value, observeForever delivers it at once, so a load can
     * start during construction.
     */
    init {
        mapNavigator.navigator.navigationEvents.observeForever(navigationObserver)
        bookmarkDataProvider.bookmarksLiveData.observeForever(bookmarkObserver)
    }

    /**
     * On a result other than Success nothing is assigned, so pendingBookmarks keeps its current
     * value, which is empty when the observers call this.
     */
    suspend fun loadBookmarks() {
        val result = bookmarkDataProvider.ensureLoaded()
        if (result is Success) {
            val bookmarks = result.data
            val bookmarkElements = bookmarks.map { bookmark ->
                val icon = bookmark.toBookmarkItem(getApplication(), false).icon
                // Each marker id joins the bookmark id with a fixed tag, and the same icon serves
                // as both default and selected. A click issues a planner command whose destination
                // is the bookmark's address, coordinates and name.
                MarkerElement(
                    uniqueId = MapElements.buildElementId(
                        bookmark.id.toString(),
                        "R83KK02E"
                    ),
                    mapElementCategory = MapElementCategory.BOOKMARK,
                    location = Location(bookmark.latitude.toDouble(), bookmark.longitude.toDouble()),
                    defaultIcon = icon,
                    selectedIcon = icon,
                    isAlwaysVisible = true,
                    isVisible = true,
                    zIndex = 7f,
                    clickActions = listOf(
                        GoToCommand(
                            GoToPlannerCommand(
                                Planning(
                                    null,
                                    destination = PlanningAddress(
                                        address = bookmark.fullAddress,
                                        latitude = bookmark.latitude.toDouble(),
                                        longitude = bookmark.longitude.toDouble(),
                                        name = bookmark.name,
                                    )
                                )
                            )
                        )
                    ),
                )

            }

            pendingBookmarks = bookmarkElements
        }
    }

    override fun onCleared() {
        super.onCleared()

        // observeForever holds its observers with no lifecycle, so without these removals the
        // LiveData would keep both observers, and through them this view model, referenced.
        mapNavigator.navigator.navigationEvents.removeObserver(navigationObserver)
        bookmarkDataProvider.bookmarksLiveData.removeObserver(bookmarkObserver)
    }
}
