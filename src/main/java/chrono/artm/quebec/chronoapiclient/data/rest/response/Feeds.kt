package chrono.artm.quebec.chronoapiclient.data.rest.response

import chrono.artm.quebec.chronoapiclient.data.domain.Feed
import config.annotations.b_2

/**
 * feeds may be null even while numberUnseenFeed holds a count.
 */
data class Feeds(
    @b_2("actualites")
    val feeds: List<Feed>?,
    @b_2("nbNouveauxItems")
    val numberUnseenFeed: Long
)
