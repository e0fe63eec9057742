/*
 * Looks up one bookmark by id. If it is found, posts it to homeAddress wrapped in GoToPlanner.
 */
package app.bookmark

import app.planning.toPlanning

suspend fun FavoriteAddressViewModel.loadBookmark(identifier: Long) {
    bookmarkDataProvider.getBookmarkById(identifier)?.let {
        homeAddress.setValue(GoToPlanner(it.toPlanning()))
    }
}
