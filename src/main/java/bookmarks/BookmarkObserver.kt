/*
 * Keeps the bookmark markers on the map in step with navigation and bookmark data. When the
 * navigator reports the main screen or the bookmark list, both kinds cancel any running load and
 * start a new one. That load asks the map to remove the markers added last time, reloads the
 * bookmarks, sends the new markers, and asks the map to fit the markers if the bookmark list is
 * showing. On other screens, only navigation changes act, and they clear the markers. Every map
 * request goes out through the view model's events flow.
 */
package bookmarks

import androidx.lifecycle.Observer

import app.map.element.AddMapElementsRequest
import app.map.element.BoundOnElementOnMapRequest
import app.map.element.toRemovalEntries
import app.map.element.RemoveMapElementsRequest


import app.navigation5.NavigationInfo

import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.map.MapElementType
import kotlinx.coroutines.launch

// kind 0 reacts to navigation changes, any other kind to bookmark changes
class BookmarkObserver(val viewModel: BookmarkViewModel, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val navigation = value as NavigationInfo
                val navHolder = viewModel.mapNavigator
                if (navHolder.isMainOrBookmarkList()) {
                    // Cancelling first means a superseded load isn't left running alongside the
                    // new one.
                    viewModel.loadJob?.cancel(null)
                    // Order matters here: pendingBookmarks is cleared before loading, so if the
                    // load fails and leaves it empty, the old markers are removed and none are
                    // added.
                    viewModel.loadJob = viewModel.launch(block = {
                        val existingAdds = viewModel.pendingBookmarks
                        val removals = existingAdds.toRemovalEntries()
                        viewModel.pendingBookmarks = emptyList()
                        if (removals.isNotEmpty()) {
                            // With the flow's DROP_OLDEST overflow, tryEmit never suspends; when
                            // the buffer is full, the oldest event is dropped instead.
                            viewModel.events.tryEmit(RemoveMapElementsRequest(removals))
                        }
                        viewModel.loadBookmarks()
                        val newAdds = viewModel.pendingBookmarks
                        if (newAdds.isNotEmpty()) {
                            viewModel.events.tryEmit(AddMapElementsRequest(newAdds))
                        }
                        val currentNavigationInfo = viewModel.mapNavigator.navigator.navigationEvents.value
                        if (currentNavigationInfo?.navigationId == NavigationId.BOOKMARK_LIST) {
                            // The map is fitted only when the navigation current at the end of the
                            // load is the bookmark list, not the main screen. maxBookmarks is
                            // passed as the padding.
                            viewModel.events.tryEmit(
                                BoundOnElementOnMapRequest(
                                    mapElementType = MapElementType.MARKER,
                                    padding = viewModel.maxBookmarks
                                )
                            )
                        }
                    })
                } else {
                    // Leaving the main screen and the bookmark list takes the markers off the map
                    // and forgets them, so a later load won't ask to remove them again.
                    val pending = viewModel.pendingBookmarks
                    if (pending.isNotEmpty() && !navHolder.isMainOrBookmarkList()) {
                        val pendingRemovals = pending.toRemovalEntries()
                        viewModel.pendingBookmarks = emptyList()
                        if (pendingRemovals.isNotEmpty()) {
                            viewModel.events.tryEmit(RemoveMapElementsRequest(pendingRemovals))
                        }
                    }
                }
            }
            else -> {
                val refreshCount = value as Boolean
                val navHolder = viewModel.mapNavigator
                // Unlike a navigation change, a bookmark change on any other screen does nothing
                // here. The markers are rebuilt on the next navigation back to those screens.
                if (navHolder.isMainOrBookmarkList()) {
                    viewModel.loadJob?.cancel(null)
                    viewModel.loadJob = viewModel.launch(block = {
                        val existingAdds = viewModel.pendingBookmarks
                        val removals = existingAdds.toRemovalEntries()
                        viewModel.pendingBookmarks = emptyList()
                        if (removals.isNotEmpty()) {
                            viewModel.events.tryEmit(RemoveMapElementsRequest(removals))
                        }
                        viewModel.loadBookmarks()
                        val newAdds = viewModel.pendingBookmarks
                        if (newAdds.isNotEmpty()) {
                            viewModel.events.tryEmit(AddMapElementsRequest(newAdds))
                        }
                        val currentNavigationInfo = viewModel.mapNavigator.navigator.navigationEvents.value
                        if (currentNavigationInfo?.navigationId == NavigationId.BOOKMARK_LIST) {
                            viewModel.events.tryEmit(
                                BoundOnElementOnMapRequest(
                                    mapElementType = MapElementType.MARKER,
                                    padding = viewModel.maxBookmarks
                                )
                            )
                        }
                    })
                }
            }
        }
    }
}
