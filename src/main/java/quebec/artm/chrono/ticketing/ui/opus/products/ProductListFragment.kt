/*
 * Lists the products available for a set of option identifiers passed as arguments, rendering
 * ProductListContent in a Compose view inside a data-bound layout. onCreate sets the top bar and
 * then starts loading products for those options through the view model, which the content reads
 * from.
 */
package quebec.artm.chrono.ticketing.ui.opus.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.PaymentChoiceBindingBase
import javax.inject.Inject
import kotlinx.coroutines.launch
import products.list.ProductListFragmentArgs
import products.list.ProductListViewModel
import products.list.fromBundle
import quebec.artm.chrono.R
import app.ui.mapping.OpusBaseFragment
import viewmodel.factory.TicketingViewModelFactory

class ProductListFragment : OpusBaseFragment() {
    override val viewModel: ProductListViewModel by lazy { viewModels<ProductListViewModel> { dependency }.value }

    @Inject
    internal lateinit var dependency: TicketingViewModelFactory
    
    private var binding: PaymentChoiceBindingBase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the arguments are checked, so the back and close buttons are set even when
        // loading is skipped.
        viewModel.updateTopAppBar(hasGoBack = true, hasClose = true)
        
        // Missing arguments return early and no products are loaded; the id array is turned into a
        // list for the view model.
        val optionIds = arguments?.let {
            ProductListFragmentArgs.fromBundle(it).optionIds.toList()
        } ?: return

        val productListViewModel = viewModel
        productListViewModel.launch {
            productListViewModel.loadProductsForOptions(optionIds)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<PaymentChoiceBindingBase>(inflater, R.layout.fragment_product_list, container, false)
        binding = b
        b.lifecycleOwner = this
        b.composeView.apply {
            // The composition lives until the fragment view's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProductListContent(
                    viewModel = viewModel
                )
            }
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not retained between onDestroyView and the next
        // onCreateView.
        binding = null
    }

}
