package app.booking

/**
 * What the favourites tab's rows ask of the tab (adapter/LineUpClickListener.kt): the departure
 * alert of the stop at a position, the unlock of a bike at the station at a position.
 */
interface LineupClickHandler {
    fun showCreateAlert(position: Int)

    fun onFavoriteClick(position: Int)
}
