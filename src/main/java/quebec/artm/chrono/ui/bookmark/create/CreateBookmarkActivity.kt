/*
 * Lets the user pick an address for a bookmark, from search suggestions or from a map, and then
 * passes it on to BookmarkActivity. onCreate gets a MapViewModel from the same factory and binds
 * the layout. It attaches ToolbarClickListener instances with indexes 0 to 4 to five views and
 * BookmarkObserver2 instances with indexes 0 to 4 to five LiveData sources, then sets up the
 * suggestion list and search field. setSearchMode switches between the map frame and the
 * favorite-address layout, and it starts in list mode. Choosing an address row or adding a
 * bookmark goes through onAddressConfirmed, which chooses create or update based on the bookmarkId
 * extra and then finishes.
 */
package quebec.artm.chrono.ui.bookmark.create

import app.analytics.AnalyticsEvent
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.j3_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseViewModelActivity
import app.ui.binding.MapSelectionBaseBinding
import app.bookmark2.BookmarkObserver2
import app.bookmark2.BookmarkViewModel
import app.bookmark2.SearchEditorActionListener
import app.bookmark2.ToolbarClickListener
import androidx.core.content.ContextCompat
import app.map.viewmodel.MapViewModel
import app.map.element.HideIcon
import app.map.element.RemoveAllByTypeRequest
import app.map.element.ResetIcon
import app.map.element.SelectedMarker
import app.chrono.support.BookmarkNavigator
import suggestion.model.PlaceSuggestionItem
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementType
import quebec.artm.chrono.ui.search.SearchBarType
import app.suggestion.RouteItem
import app.suggestion.StopItem
import suggestions.SuggestionActionListener
import app.search.suggestions.SuggestionAdapter
import suggestions.SearchSuggestionListener
import app.card.ui.AppUtils

class CreateBookmarkActivity : BaseViewModelActivity<BookmarkViewModel>(), SearchSuggestionListener,
    SuggestionActionListener {


    lateinit var mapViewModel: MapViewModel
    lateinit var binding: MapSelectionBaseBinding
    /**
     * The activity is passed as both listener arguments, so suggestion clicks and toggles arrive
     * at the overrides below.
     */
    val searchAdapter = SuggestionAdapter(this, this, false, SearchBarType.BOOKMARK)
    private val handler: Handler = Handler()
    val type = 2

    init {
        this.initViewModelClass(BookmarkViewModel::class.java)
    }

    companion object {}

    /**
     * Any extras bundle, even one without bookmarkId, opens the update screen; getLong then yields
     * 0.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.analytics.logEvent(AnalyticsEvent.CREATE_BOOKMARK_EXIT)
        AppUtils.hideKeyboard(binding.searchView)
        intent.extras?.let {
            val bookmarkId = it.getLong("bookmarkId")
            BookmarkNavigator.openBookmarkUpdate(this, bookmarkId)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from the same factory as the base view model but scoped to this activity.
        mapViewModel = ViewModelProvider(this, mViewModelFactory).get(MapViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_bookmark)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.searchResetButton.setOnClickListener(ToolbarClickListener(this, 0))
        binding.searchBackButton.setOnClickListener(ToolbarClickListener(this, 1))
        binding.myLocationFab.setOnClickListener(ToolbarClickListener(this, 2))
        binding.closeFab.setOnClickListener(ToolbarClickListener(this, 3))
        binding.confirmLayout.setOnClickListener(ToolbarClickListener(this, 4))

        viewModel.localAddress.observe(this, BookmarkObserver2(this, 0))

        viewModel.mapAddress.observe(this, BookmarkObserver2(this, 1))

        viewModel.selectedPlace.observe(this, BookmarkObserver2(this, 2))

        viewModel.suggestionsProvider.resultsLiveData.observe(this, BookmarkObserver2(this, 3))

        mapViewModel.loadingState.observe(this, BookmarkObserver2(this, 4))

        // Map icon and marker requests are sent only when fine location is granted; otherwise the
        // map keeps its current elements.
        val permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            mapViewModel.onMapRequest(ResetIcon.instance)
            mapViewModel.onMapRequest(SelectedMarker.instance)
        }

        val suggestionView = binding.suggestionsRecycler
        suggestionView.layoutManager = LinearLayoutManager(suggestionView.context)
        suggestionView.adapter = searchAdapter

        binding.searchView.addTextChangedListener(j3_2(this, 1))

        binding.searchView.setOnEditorActionListener(
            SearchEditorActionListener(this, suggestionView, 0)
        )

        // Starting in list mode clears the query and suggestions, focuses the field and toggles
        // the keyboard.
        setSearchMode(false)
    }

    fun onAddressConfirmed(completeAddress: String) {
        // This is null only when the intent has no extras; extras lacking bookmarkId give 0L, so
        // for example an intent carrying only "action" takes the update path with id 0.
        val bookmarkId: Long? = intent.extras?.getLong("bookmarkId")
        if (bookmarkId == null) {
            // The true argument matches the "backToAddressAvailable" flag that BookmarkActivity
            // checks when the user goes back.
            BookmarkNavigator.openBookmarkCreate(this, completeAddress, true)
        } else {
            val intent = Intent(this, BookmarkActivity::class.java)
            intent.putExtra("bookmarkId", bookmarkId)
            intent.putExtra("CompleteAddress", completeAddress)
            intent.putExtra("action", "updateFromIdAndAddress")
            // The action string must match one of the cases BookmarkActivity handles, or its form
            // stays empty.
            startActivityForResult(intent, 100)
        }
        // Both paths end this screen, so it leaves the back stack after handing off the address.
        finish()
    }


    /**
     * Hides the icon, removes every marker, and empties the query and suggestions before the map
     * is shown, so no stale results stay behind it.
     */
    override fun onClickChooseOnMap(view: View) {
        viewModel.analytics.logEvent(AnalyticsEvent.CREATE_BOOKMARK_OPEN_MAP)
        mapViewModel.onMapRequest(HideIcon.instance)
        mapViewModel.onMapRequest(RemoveAllByTypeRequest(MapElementType.MARKER, null))
        binding.searchView.setText("")
        searchAdapter.setSuggestions(listOf())
        setSearchMode(true)
    }

    fun onAddressChanged(completeAddress: String) {
    }

    override fun onClickMyLocation(view: View) {
        viewModel.analytics.logEvent(AnalyticsEvent.CREATE_BOOKMARK_LOCATE_ME)
        // Hiding the keyboard keeps the located address visible instead of leaving the search
        // input open.
        viewModel.fetchLocation()
        AppUtils.hideKeyboard(binding.searchView)
    }

    override fun onSuggestionClick(view: View, place: PlaceSuggestionItem) {
        // Nothing
    }

    fun onSuggestionsVisibilityChanged(visible: Boolean) {
        // Nothing
    }

    fun onSearchStateChanged(searching: Boolean) {
        // Nothing
    }

    fun onLoadingChanged(loading: Boolean) {
        // Nothing here
    }


    override fun onStopClick(view: View, stop: StopItem) {
        // Nothing
    }

    override fun onRouteClick(view: View, route: RouteItem) {
        // Nothing
    }

    override fun onEditBookmark(bookmarkId: Long) {
        // Nothing
    }

    /** An address row picks the bookmark's address (the adapter's rows, whether saved or not). */
    override fun onAddressSelected(completeAddress: String) = onAddressConfirmed(completeAddress)

    /**
     * Adding from a suggestion row is treated the same as selecting that address.
     */
    override fun onAddBookmark(completeAddress: String) = onAddressConfirmed(completeAddress)

    // The filter row is hidden here (showFilterButtons is false).
    override fun onAddressesToggled(checked: Boolean) {}

    override fun onRoutesToggled(checked: Boolean) {}

    override fun onStopsToggled(checked: Boolean) {}


    /**
     * True shows the map and hides the list; false does the reverse. INVISIBLE keeps both views'
     * layout space reserved while hidden.
     */
    fun setSearchMode(editMode: Boolean) {
        if (editMode) {
            binding.mapFrame.visibility = View.VISIBLE
            binding.favoriteAddressLayout.visibility = View.INVISIBLE
            AppUtils.hideKeyboard(binding.searchView)
        } else {
            binding.mapFrame.visibility = View.INVISIBLE
            binding.favoriteAddressLayout.visibility = View.VISIBLE
            clearSearch()
        }
    }

    /**
     * The field is focused before the keyboard is toggled, so the keyboard toggle applies to the
     * search field.
     */
    fun clearSearch() {
        binding.searchView.setText("")
        searchAdapter.setSuggestions(listOf())
        binding.searchView.requestFocus()
        AppUtils.toggleKeyboard(binding.searchView)
    }
}
