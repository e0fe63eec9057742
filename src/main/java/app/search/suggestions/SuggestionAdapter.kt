/*
 * Feeds the search suggestion list: setSuggestions turns each suggestion into a SuggestionItem
 * keyed by its data type's integer value, optionally behind a filter-buttons row, and redraws the
 * list. getItemViewType hands that integer to onCreateViewHolder, which inflates a layout and
 * builds a holder class per type. onBindViewHolder casts the holder back to that class and fills
 * it from the item's data. For ADDRESS and HISTORY both methods branch on
 * searchBarType.isBookmark, so the two switches must stay in step or the casts fail. Every holder
 * receives this adapter, and binding reads items through it.
 */
package app.search.suggestions

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import colors.ColorResolver

import utils.ColorHelper as ContextColors

import app.card.ui.AppUtils

import app.schedule2.SuggestionItem

import strings.joinThreeStrings

import tint.setTint

import app.ui.clicks.SuggestionRowClick

import app.ui.clicks.SuggestionClick

import suggestion.model.BaseSuggestionItem
import suggestions.SearchSuggestionListener
import suggestions.SuggestionActionListener

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType

import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import app.suggestion.PlaceSuggestion as SuggestionAddressData
import app.suggestion.BookmarkItem as SuggestionBookmarkData
import app.suggestion.HeaderItem as SuggestionHeaderData
import app.suggestion.AddressSuggestion as SuggestionHistoryData
import app.suggestion.RouteItem as SuggestionRouteData
import app.suggestion.StopItem as SuggestionStopData
import quebec.artm.chrono.data.suggestion.base.SuggestionItemData
import quebec.artm.chrono.ui.search.SearchBarType
import app.search.suggestions.SuggestionViewHolder2 as RouteViewHolder
import app.search.suggestions.SuggestionItemViewHolder as StopViewHolder
import app.search.suggestions.PlainSuggestionViewHolder as BookmarkHistoryViewHolder
import app.search.suggestions.PlaceholderViewHolder2 as MapLocationViewHolder
import app.search.suggestions.LocationViewHolder as CustomLocationButtonsViewHolder
import app.search.suggestions.ToggleClickListener as FilterButtonClickListener

/**
 * showFilterButtons decides whether setSuggestions puts the filter row at position 0.
 * searchBarType picks the bookmark layouts for addresses and history and gates the bookmark and
 * edit buttons. actionListener may be null.
 */
class SuggestionAdapter(
        val clickListener: SearchSuggestionListener,
        val actionListener: SuggestionActionListener?,
        val showFilterButtons: Boolean,
        val searchBarType: SearchBarType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position, so index i is adapter position i, filter row included. It
     * is public, so code outside setSuggestions that changes it must notify the adapter itself.
     */
    val items = ArrayList<SuggestionItem>()
    /**
     * Fallback color string handed to ColorResolver when a route or stop carries no color of its
     * own.
     */
    private val defaultTintColor: String = "#000000"

    /**
     * Draws a transport icon. The image follows the transport type, and null or any unlisted type
     * gets the bus image. The background takes the resolved color and the glyph is tinted white.
     * For example, a null type with a null tint shows the bus image on the fallback color and
     * clears the content description.
     */
    private fun bindStopIcon(transportType: TransportType?, tintStr: String?, icon: ImageView) {
        when (transportType) {
            TransportType.METRO -> icon.setImageResource(R.drawable.ic_stop_metro_24dp)
            TransportType.REM -> icon.setImageResource(R.drawable.ic_stop_rem_24dp)
            TransportType.TRAIN -> icon.setImageResource(R.drawable.ic_stop_train_24dp)
            TransportType.SHUTTLE -> icon.setImageResource(R.drawable.ic_stop_shuttle_24dp)
            else -> icon.setImageResource(R.drawable.ic_stop_bus_24dp)
        }
        icon.backgroundTintList = ColorStateList.valueOf(ColorResolver.resolveColor(icon.context, tintStr
                ?: defaultTintColor))
        icon.setTint(ColorStateList.valueOf(Color.WHITE))
        // A null type sets the description to null, so a recycled icon does not keep the previous
        // row's text.
        icon.contentDescription = transportType?.let { icon.context.getString(transportType.resName) }
    }

    /**
     * Replaces the whole list, then redraws all of it with notifyDataSetChanged. With
     * showFilterButtons set, the filter row takes position 0 and the suggestions shift by one:
     * three suggestions give four items, with the first suggestion at position 1. An empty list
     * leaves just the filter row, or nothing at all.
     */
    fun setSuggestions(suggestions: List<BaseSuggestionItem>) {
        items.clear()
        if (showFilterButtons) {
            // The filter row carries no data, so its suggestionData is null; its binding branch
            // reads only the type.
            items.add(SuggestionItem(SuggestionItemData.DataType.CUSTOM_FILTER_BUTTONS.value, null))
        }
        suggestions.forEach {
            items.add(SuggestionItem(it.dataType.value, it))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The stored integer is the data type value, and it is what onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Each branch casts holder to the class onCreateViewHolder built for that type, and a mismatch
     * throws ClassCastException. A type with no branch here is bound with nothing. Listeners are
     * new objects on each bind and replace those left on a recycled row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].type) {
            SuggestionItemData.DataType.CUSTOM_FILTER_BUTTONS.value -> {
                val filterViewHolder = holder as FilterViewHolder
                // The three toggles share one listener class, told apart by index: 0 for
                // addresses, 1 for routes, 2 for stops.
                filterViewHolder.addressesToggle.setOnClickListener(FilterButtonClickListener(filterViewHolder, filterViewHolder.adapter, 0))
                filterViewHolder.routesToggle.setOnClickListener(FilterButtonClickListener(filterViewHolder, filterViewHolder.adapter, 1))
                filterViewHolder.stopsToggle.setOnClickListener(FilterButtonClickListener(filterViewHolder, filterViewHolder.adapter, 2))
                // The row itself is marked not clickable, and only the toggles carry listeners.
                filterViewHolder.itemView.isClickable = false
            }
            SuggestionItemData.DataType.ADDRESS.value -> {
                // Must match the isBookmark check in onCreateViewHolder, which chose the holder
                // class cast here.
                if (searchBarType.isBookmark) {
                    val addBookmarkViewHolder = holder as BookmarkAddressViewHolder
                    val bookmarkAddress = addBookmarkViewHolder.adapter.items[position].suggestionData as SuggestionAddressData
                    val icon = addBookmarkViewHolder.icon
                    icon.setImageResource(R.drawable.ic_search_24dp)
                    val completeAddress = bookmarkAddress.completeAddress
                    // Splits at the first ", ", so "A, B, C" shows "A" over "B, C". With no ", "
                    // both substring calls return the whole address, and it appears on both lines.
                    addBookmarkViewHolder.mainText.text = completeAddress.substringBefore(", ")
                    addBookmarkViewHolder.secondaryText.text = completeAddress.substringAfter(", ")
                    icon.contentDescription = icon.context.getString(R.string.suggestion_address_and_history_add_bookmark_accessibility)
                    addBookmarkViewHolder.itemView.setOnClickListener(SuggestionClickListener(addBookmarkViewHolder.adapter, bookmarkAddress))
                } else {
                    // Shows the place name over its complete address, with a bookmark toggle and a
                    // place icon on a light grey background.
                    val addBookmarkViewHolder = holder as AddBookmarkViewHolder
                    val addasdress = addBookmarkViewHolder.adapter.items[position].suggestionData as SuggestionAddressData
                    var mainText = addasdress.name
                    addBookmarkViewHolder.mainText.text = mainText
                    var secondaryText = addasdress.completeAddress
                    addBookmarkViewHolder.secondaryText.text = secondaryText
                    var bookmarkButton = addBookmarkViewHolder.bookmarkButton
                    // When the name is empty or only repeats the address, the address is split at
                    // its first comma instead. For example, name "" with address "A, B" gives "A"
                    // and "B". With no comma, the texts set above stay as they are.
                    if (mainText.isEmpty() || (mainText == secondaryText)) {
                        var index = secondaryText.indexOf(',')
                        if (index != -1) {
                            mainText = secondaryText.substring(0, index)
                            // Trims the space after the comma, because this split is on ',' alone
                            // rather than on ", ".
                            secondaryText = secondaryText.substring(index + 1).trim()
                            addBookmarkViewHolder.mainText.text = mainText
                            addBookmarkViewHolder.secondaryText.text = secondaryText
                        }
                    }
                    // The toggle's checked state and its spoken label both follow selected. A
                    // bookmarked place reads as modify, and one that is not bookmarked reads as
                    // add.
                    bookmarkButton.checked = addasdress.selected
                    bookmarkButton.contentDescription = if (addasdress.selected) {
                        bookmarkButton.context.getString(R.string.suggestion_address_and_history_modify_bookmark_accessibility)
                    } else {
                        bookmarkButton.context.getString(R.string.suggestion_address_and_history_add_bookmark_accessibility)
                    }
                    // Unlike GONE, INVISIBLE keeps the button's space in the layout when
                    // bookmarking is not allowed.
                    bookmarkButton.visibility = if (addBookmarkViewHolder.adapter.searchBarType.canBookmark) View.VISIBLE else View.INVISIBLE
                    val context = holder.itemView.context
                    val grey = ContextColors.getColor(context,R.color.very_light_gray)
                    val tint = ColorStateList.valueOf(grey)
                    addBookmarkViewHolder.icon.backgroundTintList = tint
                    addBookmarkViewHolder.icon.setTint(ColorStateList.valueOf(Color.BLACK))
                    addBookmarkViewHolder.icon.setImageResource(R.drawable.ic_place_24dp)
                    // The toggle and the rest of the row get separate listeners built from the
                    // same place data.
                    bookmarkButton.setOnClickListener(SuggestionClickListener(addasdress, addBookmarkViewHolder.adapter))
                    holder.itemView.setOnClickListener(SuggestionRowClick(2, addBookmarkViewHolder.adapter, addBookmarkViewHolder, addasdress))
                }
            }
            // Route rows show the short name in bold, then the route name and the agency.
            // bindStopIcon draws the icon from the route's type and color, and GONE removes the
            // bookmark button from the layout.
            SuggestionItemData.DataType.ROUTE.value -> {
                val routeHolder = holder as RouteViewHolder
                val routeData = routeHolder.adapter.items[position].suggestionData as SuggestionRouteData
                val mainBoldText = routeData.shortName
                routeHolder.mainBoldText.text = mainBoldText
                // Screen readers get formatted sentences for the number and the agency, while the
                // name is read as it is.
                routeHolder.mainBoldText.contentDescription = routeHolder.mainBoldText.context.getString(R.string.suggestion_route_route_number_accessibility,
                        routeData.shortName)
                val mainText = routeData.name
                routeHolder.mainText.text = mainText
                routeHolder.mainText.contentDescription = mainText
                val secondaryText = routeData.agency
                routeHolder.secondaryText.text = secondaryText
                routeHolder.secondaryText.contentDescription = routeHolder.secondaryText.context.getString(R.string.suggestion_route_agency_accessibility, secondaryText)
                val tintStr = routeData.color
                routeHolder.adapter.bindStopIcon(routeData.type, tintStr, routeHolder.icon)
                routeHolder.bookmarkButton.visibility = View.GONE
                holder.itemView.setOnClickListener(SuggestionRowClick(5, routeHolder.adapter, routeHolder, routeData))
            }
            SuggestionItemData.DataType.STOP.value -> {
                // The cast result shadows the holder parameter for the rest of this branch.
                val holder = holder as StopViewHolder
                val stopDataInfo = holder.adapter.items[position].suggestionData as SuggestionStopData
                // routeInfo may be null. Then the bold text is set to null, and the icon falls
                // back to the bus image on the fallback color.
                val busID = stopDataInfo.routeInfo?.shortName
                holder.mainBoldText.text = busID
                holder.mainBoldText.contentDescription = holder.mainBoldText.context.getString(R.string.suggestion_stop_stop_id_accessibility, stopDataInfo.routeInfo?.shortName)
                val stopName = stopDataInfo.name
                holder.mainText.text = stopName
                holder.mainText.contentDescription = holder.mainText.context.getString(R.string.suggestion_stop_stop_name_accessibility, stopName)
                val localizedDirection = AppUtils.localizeCardinal(holder.itemView.context, stopDataInfo.direction)
                // The secondary line joins the localized direction and the route's alternate name
                // with " - ".
                val secondaryText = joinThreeStrings(localizedDirection, " - ", stopDataInfo.routeInfo?.altName)
                holder.secondaryText.text = secondaryText
                // The direction is localized a second time here for the spoken version.
                holder.secondaryText.contentDescription = holder.secondaryText.context.getString(R.string.suggestion_stop_direction_accessibility, AppUtils.localizeCardinal(holder.itemView.context, stopDataInfo.direction), stopDataInfo.routeInfo?.altName)
                holder.adapter.bindStopIcon(stopDataInfo.routeInfo?.routeType, stopDataInfo.routeInfo?.color, holder.icon)
                holder.bookmarkButton.visibility = View.GONE
                holder.itemView.setOnClickListener(SuggestionRowClick(6, holder.adapter, holder, stopDataInfo))
            }
            SuggestionItemData.DataType.MY_LOCATION.value -> {
                // MY_LOCATION and MAP_LOCATION rows have fixed layouts and need only a click
                // listener.
                val myLocationHolder = holder as PlaceholderViewHolder
                myLocationHolder.itemView.setOnClickListener(SuggestionClick(7, myLocationHolder.adapter, myLocationHolder))
            }
            SuggestionItemData.DataType.MAP_LOCATION.value -> {
                val mapLocationHolder = holder as MapLocationViewHolder
                mapLocationHolder.itemView.setOnClickListener(SuggestionClick(8, mapLocationHolder.adapter, mapLocationHolder))
            }
            SuggestionItemData.DataType.HISTORY.value -> {
                // Same isBookmark split as ADDRESS, but the data is an address history entry and
                // the bookmark-mode icon is a clock.
                if (searchBarType.isBookmark) {
                    val bookmarkHistoryViewHolder = holder as BookmarkHistoryViewHolder
                    val address = bookmarkHistoryViewHolder.adapter.items[position].suggestionData as SuggestionHistoryData
                    val icon = bookmarkHistoryViewHolder.icon
                    icon.setImageResource(R.drawable.ic_clock_24dp)
                    icon.contentDescription = icon.context.getString(R.string.suggestion_address_and_history_add_bookmark_accessibility)
                    // Splits at the first ", " in the same way as the bookmark address row.
                    bookmarkHistoryViewHolder.mainText.text = address.completeAddress.substringBefore(", ")
                    bookmarkHistoryViewHolder.secondaryText.text = address.completeAddress.substringAfter(", ")
                    bookmarkHistoryViewHolder.itemView.setOnClickListener(SuggestionItemClickListener(bookmarkHistoryViewHolder.adapter, address))
                } else {
                    // Unlike the ADDRESS row, this branch sets no image, so the icon keeps its
                    // layout drawable and is only tinted black.
                    val addBookmarkViewHolder = holder as SuggestionViewHolder
                    val addressOb = addBookmarkViewHolder.adapter.items[position].suggestionData as SuggestionHistoryData
                    var mainText = addressOb.completeAddress
                    addBookmarkViewHolder.mainText.text = mainText.substringBefore(", ")
                    addBookmarkViewHolder.secondaryText.text = mainText.substringAfter(", ")
                    var bookmarkButton = addBookmarkViewHolder.bookmarkButton
                    bookmarkButton.checked = addressOb.selected
                    bookmarkButton.contentDescription = if (addressOb.selected) {
                        bookmarkButton.context.getString(R.string.suggestion_address_and_history_modify_bookmark_accessibility)
                    } else {
                        bookmarkButton.context.getString(R.string.suggestion_address_and_history_add_bookmark_accessibility)
                    }
                    // The toggle mirrors selected as in the ADDRESS row, and its listener is built
                    // from the history entry.
                    bookmarkButton.setOnClickListener(SuggestionItemClickListener(addressOb, addBookmarkViewHolder.adapter))
                    bookmarkButton.visibility = if (addBookmarkViewHolder.adapter.searchBarType.canBookmark) View.VISIBLE else View.INVISIBLE
                    addBookmarkViewHolder.icon.setTint(ColorStateList.valueOf(Color.BLACK))
                    holder.itemView.setOnClickListener(SuggestionRowClick(4, addBookmarkViewHolder.adapter, addBookmarkViewHolder, addressOb))
                }
            }
            SuggestionItemData.DataType.HEADER.value -> {
                // Headers only show a title; the row is marked not clickable and gets no listener.
                val itemViewHolder = holder as HeaderViewHolder
                val headerData = itemViewHolder.adapter.items[position].suggestionData as SuggestionHeaderData
                val header = headerData.title
                itemViewHolder.headerTitle.text = header
                itemViewHolder.itemView.isClickable = false
            }
            SuggestionItemData.DataType.BOOKMARK.value -> {
                val bookmarkViewHolder = holder as EditBookmarkViewHolder
                val bookmarkData = bookmarkViewHolder.adapter.items[position].suggestionData as SuggestionBookmarkData
                // Without a bookmark type the layout's default icon stays
                if (bookmarkData.bookmarkType.value != null) {
                    // Each listed type has its own drawable, and any other non-null value gets the
                    // home drawable.
                    when (bookmarkData.bookmarkType) {
                        BookmarkType.GYM -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_gym)
                        BookmarkType.WORK -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_work)
                        BookmarkType.COFFEE -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_coffee)
                        BookmarkType.HEART -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_heart)
                        BookmarkType.SCHOOL -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_school)
                        BookmarkType.YOGA -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_yoga)
                        BookmarkType.LOCATION -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_location)
                        BookmarkType.FLAG -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_flag)
                        BookmarkType.SHOP -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_shop)
                        else -> bookmarkViewHolder.icon.setImageResource(R.drawable.ic_bookmark_home)
                    }
                }
                // The name is announced through a formatted string; the address line gets no
                // description of its own.
                bookmarkViewHolder.mainText.contentDescription = bookmarkViewHolder.mainText.context.getString(R.string.suggestion_bookmark_name_accessibility, bookmarkData.name)
                bookmarkViewHolder.mainText.text = bookmarkData.name
                bookmarkViewHolder.address.text = bookmarkData.completeAddress
                bookmarkViewHolder.icon.setTint(ColorStateList.valueOf(Color.BLACK))
                // The edit button is hidden, with its space kept, unless the search bar allows
                // editing bookmarks. Its listener is set either way.
                bookmarkViewHolder.editButton.visibility = if (bookmarkViewHolder.adapter.searchBarType.canEditBookmark) View.VISIBLE else View.INVISIBLE
                bookmarkViewHolder.editButton.setOnClickListener(SuggestionClick(6, bookmarkData, bookmarkViewHolder.adapter))
                holder.itemView.setOnClickListener(SuggestionRowClick(3, bookmarkViewHolder.adapter, bookmarkViewHolder, bookmarkData))
            }
            SuggestionItemData.DataType.CUSTOM_LOCATION_BUTTONS.value -> {
                val customLocationButtonsViewHolder = holder as CustomLocationButtonsViewHolder
                // Both buttons share one listener class: index 0 goes to the locate-me button and
                // index 1 to the go-to-map button.
                val customLocationClickListener1 = LocationClickListener(customLocationButtonsViewHolder.adapter, customLocationButtonsViewHolder, 0)
                customLocationButtonsViewHolder.locateMeButton.setOnClickListener(customLocationClickListener1)
                val customLocationClickListener2 = LocationClickListener(customLocationButtonsViewHolder.adapter, customLocationButtonsViewHolder, 1)
                customLocationButtonsViewHolder.goToMapButton.setOnClickListener(customLocationClickListener2)
            }
        }
    }

    /**
     * Inflates one layout per view type and wraps it in the matching holder, passing this adapter
     * so binding can reach items. ADDRESS and HISTORY share item_bookmark_suggestion in bookmark
     * mode and item_suggestion otherwise, yet use different holder classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SuggestionItemData.DataType.CUSTOM_FILTER_BUTTONS.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_filter_buttons, parent, false)
                FilterViewHolder(this, view)
            }
            SuggestionItemData.DataType.ADDRESS.value -> {
                if (searchBarType.isBookmark) {
                    val addressViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark_suggestion, parent, false)
                    BookmarkAddressViewHolder(this, addressViewHolder)
                } else {
                    val addressViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion, parent, false)
                    AddBookmarkViewHolder(this, addressViewHolder)

                }
            }
            SuggestionItemData.DataType.ROUTE.value -> {
                val routeViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_route, parent, false)
                RouteViewHolder(this, routeViewHolder)
            }
            SuggestionItemData.DataType.STOP.value -> {
                val stopViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_stop, parent, false)
                StopViewHolder(this, stopViewHolder)
            }
            SuggestionItemData.DataType.HISTORY.value -> {
                if (searchBarType.isBookmark) {
                    val addressViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark_suggestion, parent, false)
                    BookmarkHistoryViewHolder(this, addressViewHolder)
                } else {
                    val addressViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion, parent, false)
                    SuggestionViewHolder(this, addressViewHolder)

                }
            }
            SuggestionItemData.DataType.MY_LOCATION.value -> {
                val placeholderViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_my_location, parent, false)
                PlaceholderViewHolder(this, placeholderViewHolder)
            }
            SuggestionItemData.DataType.MAP_LOCATION.value -> {
                val placeholderViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_pin_map, parent, false)
                MapLocationViewHolder(this, placeholderViewHolder)
            }
            SuggestionItemData.DataType.HEADER.value -> {
                val headerViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_header, parent, false)
                HeaderViewHolder(this, headerViewHolder)
            }
            SuggestionItemData.DataType.BOOKMARK.value -> {
                val bookmarkViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_bookmark, parent, false)
                EditBookmarkViewHolder(this, bookmarkViewHolder)
            }
            SuggestionItemData.DataType.CUSTOM_LOCATION_BUTTONS.value -> {
                val customLocationButtonsHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_select_location_buttons, parent, false)
                CustomLocationButtonsViewHolder(this, customLocationButtonsHolder)
            }
            else -> {
                // Any view type not listed above throws here, so every data type that
                // setSuggestions can store needs a branch.
                throw Exception("Invalid Suggestion ViewHolder")
            }
        }
    }
}
