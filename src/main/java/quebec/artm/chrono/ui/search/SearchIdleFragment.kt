package quebec.artm.chrono.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import analytics2.AnalyticsTracker
import app.injection.ViewModelFactory
import app.navigation5.MainNavigator
import app.search.suggestions.SearchViewModel2
import app.ui.binding.FloatingSearchPlannerBinding
import app.ui.clicks.SearchBarClick
import base.BaseFragment
import javax.inject.Inject
import quebec.artm.chrono.R

/**
 * The search bar at rest, on top of the map (start of the search graph). Tapping it clears the
 * planning and opens the full-screen search, the bar sliding into place as the shared element.
 */
class SearchIdleFragment : BaseFragment() {

    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var navigator: MainNavigator
    @Inject lateinit var viewModelFactory: ViewModelFactory

    var binding: FloatingSearchPlannerBinding? = null

    lateinit var searchViewModel: SearchViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchViewModel2::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_idle, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchBar = binding!!.includeTitle.rootLayout
        // The planner bar belongs to the planner toolbar; at rest only the search bar shows.
        binding!!.includeSearchBar.rootLayout.visibility = View.GONE
        navigator.setSharedView(searchBar)
        searchBar.setOnClickListener(SearchBarClick(this, 20))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
