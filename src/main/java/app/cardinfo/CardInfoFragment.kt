/*
 * Shows one card in a bottom sheet bound to a CardInfoViewModel shared with the host activity. It
 * loads the card named by the "card_id" argument. It then hands the model's navigation events,
 * message ids and error messages to CardInfoObserver instances, which choose their behaviour from
 * a numeric code. Navigation choices leave through actionLiveData, which the host observes once
 * the sheet closes.
 */
package app.cardinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.injection.ViewModelFactory
import app.review.ExpandedBottomSheetFragment
import app.result.SingleEventLiveData as LiveEvent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import quebec.artm.chrono.R
import app.ui.binding.CardItemBinding as FragmentCardInfoBinding
class CardInfoFragment : ExpandedBottomSheetFragment() {

    private lateinit var cardInfoViewModel: CardInfoViewModel
    /**
     * Single-event relay for the host; CardInfoObserver posts the chosen NavigationAction here
     * just before dismissing the sheet.
     */
    val actionLiveData: LiveEvent<NavigationAction> = LiveEvent()

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that mViewModelFactory is set before onCreate
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than the fragment, so every fragment in that activity gets
        // this same view model instance.
        cardInfoViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get( CardInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentCardInfoBinding>(inflater, R.layout.fragment_card_info, container, false)
        binding.viewModel = cardInfoViewModel
        binding.lifecycleOwner = this

        // Only a null arguments bundle skips loading; a bundle without "card_id" gives 0, which is
        // passed to load.
        val id = arguments?.getLong("card_id")
        id?.let { cardInfoViewModel.load(id) }

        // Codes 0, 1 and 2 select navigation, snackbar-message and error-alert handling in
        // CardInfoObserver, and each must match the stream it observes.
        cardInfoViewModel.navigationEvents.observe(viewLifecycleOwner,
            CardInfoObserver(
                this,
                0
            )
        )
        cardInfoViewModel.messageResId.observe(viewLifecycleOwner,
            CardInfoObserver(
                this,
                1
            )
        )
        cardInfoViewModel.messages.observe(viewLifecycleOwner, CardInfoObserver(this, 2))

        return binding.root
    }
}
