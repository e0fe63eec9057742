/*
 * Shows a searchable, drill-down list of transit routes whose data and navigation state live in a
 * RouteSearchViewModel held at activity scope. onCreate fetches the view models and builds an
 * empty adapter, and when arguments are present resets the navigation stack and selection for the
 * requested transport type. onCreateView binds the layout, and onViewCreated attaches the adapter,
 * the LiveData observers and the query listener. onStart records an analytics event for the
 * current level and starts loading agency data when no load job exists, while onStop cancels that
 * job so the next start reloads it. isEnabled walks the navigation stack back one level.
 */
package quebec.artm.chrono.ui.searchRoute

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chrono.support.DisruptionInfoProvider
import app.injection.ViewModelFactory
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import colors.ColorResolver
import kotlinx.coroutines.launch
import app.schedule.TransitListAdapter
import androidx.lifecycle.ViewModelProvider
import routesearch.SearchRouteItemClick
import app.schedule2.LabeledEntry
import app.schedule2.SimpleLabeledEntry
import base.ErrorHandlingFragment
import quebec.artm.chrono.R
import routesearch.RouteSearchViewModel
import routesearch.SearchQueryListener
import routesearch.SearchRouteArgsFactory
import routesearch.SearchRouteObserver
import app.ui.binding.SearchResultsBinding
import javax.inject.Inject

class SearchRouteFragment : ErrorHandlingFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    @Inject
    lateinit var mFragmentScrollPos: java.util.HashMap<String, Int>

    @Inject
    lateinit var preferences: MainNavigator

    @Inject
    lateinit var dataSource: DisruptionInfoProvider
    lateinit var sharedViewModel: MapViewModel
    lateinit var mSearchRouteViewModel: RouteSearchViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! here assumes the view
     * currently exists.
     */
    var binding: SearchResultsBinding? = null
    /**
     * Built in onCreate, so it outlives each view and is reattached to the new RecyclerView in
     * onViewCreated.
     */
    lateinit var mItemAdapter: TransitListAdapter

    val queryTextListener = SearchQueryListener(this)

    val itemClickListener = SearchRouteItemClick(this, 2)



    /**
     * These four observers differ only by their integer argument, and each is built with this
     * fragment.
     */
    val resultsObserver = SearchRouteObserver(this, 2)

    val dataObserver = SearchRouteObserver(this, 1)

    val loadingObserver = SearchRouteObserver(this, 3)

    val selectionObserver = SearchRouteObserver(this, 0)





    /**
     * Uses the entry's region as the colour string, or a fixed default when it is null, then
     * resolves it, stores it on the view model and tints the header with it. It needs the binding,
     * so it can only run while the view exists.
     */
    fun applyRouteColor(routeRef: LabeledEntry) {
        val ctx = requireContext()
        val colorOpt: String = routeRef.region ?: "00C4BE"


        val color = ColorResolver.resolveColor(ctx, colorOpt)
        mSearchRouteViewModel.routeColor.set(color)

        // SRC_ATOP keeps the background's shape and alpha but paints it with the stored route
        // colour.
        binding!!.root.findViewById<View>(R.id.header).background.setColorFilter(mSearchRouteViewModel.routeColor.get(), PorterDuff.Mode.SRC_ATOP)


    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val query = mSearchRouteViewModel.selectedRouteName
        if (query != null) {
            with(binding!!) {
                // Restores the selected route name without submitting it, and keeps the field
                // expanded instead of collapsed to an icon.
                searchView.setQuery(query, false)
                searchView.setIconifiedByDefault(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the activity's scope, so they survive view recreation and are
        // shared with the activity's other fragments.
        sharedViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(MapViewModel::class.java)
        mSearchRouteViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(RouteSearchViewModel::class.java)

        mItemAdapter = TransitListAdapter(requireContext(), itemClickListener)
        mItemAdapter.items = ArrayList()
        mItemAdapter.notifyDataSetChanged()

        // Without arguments the view model keeps its current state; with them, the transport type
        // is applied and the stack and selection are cleared before navigateBack runs in the view
        // model's coroutine scope.
        arguments?.let { args ->
            val safeArgs = SearchRouteArgsFactory.fromBundle(args)
            val ttype = safeArgs.transportType
            mSearchRouteViewModel.transportType = ttype
            mSearchRouteViewModel.applyTransportStyle()
            mSearchRouteViewModel.navStack.clear()
            mSearchRouteViewModel.clearSelection()
            mSearchRouteViewModel.launch {
                mSearchRouteViewModel.navigateBack()
            }

        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search_route, container, false)
        binding = DataBindingUtil.bind<SearchResultsBinding>(view)

        with(binding!!) {
            viewModel = mSearchRouteViewModel

            // Lets data-bound LiveData expressions in the layout update while this fragment is
            // active.
            setLifecycleOwner(this@SearchRouteFragment)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to destroyed views.
        binding = null

        mSearchRouteViewModel.results.removeObserver(resultsObserver)
        mSearchRouteViewModel.routeItems.removeObserver(loadingObserver)
    }

    override fun onStart() {
        super.onStart()
        val stack = (mSearchRouteViewModel.navStack)
        // The top entry of the stack decides which screen name is tracked; an empty stack gives
        // null.
        val activePage = if (stack.empty()) null  else stack.last()
        // The first matching branch wins, so SimpleLabeledEntry is tested before LabeledEntry;
        // null or any other type logs the same event as SimpleLabeledEntry.
        when (activePage) {
            is SimpleLabeledEntry -> mAnalytics.trackSelectContent("ListeAgences", "Horaire")
            is LabeledEntry -> mAnalytics.trackSelectContent("ListeLignes", "Horaire")
            else -> mAnalytics.trackSelectContent("ListeAgences", "Horaire")
        }



        // A load starts only when no job is recorded and an agency id is set. Because onStop
        // clears the job, each return to the foreground reloads.
        if (mSearchRouteViewModel.loadJob == null) {
            val targetAgency = mSearchRouteViewModel.agencyId
            if (targetAgency != null) {
                mSearchRouteViewModel.clearSelection()
                mSearchRouteViewModel.launch {
                    mSearchRouteViewModel.collectAgencyData(targetAgency)
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Cancelling and then nulling the job is what lets onStart start a fresh load.
        mSearchRouteViewModel.loadJob?.cancel(null)
        mSearchRouteViewModel.loadJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView: RecyclerView = binding!!.resultsList

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mItemAdapter
        }

        // Tied to viewLifecycleOwner, so these stop delivering once the view is destroyed.
        mSearchRouteViewModel.results.observe(viewLifecycleOwner, resultsObserver)

        mSearchRouteViewModel.routeItems.observe(viewLifecycleOwner, loadingObserver)

        mSearchRouteViewModel.errorData.observe(viewLifecycleOwner, dataObserver)

        binding!!.searchView.apply {
            setOnQueryTextListener(queryTextListener)
        }

        // Moves accessibility focus to the result count when the view is first set up.
        binding!!.countText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    // Goes one level back in the navigation stack; returns false when already at the top level
    override fun isEnabled(): Boolean {
        secondListener?.adjustAppBarHeight()

        // Example: a stack holding one entry is popped to empty, navigateBack runs and true is
        // returned; the next call finds it empty, calls reset and returns false.
        val stk = mSearchRouteViewModel.navStack
        val hasBack = if (stk.empty()) false  else true
        if (hasBack) {
            stk.pop()
            mSearchRouteViewModel.navigateBack()
        } else {
            mSearchRouteViewModel.reset()
        }
        return hasBack

    }


}
