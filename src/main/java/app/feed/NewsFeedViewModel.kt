/*
 * Turns a list of feed entries into display models for a news feed screen and publishes them
 * through LiveData and observable flags. loadFeeds sorts the entries and maps each one through
 * toFeedItems. toFeedItems calls findFeedDetails to look up the agency and resolveLabels to get
 * the color and labels. loadFeeds then sets the empty flag, feedItemsLive and the scroll position,
 * in that order. A failed repository lookup posts DATABASE_CALL_ERROR to messages but does not
 * stop the mapping; that entry keeps its default color and labels.
 */
package app.feed

import android.app.Application
import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import androidx.databinding.ObservableBoolean
import app.chrono.support.IconResolver
import app.chrono.support.TimeFormatter
import app.meltario.FavoriteType
import kotlinx.coroutines.Job
import app.data2.TransitRepository
import app.model.AgencyWrapper
import app.model.RouteWrapper
import app.repository.FeedRepository
import app.repository.FeedRepositoryImpl
import utils.ColorHelper
import app.result.Failure
import app.result.Success
import base.BaseViewModel
import chrono.artm.quebec.chronoapiclient.data.domain.Feed
import chrono.artm.quebec.chronoapiclient.data.domain.FeedType
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.error.ErrorData

class NewsFeedViewModel @Inject constructor(
    application: Application,
    internal val feedRepository: FeedRepository,
    private val dataService: TransitRepository,
    private val analytics: AnalyticsTracker
) : BaseViewModel(application = application) {

    var currentJob: Job? = null
    /**
     * Holds the most recently mapped list, replaced on each loadFeeds call.
     */
    private var feedItems = emptyList<FeedDataModel>()
    val feedItemsLive: MutableLiveData<List<FeedDataModel>> = MutableLiveData()
    val pendingLive: MutableLiveData<Any?> = MutableLiveData()
    val loading: ObservableBoolean = ObservableBoolean(true)
    val empty: ObservableBoolean = ObservableBoolean(false)
    /**
     * Starts at 0 and is recomputed after every load from the last viewed timestamp.
     */
    val scrollPosition: MutableLiveData<Int> = MutableLiveData(0)

    init {
        feedItemsLive.setValue(emptyList())
        // Logged once per view model instance, at construction, before any feeds are loaded.
        analytics.logEvent(AnalyticsEvent.NEWSFEED_CLICK_NOTIFICATION)

    }

    suspend fun loadFeeds(feeds: List<Feed>) {
        // Cleared first so observers see false while the mapping suspends, then set from the
        // actual result.
        empty.set(false)
        // This only sorts; no entries are removed, so the output has one item per input feed.
        val filtered = feeds.sortedWith(CreationTimeComparator())
        feedItems = toFeedItems(filtered)
        empty.set(feedItems.isEmpty())
        feedItemsLive.setValue(feedItems)
        analytics.logEvent(AnalyticsEvent.NEWSFEED_CONSULT)
        // Runs after the list is published, so the computed index refers to the same sorted list
        // the observers received.
        updateScrollPosition(feedItems)
    }

    private suspend fun toFeedItems(feeds: List<Feed>): List<FeedDataModel> {
        return feeds.map { feed ->
            val agencyWrapper = findFeedDetails(feed)
            val labels = resolveLabels(agencyWrapper, feed)

            val lineColorHex = labels.first
            val lineLabel = labels.second
            val dataChoiceLabel = labels.third

            // Joins the line number and label with a space, e.g. line number "51" and label
            // "Centre" give "51 Centre".
            val dataChoice = "$lineLabel $dataChoiceLabel"
            val title = feed.title
            val body = feed.message
            val url = feed.url
            val hasUrl = !url.isNullOrEmpty()

            val ft = feed.type
            // Disruption feeds get an icon chosen from their cause and code, card feeds get none,
            // and any other type gets the default icon.
            val feedTypeIcon: Int? = when (ft) {
                FeedType.PERTURBATION.value -> IconResolver.disruptionIconRes(feed.cause, feed.code)
                FeedType.CARD.value -> null
                else -> R.drawable.ic_feed_default
            }

            val lineLogo = IconResolver.lineIconRes(agencyWrapper?.agencyId)
            val date = TimeFormatter.formatTimeSince(
                getApplication(),
                feed.creationTimestamps
            )
            val creationDate = getStringWithArgs(
                R.string.update_since_label_prefix,
                date
            )

            FeedDataModel(
                title,
                body,
                lineColorHex,
                dataChoice,
                url,
                hasUrl,
                feedTypeIcon,
                feed.urlIcon,
                lineLogo,
                creationDate,
                feed.scope != FavoriteType.NONE,
                feed.type,
                feed.creationTimestamps
            )
        }
    }

    private suspend fun findFeedDetails(feed: Feed): AgencyWrapper? {
        // A feed without an agency id skips the repository call entirely and posts no error.
        val agencyId = feed.agencyId ?: return null
        return when (val result = dataService.getAgencyFromGtfs(agencyId)) {
            is Success -> result.value as AgencyWrapper?
            else -> {
                // On failure the error is posted and null is returned, so resolveLabels falls back
                // to its defaults for this feed.
                messages.setValue(ErrorData.DATABASE_CALL_ERROR)
                null
            }
        }
    }

    private suspend fun resolveLabels(agencyWrapper: AgencyWrapper?, feed: Feed): Triple<String, String, String> {
        val context = getApplication<Application>()

        // defaults
        var lineColor = ColorHelper.getBackgroundColor(context, agencyWrapper?.brandColor ?: "00C4BE")
        var lineNumber: String = ""
        var dataChoiceLabel = agencyWrapper?.agencyId ?: ""

        when (feed.scope) {
            // Route details are fetched only when the agency has a record id; otherwise the brand
            // color and agency id label remain.
            FavoriteType.ROUTE -> if (agencyWrapper?.recordId != null) {
                // LINE-scoped feeds without a resolved agency keep the defaults; a missing
                // routeId throws.
                val routeId = feed.routeId!!
                val agencyId = agencyWrapper?.recordId!!
                when (val result = dataService.getRouteFromGtfs(agencyId, routeId)) {
                    is Success -> {
                        val routeWrapper = result.value as RouteWrapper?
                        val tempColor = routeWrapper?.routeColor ?: "00C4BE"
                        lineColor = ColorHelper.getBackgroundColor(context, tempColor)

                        // The route name replaces the agency id label only when the route has a
                        // name.
                        routeWrapper?.name?.let { dataChoiceLabel = it }

                        val shortName = routeWrapper?.shortName
                        // Train routes never get a line number, so their display string carries
                        // only the label.
                        if (routeWrapper != null && shortName != null && routeWrapper.routeType != TransportType.TRAIN.id) {
                            lineNumber = shortName
                        }
                    }
                    else -> {
                        messages.setValue(ErrorData.DATABASE_CALL_ERROR)
                    }
                }
            }
            // For stop-scoped feeds, the color and short name come from the route, with no train
            // exclusion, and the label comes from the stop lookup.
            FavoriteType.STOP -> if (agencyWrapper?.recordId != null) {
                val routeId = feed.routeId!!
                val agencyId = agencyWrapper?.recordId!!
                when (val result = dataService.getRouteFromGtfs(agencyId, routeId)) {
                    is Success -> {
                        val routeWrapper = result.value as RouteWrapper?
                        val tempColor = routeWrapper?.routeColor ?: "00C4BE"
                        lineColor = ColorHelper.getBackgroundColor(context, tempColor)
                        lineNumber = routeWrapper?.shortName ?: ""

                        // A stop-scoped feed reaching this point must carry a stopId, since the
                        // non-null assertion throws otherwise.
                        val stopId = feed.stopId!!
                        when (val result = dataService.getStopFromGtfs(agencyId, stopId)) {
                            is Success -> {
                                // The stop's name replaces the label only when the stop is found.
                                (result.value as String?)?.let { dataChoiceLabel = it }
                            }
                            else -> messages.setValue(
                                ErrorData.DATABASE_CALL_ERROR)
                        }
                    }
                    else -> {
                        // A failed route lookup also skips the stop lookup, so only one error is
                        // posted.
                        messages.setValue(ErrorData.DATABASE_CALL_ERROR)
                    }
                }
            }
            else -> { /* keep defaults */ }
        }

        // Build hex string like Java's String.format("#%06X", 0xFFFFFF & lineColor)
        val lineColorHex = lineColor.let { color ->
            val rgb = (color.toLong() and 0xFFFFFF)
            "#%06X".format(rgb)
        }

        // The mask drops the alpha byte, so an ARGB int 0xFF336699 becomes "#336699"; the triple
        // holds the hex color, the line number (possibly empty) and the label.
        return Triple(lineColorHex, lineNumber, dataChoiceLabel)
    }

    private suspend fun updateScrollPosition(feeds: List<FeedDataModel>) {
        // Requires feedRepository to be a FeedRepositoryImpl, because the cast throws for any
        // other implementation.
        val latestViewedTimestamp = (feedRepository as FeedRepositoryImpl).getFeedTimestamp()
        // Finds the last entry created after the last viewed time; e.g. creation stamps [300, 200,
        // 100] with last viewed 150 give index 1.
        val index = feeds.indexOfLast { feed ->
            feed.creationTimeStamp > latestViewedTimestamp
        }
        // When no entry is newer, indexOfLast returns -1 and the position falls back to the top of
        // the list.
        scrollPosition.setValue(if (index < 0) 0 else index)
    }
}
