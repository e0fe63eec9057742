package app.feed

import chrono.artm.quebec.chronoapiclient.data.domain.Feed

/** Orders the news feed newest first. */
class CreationTimeComparator : Comparator<Feed> {
    override fun compare(a: Feed, b: Feed): Int = b.creationTimestamps.compareTo(a.creationTimestamps)
}
