/*
 * Fills an app widget's collection view with one RemoteViews row per favorite lineup, taken from a
 * LiveData list held by the view model. The constructor starts observing that list. Each emission
 * clears skipNextRefresh, so the next onDataSetChanged skips the batch fetch, while an
 * onDataSetChanged with no emission since the previous call launches one. getCount, getViewAt and
 * getItemId all read the list's current value. getViewAt picks a stop layout or a bike-station
 * layout by the lineup's runtime type, fills it, attaches a click fill-in intent with the target
 * screen and ids, and keeps the row in currentView, which getLoadingView also returns.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.card.ui.AppUtils
import colors.ColorResolver
import app.schedule2.BixiLineup
import app.schedule2.Lineup
import app.schedule2.StopLineup
import quebec.artm.chrono.data.TrafficCalculationType
import app.ui.trafficIconRes
import app.util6.DeviceInfo
import app.util6.StopAccessibilityHelper
import com.google.common.base.CaseFormat
import favorites.FavoritesViewModel2
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType

/**
 * The observer is registered at construction and released only in onDestroy, so every instance
 * that is created must be destroyed to stop receiving list updates.
 */
class LineupWidgetFactory(
    private val context: Context,
    private val widgetDataProvider: FavoritesViewModel2,
    private val mIntent: Intent,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * The only data source for counts, rows and ids; a null value counts as an empty list in
     * getCount and as a blank row in getViewAt.
     */
    private val lineups = widgetDataProvider.favoritesFK2
    /**
     * Supplies the context, text sizes, frequency format and accessibility descriptions used by
     * stop rows.
     */
    private val stopStyles = StopAccessibilityHelper(context)
    /**
     * Only its context is read, for the package name of the bike-station layout.
     */
    private val bixiStyles = DeviceInfo(context)
    /**
     * Last row built by getViewAt; it stays null until the first row is built, and getLoadingView
     * returns it as is.
     */
    private var currentView: RemoteViews? = null

    /**
     * True means no list emission has arrived since the last onDataSetChanged, so that call must
     * fetch; the observer sets it to false and every onDataSetChanged sets it back to true.
     */
    private var skipNextRefresh = true

    // Fresh data arrived, so the next onDataSetChanged does not need to fetch again
    private val lineupsObserver = Observer<List<Lineup>> {
        skipNextRefresh = false
    }

    init {
        // observeForever has no lifecycle owner, so delivery continues until removeObserver runs;
        // if the LiveData already holds a value it is delivered right away, which clears
        // skipNextRefresh before the first refresh.
        lineups.observeForever(lineupsObserver)
    }


    /**
     * Nothing to set up here, because observation already starts in init.
     */
    override fun onCreate() {

    }

    /**
     * Example: an emission sets the flag to false, so the next call skips the fetch and sets it to
     * true; a later call with no emission in between then launches batchSyncFetch.
     */
    override fun onDataSetChanged() {

        if (skipNextRefresh) {
            // The launched fetch is not awaited, so rows built right after this call still read
            // the previous list value.
            widgetDataProvider.launch {
                widgetDataProvider.batchSyncFetch()
            }
        }

        // Reset on both branches, so only an emission between two calls lets the next call skip
        // fetching.
        skipNextRefresh = true
    }

    override fun onDestroy() {
        // Called on a binder thread, while LiveData takes observers off on the main thread only.
        widgetDataProvider.launch { lineups.removeObserver(lineupsObserver) }
    }

    /**
     * Zero rows while the LiveData has no value yet.
     */
    override fun getCount(): Int {
        return lineups.value?.size ?: 0
    }

    /**
     * Builds row i from the list's current value. An index at or past the list size returns
     * whatever row was built last, and a null list value replaces currentView with a blank bike
     * layout.
     */
    override fun getViewAt(i: Int): RemoteViews {

        var v: RemoteViews? = null



        // The lambda ends in an if without else, which yields Unit rather than null, so the
        // trailing run block fires only when the LiveData value itself is null.
        lineups.value?.let { lineupsLiveData ->
            if (i < lineupsLiveData.size) {
                // The row kind is chosen by runtime type: StopLineup, BixiLineup, or any other
                // Lineup subtype.
                val t = lineupsLiveData[i]
                if (t is StopLineup) {
                    stopStyles?.let {




                        val stopLineup = t
                        // it.context is the helper's context and shadows the factory's context for
                        // the rest of the stop row.
                        val context = it.context
                        // also assigns the outer v, and this inner val shadows it for the rest of
                        // the block; both names refer to the same RemoteViews, so currentView
                        // receives the row filled here.
                        val v = RemoteViews(context.packageName, R.layout.item_lineup_widget_favorite_stop).also { v = it }

                        v.setTextViewText(R.id.stop_name, stopLineup.stopName)

                        val headSign = stopLineup.headSign

                        // An empty head sign hides both the direction text and its icon, and a
                        // non-empty one shows both.
                        if (headSign.length > 0) {
                            v.setTextViewText(R.id.direction, AppUtils.localizeCardinal(context, headSign))
                            v.setViewVisibility(R.id.direction, View.VISIBLE)
                            v.setViewVisibility(R.id.direction_icon, View.VISIBLE)

                        } else {
                            v.setViewVisibility(R.id.direction_icon, View.GONE)
                            v.setViewVisibility(R.id.direction, View.GONE)

                        }
                        val lineName = stopLineup.routeShortName
                        v.setTextViewText(R.id.tv_route, lineName)
                        // textColor is prefixed with a hash, so it must hold only the hex digits;
                        // Color.parseColor throws IllegalArgumentException if the result is not a
                        // #RRGGBB or #AARRGGBB color.
                        v.setTextColor(R.id.tv_route, Color.parseColor("#" + stopLineup.textColor))


                        v.setContentDescription(R.id.tv_route, context.getString(R.string.content_desc_route, lineName))
                        val background = ColorResolver.resolveColor(
                            context, stopLineup.routeColor
                        )

                        // setColorFilter is invoked by name on both background views, so whichever
                        // one is shown carries the route color.
                        v.setInt(R.id.icon_route_background, "setColorFilter", background)
                        v.setInt(R.id.icon_route_background_large, "setColorFilter", background)

                        // Names of one or two characters use the regular badge and longer names
                        // use the large one; for example "55" shows the regular background and
                        // "747" the large one.
                        if (lineName.length < 3) {
                            v.setViewVisibility(R.id.icon_route_background, View.VISIBLE)
                            v.setViewVisibility(R.id.icon_route_background_large, View.GONE)
                        } else {
                            v.setViewVisibility(R.id.icon_route_background, View.GONE)
                            v.setViewVisibility(R.id.icon_route_background_large, View.VISIBLE)
                        }

                        // The type id picks one pin icon and its spoken label; any id other than
                        // metro, train, shuttle or REM falls through to the bus icon.
                        val routeType = stopLineup.routeType

                        if (routeType == TransportType.METRO.id) {
                            v.setImageViewResource(R.id.icon_transport_type, R.drawable.ic_pin_metro)
                            v.setContentDescription(
                                R.id.icon_transport_type,
                                context.getResources().getString(R.string.metro)
                            )
                        } else if (routeType == TransportType.TRAIN.id) {
                            v.setImageViewResource(R.id.icon_transport_type, R.drawable.ic_pin_train)
                            v.setContentDescription(
                                R.id.icon_transport_type,
                                context.getResources().getString(R.string.train)
                            )
                        } else if (routeType == TransportType.SHUTTLE.id) {
                            v.setImageViewResource(R.id.icon_transport_type, R.drawable.ic_pin_shuttle)
                            v.setContentDescription(
                                R.id.icon_transport_type,
                                context.getResources().getString(R.string.shuttle)
                            )
                        } else if (routeType == TransportType.REM.id) {
                            v.setImageViewResource(R.id.icon_transport_type, R.drawable.ic_pin_rem)
                            v.setContentDescription(
                                R.id.icon_transport_type,
                                context.getResources().getString(R.string.rem)
                            )
                        } else {
                            v.setImageViewResource(R.id.icon_transport_type, R.drawable.ic_pin_bus)
                            v.setContentDescription(
                                R.id.icon_transport_type,
                                context.getResources().getString(R.string.bus)
                            )
                        }

                        // Metro rows show one word from the long name in small text instead of the
                        // short name; all other types repeat the short name at regular size.
                        if (routeType == TransportType.METRO.id) {
                            var routeLongName = stopLineup.routeLongName

                            if (routeLongName != null) {
                                //Take the last word
                                val inputStyle = CaseFormat.LOWER_CAMEL
                                val outputStyle = CaseFormat.UPPER_CAMEL
                                // Splits on runs of non-word characters and keeps the last piece,
                                // which the camel-case conversion below capitalizes; for example
                                // "Line green" gives "green", then "Green". Kotlin's split keeps a
                                // trailing empty piece, so a name ending in punctuation yields an
                                // empty label.
                                routeLongName = routeLongName.split("\\W+".toRegex()).last()
                                if (outputStyle != inputStyle)
                                    routeLongName = inputStyle.to(
                                        outputStyle,
                                        routeLongName
                                    )
                            } else {
                                // A missing long name leaves the label blank.
                                routeLongName = ""
                            }

                            v.setTextViewText(R.id.route_shortname, routeLongName)
                            v.setTextViewTextSize(
                                R.id.route_shortname,
                                TypedValue.COMPLEX_UNIT_PX,
                                stopStyles.textSizeSmall
                            )
                        } else {
                            v.setTextViewText(R.id.route_shortname, lineName)
                            v.setTextViewTextSize(
                                R.id.route_shortname,
                                TypedValue.COMPLEX_UNIT_PX,
                                stopStyles.textSizeRegular
                            )
                        }
                        // At most the first two schedules are shown; an empty list swaps in the
                        // no-schedule layout and leaves every schedule view untouched.
                        val schedules = stopLineup.schedules
                        if (schedules.isEmpty())
                        {
                            v.setViewVisibility(R.id.no_schedule_layout, View.VISIBLE)
                            v.setViewVisibility(R.id.schedule_layout, View.GONE)
                        }
                        else{
                            v.setViewVisibility(R.id.no_schedule_layout, View.GONE)
                            v.setViewVisibility(R.id.schedule_layout, View.VISIBLE)

                            // Index 0 exists because the empty case was handled above.
                            val schedule = schedules[0]
                            val isFrequency = schedule.isFrequency


                            var scheduleTime = schedule.text
                            if(isFrequency){
                                // The schedule text becomes the argument of stopStyles' frequency
                                // format string; only the first slot applies this wrapping.
                                scheduleTime = String.format(stopStyles.frequencyFormat, scheduleTime)

                            }
                            v.setViewVisibility(R.id.ic_time1, View.VISIBLE)
                            v.setTextViewText(R.id.tv_schedule1, scheduleTime)
                            v.setContentDescription(R.id.tv_schedule1, stopStyles.describeAccessibility(schedule, false))

                            // Traffic stays hidden unless traffic data is available
                            v.setViewVisibility(R.id.icon_traffic1, View.INVISIBLE)
                            v.setViewVisibility(R.id.icon_realtime_predictive1, View.INVISIBLE)

                            if(schedule.isAccessible)
                            {
                                v.setViewVisibility(R.id.icon_accessible1, View.VISIBLE)
                            }
                            else{
                                v.setViewVisibility(R.id.icon_accessible1, View.GONE)
                            }

                            if(schedule.bikesAllowed)
                            {
                                v.setViewVisibility(R.id.ic_bike_allowed1, View.VISIBLE)
                            }
                            else{
                                v.setViewVisibility(R.id.ic_bike_allowed1, View.GONE)
                            }



                            // Paint flags change only for real-time schedules: skipped or
                            // cancelled ones are struck through, other real-time ones are reset to
                            // 0, and non-real-time schedules leave the flags untouched.
                            if (schedule.isRealTime) {
                                if(schedule.isStopIgnore || schedule.isCancel){
                                    // setPaintFlags replaces the whole flag set, so anti-aliasing
                                    // is combined with strike-through to keep it.
                                    v.setInt(R.id.tv_schedule1, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                                }else{
                                    v.setInt(R.id.tv_schedule1, "setPaintFlags", 0)
                                }



                            }

                            val traffic1 = schedule.traffic
                            if (traffic1 != null) {
                                // trafficIconRes maps the status to a drawable or null; null keeps
                                // both traffic icons hidden even when traffic data exists.
                                val color = traffic1.trafficStatus.trafficIconRes()
                                if (color != null) {
                                    v.setViewVisibility(R.id.icon_traffic1, View.VISIBLE)
                                    v.setViewVisibility(R.id.icon_realtime_predictive1, View.VISIBLE)
                                    v.setImageViewResource(
                                        R.id.icon_traffic1,
                                        color
                                    )
                                    v.setContentDescription(
                                        R.id.icon_traffic1,
                                        traffic1.trafficStatusDesc
                                    )

                                    val trafficCalculationType = traffic1.trafficCalculationType
                                    // Predictive and real-time calculations set the second icon
                                    // and its label; any other type leaves that icon visible with
                                    // the layout's own image.
                                    when (trafficCalculationType) {
                                        TrafficCalculationType.PREDICTIVE -> {
                                            v.setImageViewResource(
                                                R.id.icon_realtime_predictive1,
                                                R.drawable.ic_predictive_widget
                                            )
                                            v.setContentDescription(
                                                R.id.icon_realtime_predictive1,
                                                context.getString(R.string.favorite_stop_scheduled_accessibility)
                                            )
                                        }
                                        TrafficCalculationType.REAL_TIME -> {
                                            v.setImageViewResource(
                                                R.id.icon_realtime_predictive1,
                                                R.drawable.ic_realtime
                                            )
                                            v.setContentDescription(
                                                R.id.icon_realtime_predictive1,
                                                context.getString(R.string.favorite_stop_realtime_accessibility)
                                            )
                                        }
                                        else -> {

                                        }
                                    }

                                }
                            }

                            //Second one
                            if (schedules.size < 2) {
                                // With fewer than two schedules the whole second slot is hidden.
                                v.setViewVisibility(R.id.layout_schedule2, View.GONE)
                            } else {
                                v.setViewVisibility(R.id.layout_schedule2, View.VISIBLE)
                                val schedule2 = schedules[1]
                                v.setTextViewText(R.id.tv_schedule2, schedule2.text)
                                // The second slot follows the same rules as the first, except that
                                // its text is shown without the frequency format.
                                v.setContentDescription(R.id.tv_schedule2, stopStyles.describeAccessibility(schedule2, true))

                                v.setViewVisibility(R.id.icon_traffic2, View.INVISIBLE)
                                v.setViewVisibility(R.id.icon_realtime_predictive2, View.INVISIBLE)

                                if (schedule2.isRealTime) {
                                    if(schedule2.isStopIgnore || schedule2.isCancel){
                                        v.setInt(R.id.tv_schedule2, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                                    }else{
                                        v.setInt(R.id.tv_schedule2, "setPaintFlags", 0)
                                    }

                                }
                                val traffic = schedule2.traffic
                                if (traffic != null) {
                                    val color = traffic.trafficStatus.trafficIconRes()
                                    if (color != null) {
                                        v.setViewVisibility(R.id.icon_traffic2, View.VISIBLE)
                                        v.setViewVisibility(R.id.icon_realtime_predictive2, View.VISIBLE)
                                        v.setImageViewResource(
                                            R.id.icon_traffic2,
                                            color
                                        )
                                        v.setContentDescription(
                                            R.id.icon_traffic2,
                                            traffic.trafficStatusDesc
                                        )


                                        val trafficCalculationType =
                                            traffic.trafficCalculationType
                                        when (trafficCalculationType) {
                                            TrafficCalculationType.PREDICTIVE -> {
                                                v.setImageViewResource(
                                                    R.id.icon_realtime_predictive2,
                                                    R.drawable.ic_predictive_widget
                                                )
                                                v.setContentDescription(
                                                    R.id.icon_realtime_predictive2,
                                                    context.getString(R.string.favorite_stop_scheduled_accessibility)
                                                )
                                            }
                                            TrafficCalculationType.REAL_TIME -> {
                                                v.setImageViewResource(
                                                    R.id.icon_realtime_predictive2,
                                                    R.drawable.ic_realtime
                                                )
                                                v.setContentDescription(
                                                    R.id.icon_realtime_predictive2,
                                                    context.getString(R.string.favorite_stop_realtime_accessibility)
                                                )
                                            }
                                            else -> {

                                            }
                                        }
                                    }
                                }

                                if(schedule2.isAccessible)
                                {
                                    v.setViewVisibility(R.id.icon_accessible2, View.VISIBLE)
                                }
                                else{
                                    v.setViewVisibility(R.id.icon_accessible2, View.GONE)
                                }

                                if(schedule2.bikesAllowed)
                                {
                                    v.setViewVisibility(R.id.ic_bike_allowed2, View.VISIBLE)
                                }
                                else{
                                    v.setViewVisibility(R.id.ic_bike_allowed2, View.GONE)
                                }
                            }


                        }


                        // Any disruption shows the icon; INVISIBLE rather than GONE keeps the
                        // icon's space, so the row layout does not shift.
                        if(stopLineup.disruptions.isNotEmpty()) {
                            v.setViewVisibility(R.id.disruption_icon, View.VISIBLE)

                            v.setContentDescription(
                                R.id.disruption_icon,
                                context.getString(R.string.favorite_stop_disruption_accessibility)
                            )
                        }
                        else{
                            v.setViewVisibility(R.id.disruption_icon, View.INVISIBLE)
                        }


                    }

                } else if (t is BixiLineup) {
                    val tt = t
                    bixiStyles?.let {
                        // Bike counts and free return slots are shown only when the station is
                        // available; otherwise the no-station layout replaces them.
                        val v = RemoteViews(it.context.getPackageName(), R.layout.item_lineup_widget_favorite_bixi).also { v = it }
                        v.setTextViewText(R.id.stop_name, tt.stationName)


                        if (tt.isStationAvailable) {
                            v.setViewVisibility(R.id.no_station_layout, View.GONE)
                            v.setViewVisibility(R.id.station_layout, View.VISIBLE)
                            v.setTextViewText(R.id.tv_bike, tt.numberVehicle.toString())
                            v.setTextViewText(
                                R.id.tv_slot,
                                tt.numberReturnLocationAvailable.toString()
                            )
                        } else {
                            v.setViewVisibility(R.id.no_station_layout, View.VISIBLE)
                            v.setViewVisibility(R.id.station_layout, View.GONE)
                        }
                    }
                } else {
                    // Lineups of any other type get a bike layout with no fields set.
                    v = RemoteViews(context.getPackageName(), R.layout.item_lineup_widget_favorite_bixi)
                }

                // Stored here so that getLoadingView and the click setup below both use this row.
                currentView = v

                val fillInIntent = Intent()
                // The extras route a tap on a stop row to its schedules with route, stop, agency
                // and direction ids, and a tap on a bike row to its station; rows of any other
                // type carry only the flag.
                fillInIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK

                if (t is StopLineup) {

                    fillInIntent.putExtra("KEY_EXTRA_GO_TO", "SCHEDULES")
                    fillInIntent.putExtra("KEY_EXTRA_ROUTE_ID", t.routeId)
                    fillInIntent.putExtra("KEY_EXTRA_GTFS_ROUTE_ID", t.routeIdGtfs)
                    fillInIntent.putExtra("KEY_EXTRA_ROUTE_SHORT_NAME", t.routeShortName)
                    fillInIntent.putExtra("KEY_EXTRA_STOP_CODE", t.stopCode)
                    fillInIntent.putExtra("KEY_EXTRA_STOP_ID", t.stopId)
                    fillInIntent.putExtra("KEY_EXTRA_GTFS_STOP_ID", t.stopIdGtfs)
                    fillInIntent.putExtra("KEY_EXTRA_AGENCY_ID", t.agencyId)
                    fillInIntent.putExtra("KEY_EXTRA_DIRECTION_TYPE", t.direction)
                } else if (t is BixiLineup) {
                    fillInIntent.putExtra("KEY_EXTRA_GO_TO", "BIXI")
                    fillInIntent.putExtra("KEY_EXTRA_STATION_ID", t.stationId)
                }
                // setOnClickFillInIntent on widget_item takes effect only if the widget's
                // collection has a pending intent template to merge this intent into.
                currentView?.setOnClickFillInIntent(R.id.widget_item, fillInIntent)

            }
        } ?: run {
            // No list value yet, so a blank bike layout stands in for the row.
            currentView = RemoteViews(context.getPackageName(), R.layout.item_lineup_widget_favorite_bixi)
        }

        return currentView!!
    }

    /**
     * Returns the most recent row, or null before any row is built, in which case the host shows
     * its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return currentView
    }

    /**
     * Two layouts are produced: the stop row and the bike-station row.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * Returns the lineup's id, or -1 when the LiveData holds no value.
     */
    override fun getItemId(i: Int): Long {
        return lineups.value?.get(i)?.id ?: -1L
    }

    /**
     * Ids are reported as unstable, so the host does not rely on getItemId to match rows across
     * data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    companion object {

        const val INVALID_ITEM_ID: Int = 0x00
    }
}
