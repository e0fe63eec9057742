/*
 * A RecyclerView adapter that shows favourite lineups as cards: stop rows with route, direction,
 * disruptions and up to two schedules; bike-station rows with vehicle and dock counts; or a single
 * empty-state row once an empty list has been loaded. updateLineups replaces the list and rebinds
 * every row. Drag moves reorder the list in place. Those moves, along with attach, detach,
 * range-change and removal events, are forwarded to the supplied ViewHolderListener. Click
 * handlers read the row's position at tap time and pass it with the adapter to listener classes,
 * and the companion builds each row's overflow popup menu from that lineup's state. At
 * construction a BixiStateCollector is launched on the main thread, and bike rows are drawn
 * enabled only while bixiEnabled is true.
 */
package app.booking

import adapter.LineUpClickListener
import adapter.ViewHolderListener
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.AppUtils
import app.repository.ConfigRepository
import app.schedule2.BixiLineup
import app.schedule2.Lineup
import app.schedule2.StopLineup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import android.view.LayoutInflater
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.favorites.lineup.FavoriteItemAdapter.ViewTypeLineUp
import utils.ColorHelper
import colors.ColorResolver
import androidx.core.content.ContextCompat
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu

class FavoriteLineupAdapter(
    val context: Context,
    val configRepository: ConfigRepository,
    val onClickListener: LineUpClickListener,
    private val onTouchListener: ViewHolderListener,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ViewHolderListener,
    CoroutineScope {

    /**
     * These colours are resolved once from the context's resources and theme attributes when the
     * adapter is built, so later theme changes are not picked up by this instance.
     */
    private val majorDisruptionColor = ContextCompat.getColor(context, R.color.disruption_major)
    private val otherDisruptionColor = ContextCompat.getColor(context, R.color.disruption_other)
    private val favoriteBackgroundColor =
        ColorHelper.getColorFromAttr(context, R.attr.favoriteBackground)
    private val favoriteDisabledBackgroundColor =
        ColorHelper.getColorFromAttr(context, R.attr.favoriteDisabledBackground)

    val frequencyFormat = context.getString(R.string.frequency_value_string_format)
    val contentDescFrequencyFormat =
        context.getString(R.string.content_desc_frequency_value_string_format)
    /**
     * Bind positions, item ids, view types and the popup menu all index this list, so it must
     * match what RecyclerView was last notified of.
     */
    var lineups: List<Lineup> = emptyList()

    /**
     * Binding treats null the same as false, so bike rows are drawn disabled until this becomes
     * true.
     */
    var bixiEnabled: Boolean? = null
    /**
     * Declared before the init block because Kotlin runs property initialisers and init blocks in
     * source order; launch in init reads coroutineContext, which reads this job, so it must
     * already be set.
     */
    private val job = SupervisorJob()

    init {
        // Stable ids come from getItemId, so lineup ids should be unique within the list; the
        // empty-state row reports -1.
        setHasStableIds(true)
        launch { BixiStateCollector(this@FavoriteLineupAdapter).collectState() }
    }

    /**
     * Main is required because the launched collector touches adapter state that views read. The
     * adapter's one job is cancelled when the favourites screen is destroyed.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    var dragging = false
    /**
     * The flag is raised before forwarding here and lowered after forwarding in onViewDetached, so
     * the touch listener sees dragging as true during both calls.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        dragging = true
        onTouchListener.onViewAttached(holder)
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        onTouchListener.onViewDetached(holder)
        dragging = false
    }

    override fun getItemCount(): Int {
        // Until the first non-null list arrives, loaded is false and the count is the size of the
        // still-empty list, 0, so no empty-state row appears early. After an empty list is loaded
        // the count is 1, giving the single EMPTY_LINEUP row. For example, three lineups give 3,
        // and a loaded empty list gives 1.
        return if (lineups.isNotEmpty() || !loaded) lineups.size else 1
    }

    override fun getItemId(position: Int): Long {
        // The empty-state row has no lineup at its position, so it gets -1.
        return lineups.getOrNull(position)?.id ?: -1
    }

    override fun getItemViewType(position: Int): Int {
        // When the list is empty, the only row is the empty state whatever the position. Otherwise
        // the lineup's subtype picks the layout, and the inner when has no else branch, so
        // StopLineup and BixiLineup are the only subtypes it handles.
        return when {
            lineups.isEmpty() -> ViewTypeLineUp.EMPTY_LINEUP.value
            else -> when (lineups[position]) {
                is StopLineup -> ViewTypeLineUp.STOP_LINEUP.value
                is BixiLineup -> ViewTypeLineUp.BIXI_LINEUP.value
            }
        }
    }

    /**
     * Set by the first non-null updateLineups and never reset in this class.
     */
    var loaded = false

    /**
     * Shows the tab's rows ([list] from the favourites' view model; kind 4 of the handler the
     * shrinker merged for the tab, adapter/FavoritesUpdateHandler.kt). An unchanged non-empty list
     * is skipped; an empty one is always applied, so the adapter is marked loaded even with no rows.
     */
    fun updateLineups(list: List<Lineup>?) {
        if (list != null && (list.isEmpty() || list != lineups)) {
            loaded = true
            lineups = list
            // Every row is rebound instead of computing a diff. Because ids are stable,
            // RecyclerView can still match views to lineups whose ids remain.
            notifyDataSetChanged()
        }
    }

    override fun onItemRangeChanged(swapFrom: Int, swapTo: Int) {
        onTouchListener.onItemRangeChanged(swapFrom, swapTo)
    }

    override fun onItemRangeInserted(swapFrom: Int, swapTo: Int) {
        // The lineup at swapFrom is moved to swapTo by swapping neighbours one step at a time,
        // which shifts each row in between by one. Moving from 1 to 3 runs swap(1,2) then
        // swap(2,3); moving from 3 to 1 runs swap(3,2) then swap(2,1). Equal positions take the
        // else loop over an empty range.
        if (swapFrom < swapTo) {
            for (i in swapFrom until swapTo) {
                // Collections.swap writes into the list, so the list given to updateLineups must
                // be mutable at runtime; an empty list is skipped.
                lineups.takeIf { it.isNotEmpty() }
                    ?.let { Collections.swap(it, i, i + 1) }
            }
        } else {
            for (i in swapFrom downTo swapTo + 1) {
                lineups.takeIf { it.isNotEmpty() }
                    ?.let { Collections.swap(it, i, i - 1) }
            }
        }
        // One move is announced after the whole reorder, so RecyclerView animates a single row
        // rather than each intermediate swap.
        notifyItemMoved(swapFrom, swapTo)
        onTouchListener.onItemRangeInserted(swapFrom, swapTo)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseLineUpViewHolder).apply {
            when (getItemViewType(position)) {
                ViewTypeLineUp.STOP_LINEUP.value -> {
                    this as StopLineUpViewHolder
                    val item = owner.lineups[position] as StopLineup
                    val stopName = item.stopName

                    stopNameText.text = stopName
                    stopNameText.contentDescription =
                        context.getString(R.string.favorite_stop_stop_name_accessibility, stopName)

                    // Notification icon
                    val notificationIcon = alertIcon
                    // Both cases set visibility explicitly because a recycled holder keeps
                    // whatever the previous row left.
                    notificationIcon.visibility = when (item.hasNotification) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                    val routeType = item.routeType

                    // Any route type that matches none of these ids, including the bus id, falls
                    // back to the bus pin.
                    if (routeType == TransportType.METRO.id) {
                        transportTypeIcon.setImageResource(R.drawable.ic_pin_metro)
                        transportTypeIcon.contentDescription =
                            context.resources.getString(R.string.metro)
                    } else if (routeType == TransportType.TRAIN.id) {
                        transportTypeIcon.setImageResource(R.drawable.ic_pin_train)
                        transportTypeIcon.contentDescription =
                            context.resources.getString(R.string.train)
                    } else if (routeType == TransportType.SHUTTLE.id) {
                        transportTypeIcon.setImageResource(R.drawable.ic_pin_shuttle)
                        transportTypeIcon.contentDescription =
                            context.resources.getString(R.string.shuttle)
                    } else if (routeType == TransportType.REM.id) {
                        transportTypeIcon.setImageResource(R.drawable.ic_pin_rem)
                        transportTypeIcon.contentDescription =
                            context.resources.getString(R.string.rem)
                    } else {
                        transportTypeIcon.setImageResource(R.drawable.ic_pin_bus)
                        transportTypeIcon.contentDescription =
                            context.resources.getString(R.string.bus)
                    }

                    val routeName = item.routeShortName
                    routeText.text = routeName
                    // textColor is expected as hex digits without '#'; Color.parseColor throws
                    // IllegalArgumentException when the joined string is not a valid colour.
                    routeText.setTextColor(Color.parseColor("#" + item.textColor))
                    routeText.contentDescription =
                        routeName

                    val headSign = item.headSign

                    routeBackground.setColorFilter(
                        ColorResolver.resolveColor(context, item.routeColor)
                    )

                    // Bottom text: direction
                    if (TextUtils.isEmpty(headSign)) {
                        directionText.visibility = View.GONE
                    } else {
                        directionText.visibility = View.VISIBLE
                        directionText.text =
                            AppUtils.localizeCardinal(directionText.context, headSign)
                        directionText.contentDescription = context.getString(
                            R.string.content_desc_direction,
                            AppUtils.localizeCardinal(directionText.context, headSign)
                        )
                    }

                    val errorList = item.disruptions
                    // Null and empty both hide the strip and clear its description, so a recycled
                    // row does not announce an earlier row's disruption.
                    if (errorList.isNullOrEmpty()) {
                        disruptionLayout.visibility = View.GONE
                        disruptionAccessibilityView.contentDescription = null
                    } else {
                        // A single disruption with code "MAJEUR" gives the whole strip the major
                        // colours; every other mix of codes uses the other-disruption colours.
                        if (errorList.any { it.code == "MAJEUR" }) {
                            applyDisruptionColors(
                                owner.majorDisruptionColor,
                                R.color.rose_text,
                                R.color.major_alert
                            )
                        } else {
                            applyDisruptionColors(
                                owner.otherDisruptionColor,
                                R.color.warning,
                                R.color.warning_alert
                            )
                        }

                        disruptionLayout.visibility = View.VISIBLE
                        disruptionAccessibilityView.contentDescription =
                            context.getString(R.string.favorite_stop_disruption_accessibility)
                    }


                    // Reset to visible first because a recycled holder may have hidden it for an
                    // earlier row; the branches below hide it again when there is no second
                    // schedule.
                    setSecondScheduleVisible(true)

                    val schedules = item.schedules

                    // With no schedules, the first slot shows the no-schedule text with its
                    // description cleared. Its other three views become INVISIBLE, which keeps
                    // their layout space, and the second slot is hidden.
                    if (schedules.isEmpty()) {
                        (schedule1Holder.skewMatrixA as TextView).run {
                            contentDescription = null

                            setText(R.string.no_schedule)
                        }
                        (schedule1Holder.position as ImageView).run {
                            visibility = View.INVISIBLE
                        }
                        (schedule1Holder.scale as ImageView).run {
                            visibility = View.INVISIBLE
                        }
                        schedule1Holder.opacity.run {
                            visibility = View.INVISIBLE
                        }
                        setSecondScheduleVisible(false)
                    } else {
                        // The first schedule is bound with isNext true. With exactly one schedule,
                        // getOrNull(1) is null and the elvis branch hides the second slot.
                        bindStopData(
                            holder = schedule1Holder,
                            schedule = schedules[0],
                            isNext = true
                        )
                        schedules.getOrNull(1)?.let {
                            bindStopData(
                                holder = schedule2Holder,
                                schedule = it,
                                isNext = false
                            )
                        } ?: setSecondScheduleVisible(false)
                    }

                    // Each tap target passes its own code: 2 for the disruption strip, 1 for the
                    // more button, 3 for the card and 4 for the alert icon.
                    disruptionLayout.setOnClickListener(clickAtCurrentPosition { LineUpItemClickListener(owner, it, 2) })
                    moreButton.setOnClickListener(clickAtCurrentPosition {
                        FavoriteClickListener(
                            owner, this, it, 1
                        )
                    })
                    // lineUpCard is nullable; when it is null, no card listener is set.
                    lineUpCard?.setOnClickListener(clickAtCurrentPosition { LineUpItemClickListener(owner, it, 3) })

                    alertIcon.setOnClickListener(clickAtCurrentPosition { LineUpItemClickListener(owner, it, 4) })
                }

                ViewTypeLineUp.BIXI_LINEUP.value -> {

                    this as BixiFavoriteViewHolder

                    val item = owner.lineups[position] as BixiLineup

                    // A null bixiEnabled counts as disabled.
                    val enabled = owner.bixiEnabled == true

                    bixiLineUpCard.isEnabled = enabled

                    val stationName = item.stationName
                    nameText.text = stationName

                    line1.apply {
                        (activityName as TextView).text = context.getString(R.string.bikes)
                        (arrivalFrequencyText as TextView).text = item.numberVehicle?.toString() ?: ""
                        listener.setOnClickListener(clickAtCurrentPosition { LineUpItemClickListener(owner, it, 0) })
                    }
                    line2.apply {
                        (activityName as TextView).text = context.getString(R.string.docks)
                        (arrivalFrequencyText as TextView).text = item.numberReturnLocationAvailable.toString()
                        // The docks line never has an action button.
                        listener.visibility = View.GONE
                    }

                    // Hidden before the branches so a recycled holder does not keep the button. It
                    // is shown again only when the station is available, bikes are enabled and
                    // numberVehicle is above 0; for example, 0 or null leaves it hidden.
                    line1.listener.visibility = View.GONE

                    // When the station is unavailable or bikes are disabled, the card gets the
                    // disabled background and the docks line and second divider are hidden. line1
                    // is then reused for the not-available message with an empty count.
                    if (!item.isStationAvailable || !enabled) {
                        lineUpCard?.setCardBackgroundColor(owner.favoriteDisabledBackgroundColor)
                        line1.cardData.visibility = View.VISIBLE
                        line2.cardData.visibility = View.GONE
                        lineUpCard?.setCardBackgroundColor(owner.favoriteDisabledBackgroundColor)
                        divider1.visibility = View.GONE
                        divider1.visibility = View.VISIBLE
                        divider2.visibility = View.GONE

                        (line1.activityName as TextView).text =
                            context.getString(R.string.bixi_station_not_available_favorite)
                        (line1.arrivalFrequencyText as TextView).text = ""

                    } else {
                        lineUpCard?.setCardBackgroundColor(owner.favoriteBackgroundColor)
                        lineUpCard?.setCardBackgroundColor(owner.favoriteBackgroundColor)

                        if (item.isStationAvailable) {
                            if (item.numberVehicle != null && item.numberVehicle > 0) {
                                line1.listener.visibility = View.VISIBLE
                            }
                        }
                        line1.cardData.visibility = View.VISIBLE
                        line2.cardData.visibility = View.VISIBLE
                        divider1.visibility = View.VISIBLE
                        divider2.visibility = View.VISIBLE
                    }
                    // Bike rows use code 0 for the more button and 1 for the card, which differ
                    // from the codes stop rows use.
                    val moreButtonClickListener =
                        clickAtCurrentPosition { FavoriteClickListener(owner, this, it, 0) }
                    moreButton.setOnClickListener(moreButtonClickListener)

                    lineUpCard?.setOnClickListener(clickAtCurrentPosition { LineUpItemClickListener(owner, it, 1) })
                }

                ViewTypeLineUp.EMPTY_LINEUP.value -> {
                    // The empty-state row wires only its button; ActionClickListener receives code
                    // 0 and no position.
                    this as EmptyLineUpViewHolder

                    goToScheduleButton.setOnClickListener(
                        ActionClickListener(
                            owner,
                            0
                        )
                    )
                }

                else -> throw Exception("Invalid onBindViewHolder")
            }
        }
    }

    /**
     * The position is read when the view is tapped rather than when it was bound, because drag
     * moves and removals change positions without rebinding. A NO_POSITION result drops the tap.
     */
    private fun RecyclerView.ViewHolder.clickAtCurrentPosition(
        listener: (Int) -> View.OnClickListener
    ) = View.OnClickListener { view ->
        val current = bindingAdapterPosition
        if (current != RecyclerView.NO_POSITION) listener(current).onClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layouts are inflated with the parent for layout parameters but attachToRoot false,
        // because RecyclerView attaches holder views itself. An unknown view type throws.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            ViewTypeLineUp.STOP_LINEUP.value -> StopLineUpViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.item_lineup_favorite_stop, parent, false)
            )

            ViewTypeLineUp.BIXI_LINEUP.value -> BixiFavoriteViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.item_lineup_favorite_bixi, parent, false)
            )

            ViewTypeLineUp.EMPTY_LINEUP.value ->
                EmptyLineUpViewHolder(
                    this,
                    LayoutInflater.from(parent.context).inflate(R.layout.item_lineup_empty, parent, false)
                )

            else -> throw Exception("Invalid ViewHolder")
        }

        return viewHolder
    }

    override fun onItemRemoved(i: Int) {
        onTouchListener.onItemRemoved(i)
    }

    companion object {
        /**
         * Row i must index owner.lineups, or the lookup below throws. ContextThemeWrapper applies
         * DarkTextMenu to this popup only.
         */
        fun showItemMenu(owner: FavoriteLineupAdapter, button: ImageButton, menu: Int, i: Int) {
            val popupMenu = PopupMenu(
                ContextThemeWrapper(button.context, R.style.DarkTextMenu), button
            )
            popupMenu.inflate(menu)
            popupMenu.gravity = Gravity.END
            popupMenu.setOnMenuItemClickListener(LineUpMenuListener(owner, i))

            val menu = popupMenu.menu as MenuBuilder

            val sourceLineup = owner.lineups[i]
            // For stop rows, the notification item is removed when none can be created; otherwise
            // it is titled modify/delete or create depending on whether one exists.
            if (sourceLineup is StopLineup) {
                if (!sourceLineup.canCreateNotification) {
                    menu.removeItem(R.id.menu_notification)
                } else if (sourceLineup.hasNotification) {
                    menu.findItem(R.id.menu_notification)
                        .setTitle(R.string.menu_notification_modify_delete)
                } else {
                    menu.findItem(R.id.menu_notification)
                        .setTitle(R.string.menu_notification_create)
                }
            } else if (sourceLineup is BixiLineup) {
                // The unlock item is visible only for an available station with at least one
                // vehicle; a null count is treated as 0.
                menu.findItem(R.id.menu_unlock).apply {
                    isVisible = sourceLineup.isStationAvailable
                            && (sourceLineup.numberVehicle ?: 0) > 0
                }
            }

            popupMenu.show()
        }
    }
}
