/*
 * Shows the flex notification bottom sheet and wires it to LorsaTiaViewModel. Injection in
 * onAttach supplies the factory, onCreate builds the view model from it, and onCreateView binds
 * the layout to that view model, so each step needs the one before it. The activation flag from
 * the arguments picks the button label. Message values open error dialogs, and a Closed or
 * Dismissed errorEvent closes the sheet.
 */
package lorsatia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.injection.ViewModelFactory
import app.review.ExpandedBottomSheetFragment
import app.ui.binding.FlexNotifBinding
import app.ui.events.Closed
import app.ui.events.Dismissed
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.error.ErrorData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import quebec.artm.chrono.R

class LorsaTiaFragment : ExpandedBottomSheetFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    lateinit var lorsaTiaViewModel: LorsaTiaViewModel

    override fun onAttach(context: Context) {
        // mViewModelFactory has to be set before onCreate reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model is kept across configuration changes and
        // shared with the binding.
        lorsaTiaViewModel = ViewModelProvider(this, mViewModelFactory).get(LorsaTiaViewModel::class.java)
        // With no arguments, notificationData keeps its default: an empty label and not activated.
        arguments?.let {
            val isActivated = it.getBoolean(IS_ACTIVATED_EXTRA, false)

            // copy keeps the isAlwaysActivated that the config observer set. loadFlexState negates
            // isActivated, so true here sends a deactivate request and shows the deactivate label.
            lorsaTiaViewModel.notificationData.value = lorsaTiaViewModel.notificationData.value?.copy(
                actionText = lorsaTiaViewModel.getString(
                    if (isActivated) {
                        R.string.flex_notification_deactivate_button
                    } else {
                        R.string.flex_notification_activate_button
                    }
                ),
                isActivated = isActivated
            )
        }
        // Observes with the fragment's lifecycle; each non-null value opens an error dialog in the
        // parent fragment manager.
        lorsaTiaViewModel.messages.observe(this) { errorData ->
            errorData?.run {
                showErrorDialog(errorData as ErrorData, this@LorsaTiaFragment.parentFragmentManager)
            }
        }
        // The activation lambda posts Closed when neither result forms a reported failure case.
        lorsaTiaViewModel.errorEvent.observe(this) { event ->
            if (event is Closed || event == Dismissed.INSTANCE) {
                dismiss()
            }
        }

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FlexNotifBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_flex_notif, container, false)
        binding.apply {
            viewModel = this@LorsaTiaFragment.lorsaTiaViewModel
            // Setting the lifecycle owner lets the layout's LiveData bindings update while the
            // sheet is shown.
            lifecycleOwner = this@LorsaTiaFragment
        }
        return binding.root
    }

    companion object {
        /**
         * Key for the boolean argument read in onCreate; a missing key counts as not activated.
         */
        const val IS_ACTIVATED_EXTRA = "notification_is_activated_extra"
    }
}
