package app.schedule2

/**
 * One row of the favourites list (home tab and widget): a favourite stop or a favourite bike
 * station. Its id is the favourite's id.
 */
sealed class Lineup {
    abstract val id: Long
}
