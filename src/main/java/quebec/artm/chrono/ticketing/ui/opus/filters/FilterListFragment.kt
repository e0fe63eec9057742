/*
 * Shows one level of a filter list as Compose content, backed by a view model scoped to this
 * fragment. onCreate reads the navigation arguments and asks the view model to fetch the list for
 * that level, limited to the passed option ids. It then may show a tutorial, sends an event and
 * sets the top bar. onCreateView hosts the content and hands it a FilterListFragmentLambda built
 * from this fragment.
 */
package quebec.artm.chrono.ticketing.ui.opus.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import handlers.FareSelectorUrlHandler
import app.binding.PaymentChoiceBindingBase
import filters.FilterListFragmentArgs
import filters.FilterListFragmentLambda
import filters.OpusFilterViewModel
import javax.inject.Inject
import app.ui.mapping.OpusBaseFragment
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory

class FilterListFragment : OpusBaseFragment() {

    private var _binding: PaymentChoiceBindingBase? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: TicketingViewModelFactory

    @Inject
    lateinit var injectedHelper: FareSelectorUrlHandler

    /**
     * Created on first access, which happens in onCreate, so viewModelFactory must already be
     * injected by then or the lateinit read throws.
     */
    override val viewModel: OpusFilterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OpusFilterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = this.arguments
        // With no arguments, nothing is fetched and the top bar is left unchanged.
        if (arguments != null) {
            val args = FilterListFragmentArgs.fromBundle(arguments)
            val selectableOptionIdentifiers = FilterListFragmentArgs.fromBundle(arguments).optionIds.toList()
            viewModel.fetchList(args.level, selectableOptionIdentifiers)
            // Checks the view model's level after fetchList rather than args.level, and shows the
            // tutorial only when that level is 0.
            if (viewModel.level == 0)
                viewModel.showTutorial()
            viewModel.sendEvent()
            // The sub header appears only below the top level: level 0 hides it, and level 1 or
            // higher shows it.
            viewModel.setTopAppBarTitle(true, true, showSubHeader = args.level > 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false)
        // allows Live Data to react to life cycle
        binding.lifecycleOwner = this
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FilterListFragmentContent(
                    Modifier.fillMaxSize(),
                    viewModel, FilterListFragmentLambda(this@FilterListFragment, 1)
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets go of the destroyed view hierarchy so the fragment does not hold on to it.
        _binding = null
    }

}
