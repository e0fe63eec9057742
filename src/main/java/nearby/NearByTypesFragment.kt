package nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.ui.binding.RecyclerScreenBinding
import app.review.prompt.DividerDecoration
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import androidx.lifecycle.ViewModelProvider as TaggedHolder

class NearByTypesFragment: BaseFragment(), NearByTypeClickCallback {


    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    @Inject
    lateinit var navigator: MainNavigator

    private lateinit var nearByTypesViewModel : NearByTypesViewModel

    private lateinit var nearByTypesAdapter: NearByTypesAdapter

    override public fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val activity = this.requireActivity()
        val holder = TaggedHolder(activity, this.mViewModelFactory)
        val mVm = holder.get(NearByTypesViewModel::class.java)
        this.nearByTypesViewModel = mVm

        val hostActivity = this.requireActivity()
        // Built in onCreate, so the adapter and its last list outlive view recreation;
        // onCreateView reuses it.
        this.nearByTypesAdapter = NearByTypesAdapter(hostActivity, this)
   }

    override public fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val resource = R.layout.fragment_nearby_types
        val parent = container
        val attachToRoot = false

        val recyclerBinding: RecyclerScreenBinding = DataBindingUtil.inflate(inflater, resource, parent, attachToRoot)
        // The layout binds to the flex view model, not the near-by one (it waits for the free-
        // floating car share, P15); the lifecycle owner lets its LiveData bindings update.
        recyclerBinding.lifecycleOwner = this

        val recyclerView = recyclerBinding.recyclerView
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = nearByTypesAdapter

        recyclerBinding.recyclerView.addItemDecoration(DividerDecoration(this.requireContext()))

        return recyclerBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Tied to the view lifecycle so the observer is dropped with the view; a null list leaves
        // the previous rows showing.
        nearByTypesViewModel.types.observe(viewLifecycleOwner) {
            if(it != null){
                nearByTypesAdapter.nearByTypes = it
                // Full refresh; stable ids let RecyclerView keep matching rows.
                nearByTypesAdapter.notifyDataSetChanged()
            }
        }
    }
}
