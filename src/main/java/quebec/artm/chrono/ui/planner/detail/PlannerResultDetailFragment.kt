/*
 * Shows one itinerary's details as a list. onCreate gets an activity-scoped map view model and a
 * fragment-scoped planner view model from the injected factory, builds the adapter, and subscribes
 * to the view model's messages and selected itinerary. It then asks the view model to load the
 * itinerary whose id came in the navigation arguments. onCreateView binds the layout, attaches the
 * adapter and moves accessibility focus to the activity's home button. The binding exists only
 * between onCreateView and onDestroyView, while the view models, adapter and observers last as
 * long as the fragment.
 */
package quebec.artm.chrono.ui.planner.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chrono.support.DisruptionInfoProvider
import app.injection.ViewModelFactory
import app.map.viewmodel.MapViewModel
import app.nav.placeholder.PlannerDetailAdapter
import app.nav.placeholder.PlannerResultDetailFragmentArgs as PlannerDetailArgs
import app.nav.placeholder.PlannerDetailListener
import app.nav.placeholder.PlannerDetailObserver
import app.nav.placeholder.PlannerViewModel as PlannerDetailViewModel
import app.navigation5.MainNavigator
import app.ui.binding.ListContainerBinding
import base.BaseFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import quebec.artm.chrono.R

class PlannerResultDetailFragment : BaseFragment() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var disruptionsHelper: DisruptionInfoProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Both view models are created in onCreate from viewModelFactory, so the factory must be
     * injected before onCreate reaches the ViewModelProvider calls, or the lateinit read throws.
     */
    lateinit var plannerDetailViewModel: PlannerDetailViewModel
    /**
     * Obtained with the activity as store owner, so any fragment of the same activity that asks
     * for MapViewModel through the same factory shares this instance.
     */
    lateinit var mapViewModel: MapViewModel
    lateinit var plannerResultDetailAdapter: PlannerDetailAdapter
    /**
     * Set only while the view exists and cleared in onDestroyView, so the fragment does not keep
     * the old view tree alive.
     */
    var binding: ListContainerBinding? = null
    /**
     * Observes the messages LiveData; onCreate creates a second PlannerDetailObserver with
     * argument 1 for the selected itinerary.
     */
    val observer = PlannerDetailObserver(this, 0)
    /**
     * Handed to the adapter when it is constructed in onCreate.
     */
    val loadingObserver = PlannerDetailListener(this)
    val errorObserver = PlannerDetailListener(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super . onCreate (savedInstanceState)
        val act = requireActivity()
        mapViewModel = ViewModelProvider(act, viewModelFactory).get(MapViewModel::class.java)
        // Fragment-scoped, so the same instance is returned after the fragment is recreated by a
        // configuration change.
        plannerDetailViewModel = ViewModelProvider(this, viewModelFactory).get(PlannerDetailViewModel::class.java)
        this.plannerResultDetailAdapter = PlannerDetailAdapter(requireContext(), loadingObserver)
        // The fragment, not its view, is the lifecycle owner here, so these subscriptions are made
        // once per fragment rather than again each time the view is recreated.
        plannerDetailViewModel.messages.observe(this, observer)
        plannerDetailViewModel.selectedItinerary.observe (this, PlannerDetailObserver (this, 1 ))
        val args = arguments
        // Without arguments no itinerary load is requested and the list stays as the adapter was
        // built.
        val safeArgs = args?.let { PlannerDetailArgs.fromBundle(it) }
        safeArgs?.let  {
            plannerDetailViewModel.loadItinerary(it.itineraryId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_planner_result_detail, container, false)
        binding = DataBindingUtil.bind(view)
        // If bind gives no binding for this layout, the non-null assertion throws here rather than
        // later.
        val skrunch = binding!!
        skrunch.recyclerView.apply {
            setLayoutManager ( LinearLayoutManager (context) )
            setAdapter (this@PlannerResultDetailFragment.plannerResultDetailAdapter)
        }
        // Looked up in the activity's layout as a nullable view, so if fab_home is absent no
        // accessibility event is sent.
        val fab = requireActivity().findViewById<FloatingActionButton?>(
            R.id.fab_home
        )
        fab?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        return  skrunch.root
    }

    override fun onDestroyView () {
        super . onDestroyView ()
        binding =  null
    }

    companion object
}
