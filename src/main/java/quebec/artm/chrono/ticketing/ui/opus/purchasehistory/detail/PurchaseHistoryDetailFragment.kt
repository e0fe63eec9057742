/*
 * Hosts the purchase history detail Compose screen inside a view-based fragment. onCreate
 * configures the screen view model for full screen, a centered app bar and back handling, then
 * passes it the cart id from the navigation arguments. onCreateView inflates a binding whose
 * ComposeView renders PurchaseHistoryDetailScreen against that same view model.
 */
package quebec.artm.chrono.ticketing.ui.opus.purchasehistory.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import databinding.FragmentPurchaseHistoryDetailBinding

import base.BaseFragment
import purchasehistorydetail.PurchaseHistoryDetailFragmentArgs
import purchasehistorydetail.PurchaseHistoryDetailScreen
import purchasehistorydetail.PurchaseHistoryDetailViewModel

import quebec.artm.chrono.ticketing.ui.opus.main.TopAppBarSize

import quebec.artm.chrono.R

import screen.AppBarTitle
import screen.ScreenViewModel

class PurchaseHistoryDetailFragment : BaseFragment() {
    /**
     * Exposes the fragment-scoped view model to BaseFragment through the ScreenViewModel type.
     */
    override val uiViewModel: ScreenViewModel get() = viewModel
    val viewModel: PurchaseHistoryDetailViewModel by viewModels()
    private var binding: FragmentPurchaseHistoryDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setUpScreen(
            fullscreen = true,
            setupOnBackPressedCallback = true,
            onBackPressedCallback = {
                navigateBack()
            },
            topAppBarSize = TopAppBarSize.CENTER_ALIGNED,
            appBarTitle = context?.getString(R.string.purchase_history_detail_app_bar_title)?.let { AppBarTitle(it) }
        )
        // Without arguments, the view model never receives a cart id.
        arguments?.let {
            val args = PurchaseHistoryDetailFragmentArgs.fromBundle(it)
            viewModel.onScreenCreated(cartId = args.cartId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPurchaseHistoryDetailBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.composeView.apply {
                // Disposes the composition when the view's lifecycle ends, so a recreated view
                // builds a fresh composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    PurchaseHistoryDetailScreen(
                        uiViewModel = uiViewModel
                    )
                }
            }
        }

        // binding is assigned in the statement just above, so the non-null assertion holds here.
        return binding?.root!!
    }
}
