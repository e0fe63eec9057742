/*
 * Shows agency messages for either a route or a stop, picked by the Parcelable stored under
 * "MessageArgument" in the fragment arguments. AgencyMessageViewModel is shared at activity scope,
 * so its messageLiveData is reset to null both in onCreate and before each load, which clears
 * values left by an earlier use. onCreateView binds the layout, starts the load and attaches
 * AlertObserver instances. onViewCreated gives the view model to the injected adapter and attaches
 * a swipe helper. The binding is valid only from onCreateView until onDestroyView.
 */
package obnevio

import agency.messages.AgencyMessageViewModel
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import app.injection.ViewModelFactory
import app.navigation5.MainNavigator
import app.ui.binding.AbstractRecyclerBinding
import app.ui.binding.ListBinding3
import base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import android.content.Context
import javax.inject.Inject
import quebec.artm.chrono.R
import androidx.databinding.DataBindingUtil

class MessageAlertFragment : BaseFragment() {
    companion object {
        fun newInstance(): MessageAlertFragment =
            MessageAlertFragment()
    }

    var binding: AbstractRecyclerBinding? = null

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    lateinit var messagesViewModel: AgencyMessageViewModel

    @Inject
    lateinit var messageAlertAdapter: MessageAlertAdapter

    @Inject
    lateinit var session: MainNavigator

    val itemTouchHelper = ItemTouchHelper(SwipeCallback(this, 1))

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity-scoped store keeps this view model alive beyond the fragment and shares it
        // with other fragments on the activity.
        messagesViewModel = ViewModelProvider(requireActivity().viewModelStore, mViewModelFactory).get(
            AgencyMessageViewModel::class.java
        )
        messagesViewModel.messageLiveData.setValue(null)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_message_alert_bottom, container, false)
        binding = DataBindingUtil.bind<AbstractRecyclerBinding>(view)
        // The cast to ListBinding3 is needed to set adapterHolder, and it throws if the layout
        // yields a different binding type.
        binding!!.let {
            (it as ListBinding3).adapterHolder = messagesViewModel

            it.setLifecycleOwner(this)

            messagesViewModel.messageLiveData.setValue(null)
            val arguments = arguments

            if (arguments != null) {
                // as? gives null for a missing or different Parcelable, which falls to the else
                // branch and loads nothing.
                val argument = arguments.getParcelable<Parcelable>("MessageArgument") as? ParcelableBase
                when (argument) {
                    is RouteMessageArgument -> {
                        // For example, RouteMessageArgument("24", 1) loads messages for route "24"
                        // of agency 1.
                        messagesViewModel.loadRouteMessages(
                                argument.routeId,
                                argument.agencyId)
                    }
                    is StopMessageArgument -> {
                        messagesViewModel.loadStopMessages(
                            argument.stopId,
                            argument.agencyId)
                    }
                    else -> {}
                }
            }
            // With kind 0, each non-empty String emitted by selectedMessage is opened through
            // BookmarkNavigator.
            messagesViewModel.selectedMessage.observe(viewLifecycleOwner, AlertObserver(this, 0))
            // With kind 1, each non-null value from messages goes to AlertObserver's error-dialog
            // branch.
            messagesViewModel.messages.observe(viewLifecycleOwner, AlertObserver(this, 1))
            return it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view, because onViewCreated's binding!! assumes a live view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)

        // Must come before the adapter is attached, because onCreateViewHolder reads this
        // property.
        messageAlertAdapter.messageViewModel = messagesViewModel
        binding!!.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = messageAlertAdapter
            it.isNestedScrollingEnabled = false

        }
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)
    }
}
