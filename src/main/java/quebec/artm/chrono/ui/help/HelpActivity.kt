/*
 * Shows the help screen as a vertical list bound to HelpViewModel. The init block hands the
 * view-model class to the base activity during construction, before onCreate reads viewModel.
 * onCreate then binds the layout to that view model and gives the same instance to the injected
 * adapter. It attaches the adapter to the list and routes scheduleEvents through a
 * HelpTypeDispatcher.
 */
package quebec.artm.chrono.ui.help

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.help.HelpAdapter
import app.help.HelpViewModel
import app.chrono.AppCoroutineScope
import app.chrono.FaqScope
import app.chrono.SettingsScope
import app.help.HelpTypeDispatcher
import javax.inject.Inject
import app.meltario.station.FunctionObserver
import quebec.artm.chrono.R
import app.ui.binding.TextRecyclerBaseBinding
import base.BaseViewModelActivity

class HelpActivity : BaseViewModelActivity<HelpViewModel>() {
    @Inject
    lateinit var helpAdapter: HelpAdapter

    @Inject
    lateinit var helpPresenter: AppCoroutineScope

    @Inject
    lateinit var helpNavigator: FaqScope

    @Inject
    lateinit var helpTracker: SettingsScope

    private lateinit var binding: TextRecyclerBaseBinding

    init {
        // Runs at construction, so the class is registered before onCreate reads viewModel.
        initViewModelClass(HelpViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help)
        val viewModel = viewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        val adapter = helpAdapter
        // The adapter and the layout share one view-model instance.
        adapter.helpViewModel = viewModel
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        // LiveData delivers events only while this activity is at least started, and drops the
        // observer when it is destroyed.
        viewModel.scheduleEvents.observe(this, FunctionObserver(12, HelpTypeDispatcher(this, 21)))
    }

    companion object
}
