/*
 * Holds the line-up view-type constants, each with a fixed integer code from 1 to 3.
 */
package quebec.artm.chrono.ui.favorites.lineup

class FavoriteItemAdapter{
    enum class ViewTypeLineUp(val value: Int) {
        STOP_LINEUP(1),
        BIXI_LINEUP(2),
        EMPTY_LINEUP(3)
    }
}
