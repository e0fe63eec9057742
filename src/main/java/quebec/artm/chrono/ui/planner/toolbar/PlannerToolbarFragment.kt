/*
 * Shows the trip planner header, whose two buttons show and edit the trip's origin and
 * destination. The search view model is shared through the activity: arguments can seed its
 * planning, each button records which end is being edited before opening fullscreen search, and
 * every search event from the navigator rebinds both labels from that planning. The close button
 * and isEnabled both end in dismissPlanner, which clears the planning only when the planner result
 * screen is the current destination. The binding exists only between onCreateView and
 * onDestroyView, so binding-based calls are valid only in that window.
 */
package quebec.artm.chrono.ui.planner.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionSet

import base.BaseFragment
import app.ui.binding.SingleConstraintBinding
import app.meltario.PlanningAddress
import app.injection.ViewModelFactory
import listeners.Toggleable
import app.navigation5.MainNavigator
import androidx.transition.ChangeBounds
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.NavigationId
import app.search.suggestions.SearchViewModel2
import planner.toolbar.args.PlannerToolbarFragmentArgsFactory
import planner.toolbar.args.PlannerToolbarClickListener
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

class PlannerToolbarFragment : BaseFragment(), Toggleable {

    @Inject lateinit var navigator: MainNavigator
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private var binding: SingleConstraintBinding? = null

    lateinit var searchViewModel: SearchViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment that gets it from the same activity shares
        // this instance and its planning and endPoint.
        searchViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchViewModel2::class.java)

        arguments?.let {
            val args = PlannerToolbarFragmentArgsFactory.fromBundle(it)
            with(searchViewModel) {
                // Set before the planning update, so arguments always leave the destination as the
                // end being edited.
                endPoint = EndPoint.DESTINATION
                args.planning?.let { updatePlanning(it) }
            }
        }

        // Animates shared-element bounds with an overshoot, running 300 ms after a 200 ms delay.
        val transition = TransitionSet()
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
        transition.addTransition(ChangeBounds().setInterpolator(OvershootInterpolator()))
        transition.setDuration(300L)
        transition.setStartDelay(200L)
        sharedElementEnterTransition = transition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SingleConstraintBinding>(inflater,
                R.layout.fragment_planner_toolbar, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; any later binding!! call would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        navigator.navigationEvents.observe(viewLifecycleOwner, Observer {
            // Navigates only while this fragment is hidden and the event's id is
            // PLANNER_SUGGESTION.
            if (isHidden && it?.navigationId == NavigationId.PLANNER_SUGGESTION) {
                findNavController().navigate(R.id.action_plannerToolbarFragment_to_searchSuggestionsFragment)
            }
        })

        // Re-reads the planning on each search event, so a newly picked address shows on its
        // button.
        navigator.searchEvents.observe(viewLifecycleOwner, Observer {
            bindEndPoints()
        })

        // Fills both labels right away from the current planning.
        bindEndPoints()

        binding!!.header.closeButton.setOnClickListener { dismissPlanner() }

        binding!!.header.backButton.setOnClickListener(PlannerToolbarClickListener(this, 1))

        binding!!.header.negativeButton.setOnClickListener {
            searchViewModel.endPoint = EndPoint.ORIGIN
            navigator.openSearchFullscreen()
        }

        binding!!.header.positiveButton.setOnClickListener {
            searchViewModel.endPoint = EndPoint.DESTINATION
            navigator.openSearchFullscreen()
        }
    }

    fun dismissPlanner() {
        // The planning is cleared only when leaving from the result screen; otherwise it survives
        // the back navigation.
        if (navigator.navigationEvents.value?.navigationId == NavigationId.PLANNER_RESULT) {
            searchViewModel.reset()
        }
        navigator.navigateBack()
    }

    private fun updateEndPointButton(button: AppCompatButton, address: PlanningAddress?, isOrigin: Boolean) {
        // An address without a name stands for the user's current location
        val text =  if (address?.name.isNullOrEmpty()) getString(R.string.my_location)
        else if (!address?.address.isNullOrEmpty()) address?.address
        else address?.name

        button.text = text

        // The label is inserted into a departure or destination template for screen readers.
        val contentDescText =  if (isOrigin) {
            String.format(getString(R.string.search_bar_departure), text)
        } else {
            String.format(getString(R.string.search_bar_destination), text)
        }

        button.contentDescription = contentDescText
    }

    fun bindEndPoints() {
        searchViewModel.planning.origin.let {
            updateEndPointButton(binding!!.header.negativeButton, it, true)
        }
        searchViewModel.planning.destination.let {
            updateEndPointButton(binding!!.header.positiveButton, it, false)
        }
    }

    override fun isEnabled(): Boolean {
        // Dismisses only while visible, yet always reports true.
        if (!isHidden) dismissPlanner()
        return true
    }
}
