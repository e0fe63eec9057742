/*
 * Shows a card list whose state comes from a CardViewModel shared at activity scope. Injection
 * fills the fields in onAttach, onCreate fetches the view model, and onCreateView binds the layout
 * and observes error messages and navigation events. onViewCreated then gives the view model to
 * the injected adapter and attaches the list and a swipe helper to the RecyclerView. The binding
 * is valid only from onCreateView until onDestroyView.
 */
package obnevio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cardinfo.CardViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.ViewModelFactory
import app.navigation5.MainNavigator
import app.ui.binding.ListBinding2
import base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import quebec.artm.chrono.R
import androidx.databinding.DataBindingUtil
import obnevio.ObserverCallback as CardAlertObserver

class CardAlertFragment : BaseFragment() {
    companion object {
        fun newInstance(): CardAlertFragment =
            CardAlertFragment()
    }

    var binding: ListBinding2? = null

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    lateinit var cardsViewModel: CardViewModel

    @Inject
    lateinit var cardAdapter: CardAdapter

    @Inject
    lateinit var session: MainNavigator

    /**
     * Built once per fragment, so the same helper is attached again to each new RecyclerView when
     * the view is recreated.
     */
    val itemTouchHelper = ItemTouchHelper(SwipeCallback(this, 0))

    override fun onAttach(context: Context) {
        // Fills the @Inject fields, and onCreate needs mViewModelFactory to be set already.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Using the activity's ViewModelStore means every fragment on the same activity that asks
        // for CardViewModel gets this same instance.
        cardsViewModel = ViewModelProvider(requireActivity().viewModelStore, mViewModelFactory).get(
            CardViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_card_alert_bottom, container, false)
        binding = DataBindingUtil.bind<ListBinding2>(view)
        binding!!.let {
            it.viewModel = cardsViewModel
            // Lets the layout's binding expressions follow LiveData on the view model.
            it.setLifecycleOwner(this)

            // Tied to viewLifecycleOwner, so these observers go away with the view and are not
            // added twice when it is recreated.
            cardsViewModel.errorMessages.observe(viewLifecycleOwner, CardAlertObserver(this, 0))
            cardsViewModel.navigationEvents.observe(viewLifecycleOwner, CardAlertObserver(this, 2))

            return it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy, and the binding!! uses elsewhere rely on this
        // being non-null only while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)

        // Set before the adapter is attached, so rows bound afterwards can reach the view model.
        cardAdapter.cardsViewModel = cardsViewModel
        binding!!.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = cardAdapter
            it.isNestedScrollingEnabled = false

        }
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)

    }
}
