/*
 * Hosts the basket screen in a data-bound layout. Its Compose view renders PaymentScreen from the
 * basket view model's order state and routes user actions back to that view model for navigation.
 * The view model is built lazily from the injected factory and is first read in onCreate, so
 * viewModelFactory must be injected by then.
 */
package quebec.artm.chrono.ticketing.ui.opus.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.ComposeFrameBinding
import app.resources.LayoutRes
import opus.basket.BasketViewModel
import app.ui.mapping.OpusBaseFragment
import app.ui.mapping.OpusTopAppBarViewModel
import viewmodel.factory.TicketingViewModelFactory
import javax.inject.Inject

class OpusBasketFragment : OpusBaseFragment() {

    @Inject
    lateinit var viewModelFactory: TicketingViewModelFactory
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it lives as long as the
     * fragment, not the activity.
     */
    val basketViewModel: BasketViewModel by lazy { ViewModelProvider(this, viewModelFactory)[BasketViewModel::class.java] }

    /**
     * The base class drives the top app bar through this property, which is simply the basket view
     * model.
     */
    override val viewModel: OpusTopAppBarViewModel get() = basketViewModel

    private var binding: ComposeFrameBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        basketViewModel.updateTopAppBar(
            hasGoBack = true,
            hasClose = true,
            closeAction = { basketViewModel.resetOrderAndNavigateToDisplay(false) }
        )
        // Registered with this fragment as lifecycle owner. On the first system back press the
        // callback disables itself and does nothing else, so that press is consumed and only later
        // presses reach other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(this) { isEnabled = false }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutRes.fragment_opus_basket,
            container,
            false
        )

        // The assertion holds because binding was assigned just above. It is cleared in
        // onDestroyView so the view tree is not held after the view is gone.
        return binding!!.apply {
            lifecycleOwner = this@OpusBasketFragment
            with(composeView) {
                // Disposes the composition when the view tree's lifecycle owner is destroyed, so
                // it follows the fragment's view lifecycle rather than the fragment's own.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    PaymentScreen(
                        uiState = basketViewModel.orderStateFlow.observeAsStateNonNull.value,
                        onAction = navigationListener
                    )
                }
            }
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Maps each basket action to a view-model navigation call. DefaultValue goes to the external
     * payment route and product clicks go to the product list. Add and remove actions pass their
     * media data on to the form or the removal confirmation.
     */
    private val navigationListener: BasketListener = { action ->
        when (action) {
            DefaultValue ->
                basketViewModel.navigateTo(AppRouteId.OPUS_PAYMENT_EXTERNAL)
            is AddMediaItem ->
                basketViewModel.navigateToAddMediaForm(action.mediaId)
            is RemoveItem ->
                basketViewModel.navigateToConfirmRemoveMedia(action.mediaItem, action.order)
            ProductClickAction ->
                basketViewModel.navigateTo(AppRouteId.OPUS_PRODUCT_LIST)
        }
    }
}
