/*
 * Full-screen search over SearchViewModel2, shared at activity scope so the endPoint and planning
 * it holds are seen by this fragment and by whatever else gets the same instance. Each text change
 * stores lastQuery and calls suggestionsProvider.search. The results come back through
 * resultsLiveData to a SearchFragmentObserver, and taps on suggestions arrive through the
 * SearchSuggestionListener methods. endPoint decides which bar stays visible and whether a chosen
 * place becomes the origin or the destination. binding lives from onCreateView to onDestroyView,
 * and every !! read of it must happen in between.
 */
package quebec.artm.chrono.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import analytics2.AnalyticsTracker
import account.delete.EditorActionHandler
import app.card.ui.AppUtils
import app.chrono.support.BookmarkNavigator
import app.injection.ViewModelFactory
import app.meltario.History
import app.meltario.PlanningAddress
import app.navigation5.MainNavigator
import app.search.suggestions.SearchFragmentClickListener
import app.search.suggestions.SearchFragmentObserver
import app.search.suggestions.SearchFullscreenTransitionListener
import app.search.suggestions.SearchViewModel2
import app.search.suggestions.SuggestionAdapter
import app.suggestion.RouteItem
import app.suggestion.StopItem
import app.ui.binding.FloatingSearchBarBinding
import base.BaseFragment
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import javax.inject.Inject
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.planner.toolbar.EndPoint
import suggestion.model.PlaceSuggestionItem
import suggestions.SearchSuggestionListener

/**
 * The full-screen search of the main screen: the typed text gives places, lines, stops, history
 * and bookmarks; with no text, the history and the bookmarks. A place plans a trip to it (or from
 * it, when the planner's origin is being chosen), a line or a stop opens it in the bottom sheet.
 */
class SearchFullscreenFragment : BaseFragment(), SearchSuggestionListener {

    /**
     * lateinit: each must be set by injection before its first use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var navigator: MainNavigator
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Nullable so the view can be released in onDestroyView; recycler and the other !! reads throw
     * outside the view's lifetime.
     */
    var binding: FloatingSearchBarBinding? = null

    lateinit var searchViewModel: SearchViewModel2

    /**
     * Created with the fragment, so it outlives each view and is attached to every new
     * RecyclerView in onViewCreated.
     */
    val suggestionsAdapter = SuggestionAdapter(this, null, false, SearchBarType.FULL)

    /** Until the first suggestions arrive: they then fall into place once. */
    var enabled = true

    /**
     * Lives on the fragment, not the view, so a recreated view searches the last text again and
     * sets the clear button from it.
     */
    var lastQuery = ""

    /** The row announced by accessibility when the keyboard's Next is pressed. */
    val accessibilityFocusPosition = 0

    val recycler: RecyclerView
        get() = binding!!.recyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() scopes the view model to the activity, not to this fragment.
        searchViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchViewModel2::class.java)
        // Set in onCreate, before any view exists, so the listener is in place when the
        // shared-element transition starts.
        sharedElementEnterTransition = ChangeBounds().addListener(SearchFullscreenTransitionListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_fullscreen, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The bar the search came from stays until the suggestions cover it; the other is hidden.
        if (searchViewModel.endPoint == EndPoint.NONE) {
            binding.searchInclude.rootLayout.visibility = View.GONE
        } else {
            binding.resultsInclude.rootLayout.visibility = View.GONE
        }
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = suggestionsAdapter

        // Both observers use viewLifecycleOwner, so they stop with the view and are not registered
        // twice when the view is recreated.
        searchViewModel.suggestionsProvider.resultsLiveData.observe(viewLifecycleOwner, SearchFragmentObserver(this, 0))
        navigator.searchEvents.observe(viewLifecycleOwner, SearchFragmentObserver(this, 1))

        binding.clearButton.setOnClickListener(SearchFragmentClickListener(this, 0))
        binding.backButton.setOnClickListener(SearchFragmentClickListener(this, 1))
        binding.searchEditText.setOnEditorActionListener(EditorActionHandler(this, 3))
        binding.searchEditText.addTextChangedListener(QueryWatcher())
        binding.clearButton.visibility = if (lastQuery.isEmpty()) View.GONE else View.VISIBLE
        binding.searchEditText.requestFocus()
        // Runs a first search with the stored lastQuery, empty on the first view, so the list
        // fills without waiting for a keystroke.
        searchViewModel.suggestionsProvider.search(lastQuery)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after its view is destroyed.
        binding = null
    }

    /** Back to the search bar at rest: the bar in use shows again and slides back into place. */
    fun runEnterTransition() {
        AppUtils.hideKeyboard(view)
        if (searchViewModel.endPoint == EndPoint.NONE) {
            binding!!.resultsInclude.rootLayout.visibility = View.VISIBLE
        } else {
            binding!!.searchInclude.rootLayout.visibility = View.VISIBLE
        }
        navigator.handleSearchBack()
    }

    override fun onSuggestionClick(view: View, place: PlaceSuggestionItem) {
        AppUtils.hideKeyboard(view)
        // The place's complete address, coordinates, name and place id become the PlanningAddress.
        val address = PlanningAddress(place.completeAddress, place.latitude, place.longitude, place.name, place.placeId)
        // ORIGIN puts the address in the first slot of Planning, and any other endPoint puts it in
        // the second; from the main bar (NONE) the place becomes the destination, and endPoint is
        // then set to DESTINATION.
        val planning = if (searchViewModel.endPoint == EndPoint.ORIGIN) Planning(address, null) else Planning(null, address)
        if (searchViewModel.endPoint == EndPoint.NONE) searchViewModel.endPoint = EndPoint.DESTINATION
        searchViewModel.updatePlanning(planning)
        val suggestionsProvider = searchViewModel.suggestionsProvider
        // The history save is launched and not awaited; the planner is shown without waiting for
        // it.
        suggestionsProvider.launch {
            suggestionsProvider.saveHistory(History(place.completeAddress, place.completeAddress, place.placeId))
        }
        // The navigator gets searchViewModel.planning as it stands after updatePlanning, not the
        // local planning built above.
        navigator.showPlannerResult(searchViewModel.planning)
    }

    override fun onRouteClick(view: View, route: RouteItem) {
        AppUtils.hideKeyboard(view)
        navigator.openRouteDetail(route.id, route.agencyId, route.routeId, route.shortName, DirectionType.OUTBOUND)
    }

    override fun onStopClick(view: View, stop: StopItem) {
        AppUtils.hideKeyboard(view)
        // A stop without routeInfo only hides the keyboard and opens nothing.
        val route = stop.routeInfo ?: return
        navigator.openStop(
            route.id, route.gtfsRouteId, route.shortName, stop.directionType,
            stop.stopId, stop.gtfsStopId, stop.stopCode, route.extraId ?: 0L, 1
        )
    }

    override fun onEditBookmark(bookmarkId: Long) {
        BookmarkNavigator.openBookmarkUpdate(activity, bookmarkId)
    }

    /**
     * Choosing an address and adding a bookmark open the same bookmark-creation screen with the
     * same arguments.
     */
    override fun onAddressSelected(completeAddress: String) {
        BookmarkNavigator.openBookmarkCreate(activity, completeAddress, false)
    }

    override fun onAddBookmark(completeAddress: String) {
        BookmarkNavigator.openBookmarkCreate(activity, completeAddress, false)
    }

    /**
     * Both map-related callbacks do nothing in this screen.
     */
    override fun onClickMyLocation(view: View) {}

    override fun onClickChooseOnMap(view: View) {}

    /** Each change searches again; an empty text gives back the history and the bookmarks. */
    inner class QueryWatcher : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Null text becomes an empty string, and lastQuery is set before the search, so a
            // later onViewCreated repeats this same text.
            lastQuery = text?.toString() ?: ""
            binding?.clearButton?.visibility = if (lastQuery.isEmpty()) View.GONE else View.VISIBLE
            searchViewModel.suggestionsProvider.search(lastQuery)
        }

        override fun afterTextChanged(text: Editable?) {}
    }
}
