/*
 * Shows history entries as a list in a bottom sheet. onCreate gets HistoryViewModel from the
 * injected factory, sends its navigation events to a NavigationTaskObserver, and passes it to
 * showCustomDialogs with a lambda that reloads history. onCreateView binds the layout to that view
 * model. onViewCreated then sets the title, loads history and attaches a HistoryAdapter over the
 * same view model, so onCreate must run before either view callback.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.listTransitfareHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.adapters.BaseBottomSheetFragment
import app.binding.HistoryListBinding
import app.binding.RecyclerBaseBinding
import viewmodel.factory.TicketingViewModelFactory
import app.history.model.HistoryAdapter
import app.history.model.HistoryViewModel
import app.history.model.NavigationTaskObserver
import app.resources.LayoutRes
import app.resources.StringResources2
import javax.inject.Inject

class HistoryFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreate and read by both view callbacks; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyViewModel: HistoryViewModel
    private lateinit var binding: RecyclerBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        historyViewModel =
            ViewModelProvider(this@HistoryFragment, ticketingViewModelFactory).get(HistoryViewModel::class.java)
        historyViewModel.navigationEvents
            .observe(this, NavigationTaskObserver(this@HistoryFragment))
        showCustomDialogs(historyViewModel) { historyViewModel.loadHistory() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutRes.fragment_list_history, container, false)
        (binding as HistoryListBinding).apply {
            viewModel = historyViewModel
        }
        // Without a lifecycle owner, LiveData expressions in the layout would never refresh the
        // views.
        binding.lifecycleOwner = this@HistoryFragment
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.setTitle(StringResources2.history_title)
        // This runs on every view creation, so coming back to a recreated view reloads the list.
        historyViewModel.loadHistory()
        val layoutManager = LinearLayoutManager(context)
        // The adapter reads from the same view model instance that the layout is bound to.
        val adapter = HistoryAdapter(historyViewModel)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }

    /**
     * Must be injected before onCreate reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var ticketingViewModelFactory: TicketingViewModelFactory

    companion object {
        const val DEFAULT_ID = 0
    }

}
