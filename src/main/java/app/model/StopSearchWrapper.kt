package app.model

/** A stop found by a search, on one route in one direction, with that direction's head sign. */
data class StopSearchWrapper(
    val stop: ParsedResponse,
    val route: RouteWrapper,
    val direction: Long,
    val headsign: String,
)
