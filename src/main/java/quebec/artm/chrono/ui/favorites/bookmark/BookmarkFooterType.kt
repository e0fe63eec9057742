/*
 * Two footer kinds, one leading to the list and one to creation.
 */
package quebec.artm.chrono.ui.favorites.bookmark

enum class BookmarkFooterType {
    GO_TO_LIST,
    GO_TO_CREATION
}
