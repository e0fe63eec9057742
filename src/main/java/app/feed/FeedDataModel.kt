/*
 * Data for one feed card, set as feedItem on each card binding. url, mainIcon and uriIcon may be
 * null.
 */
package app.feed

data class FeedDataModel (
    val title: String,
    val message: String,
    val targetColor: String,
    val target: String,
    val url: String?,
    val hasLink: Boolean,
    val mainIcon: Int?,
    val uriIcon: String?,
    val agencyIcon: Int,
    val creationTime: String,
    val hasTarget: Boolean,
    val type: String,
    val creationTimeStamp: Long
)
