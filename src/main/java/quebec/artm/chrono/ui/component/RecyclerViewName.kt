/*
 * Four list kinds, each carrying a fixed lowercase string value.
 */
package quebec.artm.chrono.ui.component

enum class RecyclerViewName(val value: String) {
    FAVORITE("favorite"),
    ROUTE("route"),
    STOP("stop"),
    BOOKMARK("bookmark")
}
