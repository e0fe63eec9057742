/*
 * Builds the near-by types list screen and routes flex view model actions to a detail screen.
 * onCreate gets both view models and creates the adapter. onCreateView wires them into the
 * binding, and onViewCreated then feeds the adapter from the types LiveData. The fragment is the
 * adapter's click callback, and the click listener casts it back to reach navigator. onStart
 * launches finishBookingById(null), and onStop cancels the flex view model's bookingJob.
 */
package nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.ui.binding.RecyclerScreenBinding
import app.review.prompt.DividerDecoration
import app.navigation4.GenericGoToFlexDetail
import app.ui.events.Event
import app.ui.events.FlexActionShowStation
import evsatix.FlexViewModel
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import androidx.lifecycle.ViewModelProvider

class NearByTypesFragment: BaseFragment(), NearByTypeClickCallback {


    /**
     * Both fields must be injected before onCreate reads them, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    @Inject
    lateinit var navigator: MainNavigator

    private lateinit var nearByTypesViewModel : NearByTypesViewModel

    private lateinit var nearByTypesAdapter: NearByTypesAdapter
    private lateinit var evsaTixViewModel: FlexViewModel

    override public fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val activity = this.requireActivity()
        // Being activity scoped, the types view model outlives this fragment, so its one-time load
        // in init is not repeated when the fragment is recreated.
        val holder = ViewModelProvider(activity, this.mViewModelFactory)
        val mVm = holder.get(NearByTypesViewModel::class.java)
        this.nearByTypesViewModel = mVm

        val hostActivity = this.requireActivity()
        this.nearByTypesAdapter = NearByTypesAdapter(hostActivity, this)

        // The flex view model is scoped to this fragment, so each fragment instance gets its own.
        val holder2 = ViewModelProvider(this, this.mViewModelFactory)
        val mVm2 = holder2.get(FlexViewModel::class.java)
        this.evsaTixViewModel = mVm2

        (this.evsaTixViewModel.flexActions as LiveData<Event>).observe(this@NearByTypesFragment) { action ->
            if (action is FlexActionShowStation) {
                // Only FlexActionShowStation is handled; the fragment-owned observer ignores other
                // events and receives them only while the fragment is at least started.
                val flexId = action.carId
                val mainNavigator = navigator
                val directions = GenericGoToFlexDetail(flexId, null)
                mainNavigator.bottomSheetNavController.navigate(directions)
            }
        }
   }

    override public fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val resource = R.layout.fragment_nearby_types
        val parent = container
        val attachToRoot = false

        val recyclerBinding: RecyclerScreenBinding = DataBindingUtil.inflate(inflater, resource, parent, attachToRoot)
        recyclerBinding.viewModel = evsaTixViewModel

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        recyclerBinding.lifecycleOwner = this

        val recyclerView = recyclerBinding.recyclerView
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = nearByTypesAdapter

        recyclerBinding.recyclerView.addItemDecoration(DividerDecoration(this.requireContext()))

        return recyclerBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view doesn't add a duplicate. A null value keeps the previous list.
        nearByTypesViewModel.types.observe(viewLifecycleOwner) {
            if(it != null){
                nearByTypesAdapter.nearByTypes = it
                // The whole list is redrawn, because assigning nearByTypes notifies nothing.
                nearByTypesAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {

        super.onStart()

        // Paired with the cancel in onStop, which stops bookingJob if it is still running.
        launch { evsaTixViewModel.finishBookingById(null) }

    }

    override fun onStop() {

        super.onStop()

        val job = evsaTixViewModel.bookingJob

        // A null job means there is nothing to cancel.
        if(job != null) { job.cancel(null)}
    }
}
