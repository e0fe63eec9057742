/*
 * Builds and binds the rows of a navigation menu shown in a RecyclerView. refresh turns parallel
 * resource arrays (titles, descriptions, types and icons) into NavItem rows on the main thread,
 * then replaces the list and notifies the adapter. getItemViewType feeds each row's type to
 * onCreateViewHolder, which picks a layout and holder class. onBindViewHolder fills in text and
 * icons, then bindItemClick attaches handlers chosen by matching the row title against menu
 * strings. Two coroutines started at construction pass authentication and profile changes to
 * ConnectionStateCollector, while the login and beta flags set from outside are read only at bind
 * time.
 */
package app.navigation5

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.dashboard.AnnouncementsLoader
import app.dashboard.SessionManager
import app.main.OpusLauncher
import app.repository.MeltarioAuthenticationRepository as MeltarioRepositoryApi
import app.repository.ConfigRepository
import app.repository.UserSessionRepository
import app.result.Success
import app.ui.clicks.AnnouncementClick

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import quebec.artm.chrono.R

class NavigationMenuAdapter @Inject constructor(
    context: Context,
    private val configRepository: ConfigRepository,
    private val meltarioAuthenticationRepository: MeltarioRepositoryApi,
    private val announcementDataProvider: AnnouncementsLoader,
    private val profileDataProvider: SessionManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var navigationClickListener: OpusLauncher
    /**
     * This flag and the two below are read only while a row is bound, so after one changes, the
     * affected rows must be rebound before the menu reflects it. JvmField exposes each as a plain
     * Java field.
     */
    @JvmField var bixiLoggedIn: Boolean = false
    @JvmField var meltarioLoggedIn: Boolean = false
    @JvmField var stationButtonVisible: Boolean = false
    /**
     * Only an explicit true shows the beta button on the opus row; null and false both hide it.
     */
    var betaEnabled: Boolean? = null
    /**
     * Declared above the init block because launch there reads coroutineContext, which uses this
     * job; if it were initialized after init, it would still be null when the coroutines start.
     */
    private val job = SupervisorJob()

    private val typeDivider = 11
    private val typeSpacer = 3
    private val typeSectionTitle = 2
    /**
     * These view types come from integer resources so that they can equal the values in the type
     * array read into itemIcons, and onCreateViewHolder compares against them at runtime.
     */
    private val typeHeader = context.resources.getInteger(R.integer.type_nav_header)
    private val typeItem = context.resources.getInteger(R.integer.type_nav_item)
    private val typeCustomItem = context.resources.getInteger(R.integer.type_nav_item_custom)
    private val typeVersion = context.resources.getInteger(R.integer.type_nav_item_version)
    private val typeHollowButtonItem =
        context.resources.getInteger(R.integer.type_nav_item_with_hollow_button)
    private val typeSubheader = 5
    /**
     * Index i of titles, contentDescriptions, itemIcons and iconArray together describes one row,
     * so the resource arrays must keep the same order and cover every index refresh reads.
     */
    private val titles =
        context.resources.getStringArray(R.array.array_items_navigation_title).toCollection(ArrayList())
    private val contentDescriptions = context.resources.getStringArray(R.array.array_items_navigation_content_description).toCollection(ArrayList())
    /**
     * Holds the ints of the navigation type array. Each one becomes a NavItem's type and therefore
     * the row's view type.
     */
    private val itemIcons =
        context.resources.getIntArray(R.array.array_items_navigation_type).toCollection(ArrayList())
    /**
     * In refresh, getResourceId(i, 0) yields 0 when index i holds no resource reference.
     */
    private val iconArray: TypedArray =
        context.resources.obtainTypedArray(R.array.array_items_navigation_icon)
    private val items = arrayListOf<NavItem>()

    /**
     * Drawable used for the row titled menu_news_feed in place of that row's own icon. A new value
     * shows only on the next bind.
     */
    var newsFeedIcon = R.drawable.ic_feed_no_alert


    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Dispatches the work to the main thread, so refresh returns before the list changes. Calling
     * it again replaces the whole list again rather than appending.
     */
    fun refresh() {
        launch {
            // Reads resource indices 0 to 5, 7 and 8, giving eight rows. An index beyond an
            // array's length throws when this coroutine runs.
            val items = listOf<NavItem>(
                NavItem(
                    titles[0],
                    contentDescription = contentDescriptions[0],
                    iconResId = iconArray.getResourceId(0, 0),
                    type = itemIcons[0]
                ),
                NavItem(
                    titles[1],
                    contentDescription = contentDescriptions[1],
                    iconResId = iconArray.getResourceId(1, 0),
                    type = itemIcons[1]
                ),
                NavItem(
                    titles[2],
                    contentDescription = contentDescriptions[2],
                    iconResId = iconArray.getResourceId(2, 0),
                    type = itemIcons[2]
                ),
                NavItem(
                    titles[3],
                    contentDescription = contentDescriptions[3],
                    iconResId = iconArray.getResourceId(3, 0),
                    type = itemIcons[3]
                ),
                NavItem(
                    titles[4],
                    contentDescription = contentDescriptions[4],
                    iconResId = iconArray.getResourceId(4, 0),
                    type = itemIcons[4]
                ),
                NavItem(
                    titles[5],
                    contentDescription = contentDescriptions[5],
                    iconResId = iconArray.getResourceId(5, 0),
                    type = itemIcons[5]
                ),
                NavItem(
                    titles[7],
                    contentDescription = contentDescriptions[7],
                    iconResId = iconArray.getResourceId(7, 0),
                    type = itemIcons[7]
                ),
                NavItem(
                    titles[8],
                    contentDescription = contentDescriptions[8],
                    iconResId = iconArray.getResourceId(8, 0),
                    type = itemIcons[8]
                ),
            )

            // Rows are appended in the same order as the list above, so the menu shows eight rows
            // with items[0] first.
            val groupedList = mutableListOf<NavItem>()

            groupedList.add(items[0])
            groupedList.add(items[1])
            groupedList.add(items[2])

            groupedList.add(items[3])

            groupedList.add(items[4])
            groupedList.add(items[5])
            groupedList.add(items[6])
            groupedList.add(items[7])


            // The local items shadows the adapter's field, which is why the field is reached
            // through this.items here. The list is cleared and refilled before a single full
            // notify.
            this@NavigationMenuAdapter.run {
                this.items.clear()
                this.items.addAll(groupedList)

                //update ui
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs after every property above it is initialized, which refresh and launch depend on. The
     * two observers get separate coroutines because each collect suspends until its flow ends.
     */
    init {
        refresh()

        launch {
            observeMeltarioAuthentication()
        }
        launch {
            observeProfile()
        }
    }


    /**
     * Suspends for as long as the connection state flow keeps emitting, handing each value to a
     * ConnectionStateCollector created with this adapter and kind 0.
     */
    private suspend fun observeMeltarioAuthentication() {
        meltarioAuthenticationRepository.inMemoryDataSource.connectionStates.collect(ConnectionStateCollector(this, 0))
    }

    /**
     * The saved partners' state (bike share and car share linked): every change rebuilds the rows
     * through refresh.
     */
    internal suspend fun observeProfile() {
        // The profile repository must be a UserSessionRepository, otherwise this cast throws
        // ClassCastException inside the coroutine.
        val partners = (profileDataProvider.chronoProfileRepository as UserSessionRepository).localProfileDataSource
        // Each settings emission serves only as a trigger: its value is ignored and the active
        // message is fetched again.
        partners.activeMessageEntryProvider.observeSettings().collect {
            val partner = partners.fetchActiveMessage()
            // Non-Success results are dropped. A Success value goes to a new kind-1 collector
            // created for each emission.
            if (partner is Success) ConnectionStateCollector(this, 1).emit(partner.value)
        }
    }

    /**
     * The coroutines run on the main thread under the adapter's one job, which the main screen
     * cancels when it is destroyed; a failed refresh does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Compares viewType against the resource-based types in order. Any unmatched type, including
     * every value outside those five, gets the button layout and a ButtonViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == typeHeader) {
            val viewItem =
                LayoutInflater.from(parent.context).inflate(R.layout.item_navigation_view_header, parent, false)
            viewHolder = WeekViewHolder(viewItem)
        } else if (viewType == typeItem) {
            val viewItem =
                LayoutInflater.from(parent.context).inflate(R.layout.item_navigation_view, parent, false)
            viewHolder = DayViewHolder(viewItem)
        } else if (viewType == typeCustomItem) {
            val viewItem =
                LayoutInflater.from(parent.context).inflate(R.layout.item_navigation_view_custom_announcement, parent, false)
            viewHolder = MoreViewHolder(viewItem)
        } else if (viewType == typeVersion) {
            val viewItem =
                LayoutInflater.from(parent.context).inflate(R.layout.item_navigation_view_version, parent, false)
            viewHolder = MonthViewHolder(viewItem)
        } else if (viewType == typeHollowButtonItem) {
            val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.item_navigation_view_with_hollow_button, parent, false)
            viewHolder = ConnectViewHolder(viewItem)
        } else {
            val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.item_navigation_view_with_button, parent, false)
            viewHolder = ButtonViewHolder(viewItem)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above must be a NavItemViewHolder or this cast throws; the when
        // below then branches on the concrete class.
        holder as NavItemViewHolder
        val context = holder.itemView.context
        val titleView = holder.titleView
        when (holder) {
            is DayViewHolder -> {
                val icon: Drawable?
                if (items[position].title == context.getString(R.string.menu_news_feed)) {
                    icon = ContextCompat.getDrawable(context, newsFeedIcon)
                } else {
                    icon = ContextCompat.getDrawable(context, items[position].iconResId)
                }
                titleView.text = items[position].title
                // The accessibility text combines the item's description with its adapter
                // position, which starts at 0.
                titleView.contentDescription = context.getString(
                    R.string.accessibility_menu_item_element_position,
                    items[position].contentDescription,
                    position
                )
                titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                bindItemClick(holder, items[position])
            }
            is ConnectViewHolder -> {
                val drawable = items[position].iconResId.let {
                    ContextCompat.getDrawable(context, it)
                }
                titleView.text = items[position].title
                titleView.contentDescription = context.getString(
                    R.string.accessibility_menu_item_element_position,
                    items[position].contentDescription,
                    position
                )
                titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                bindItemClick(holder, items[position])
            }
            is ButtonViewHolder -> {
                val drawable = items[position].iconResId.let {
                    ContextCompat.getDrawable(context, it)
                }
                titleView.text = items[position].title
                titleView.contentDescription = context.getString(
                    R.string.accessibility_menu_item_element_position,
                    items[position].contentDescription,
                    position
                )
                titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                bindItemClick(holder, items[position])
            }
            is MoreViewHolder -> {
                // Rows of the custom type must hold an AnnouncementItem; any other NavItem here
                // throws ClassCastException.
                val item = items[position] as AnnouncementItem
                titleView.text = item.title
                titleView.contentDescription = context.getString(
                    R.string.accessibility_menu_item_element_position,
                    item.contentDescription,
                    position
                )
                holder.subtitleView.text = item.summary
                holder.moreButton.text = item.buttonText
                bindItemClick(holder, items[position])
            }
            is MonthViewHolder -> {
                // Only the text before the first hyphen is shown: "A-B-C" displays as "A", and a
                // title with no hyphen is shown whole.
                val title = items[position].title.split("-")[0]
                titleView.text = title
            }
            else -> {
                // Fallback for other holder classes. It clears any drawable left from a recycled
                // view and sets the plain description, without the position.
                val item = items[position]
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                titleView.text = item.title
                titleView.contentDescription = item.contentDescription
            }
        }
    }


    /**
     * Chooses actions by comparing the title with localized strings, and the first matching branch
     * wins. Each MenuClickListener receives this adapter and an integer code that tells the
     * actions apart.
     */
    private fun bindItemClick(holder: NavItemViewHolder, item: NavItem) {
        val context = holder.itemView.context
        // click listener
        when (item.title) {
            context.getString(R.string.menu_chrono) -> {
                holder.itemView.setOnClickListener(
                    MenuClickListener(this, 0)
                )
            }
            context.getString(R.string.menu_settings) -> {
                holder.itemView.setOnClickListener(
                    MenuClickListener(this, 3)
                )
            }
            context.getString(R.string.menu_fare_and_pricing) -> {
                holder.itemView.setOnClickListener(
                    MenuClickListener(this, 4)
                )
            }
            context.getString(R.string.menu_transit_fare) -> {
                holder.itemView.setOnClickListener(
                    MenuClickListener(this, 5)
                )
            }
            context.getString(R.string.menu_sale_point) -> {
                holder.itemView.setOnClickListener(
                    MenuClickListener(this, 6)
                )
            }
            context.getString(R.string.menu_opus) -> {
                // The opus title must sit on a row whose type maps to ButtonViewHolder, otherwise
                // this cast throws.
                holder as ButtonViewHolder
                if(betaEnabled == true){
                    holder.navButton.visibility = View.VISIBLE
                    holder.navButton.text = context.getString(R.string.beta)
                    holder.navButton.setOnClickListener(
                        MenuClickListener(this, 7)
                    )
                } else {
                    holder.navButton.visibility = View.GONE
                }

                // The whole row gets code 8 whatever the beta flag says; the beta button carries
                // code 7 on its own.
                holder.itemView.setOnClickListener(MenuClickListener(this, 8))
            }
            context.getString(R.string.menu_news_feed) -> {
                holder.itemView.setOnClickListener(
                    MenuClickListener(this, 9)
                )
            }
            context.getString(R.string.menu_help) -> {
                holder.itemView.setOnClickListener(
                    MenuClickListener(this, 10)
                )
            }

            context.getString(R.string.menu_meltario_station) -> {
                // The station row has two forms. On a ConnectViewHolder, only the progress bar and
                // connect button are set up, with code 12 when logged in and 13 otherwise. Any
                // other holder gets a row click with code 11.
                if (holder is ConnectViewHolder) {
                    holder.connectProgressBar.visibility = if (stationButtonVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (meltarioLoggedIn) {
                        holder.connectButton.run {
                            text = context.getText(R.string.button_logout)
                            setOnClickListener(MenuClickListener(this@NavigationMenuAdapter, 12))
                        }
                    } else {
                        holder.connectButton.run {
                            text = context.getText(R.string.login_chrono_login_text)
                            setOnClickListener(MenuClickListener(this@NavigationMenuAdapter, 13))
                        }
                    }
                    // Returning here skips the row listener below, so in the connect form this
                    // method sets no action for the row itself.
                    return
                }
                holder.itemView.setOnClickListener(
                    MenuClickListener(this, 11)
                )
            }

            context.getString(R.string.menu_bixi) -> {
                // Like the opus row, this requires a ConnectViewHolder. bixiLoggedIn picks code 1
                // with the logout text, or code 2 with the login text.
                holder as ConnectViewHolder
                if (bixiLoggedIn) {
                    holder.connectButton.run {
                        text = context.getText(R.string.button_logout)
                        setOnClickListener(MenuClickListener(this@NavigationMenuAdapter, 1))
                    }
                } else {
                    holder.connectButton.run {
                        text = context.getText(R.string.login_chrono_login_text)
                        setOnClickListener(MenuClickListener(this@NavigationMenuAdapter, 2))
                    }
                }
            }
            else -> {
                // A title matching no branch gets a listener only on a MoreViewHolder, whose
                // button receives an AnnouncementClick with kind 1 and the item.
                if (holder is MoreViewHolder) {
                    holder.moreButton.run {
                        setOnClickListener(AnnouncementClick(1, item, this@NavigationMenuAdapter))
                    }
                }
            }
        }
    }
}
