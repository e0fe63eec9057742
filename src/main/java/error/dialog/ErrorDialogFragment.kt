/*
 * Shows an error bottom sheet and reports the user's answer back to its host through
 * lifecycleEvents. onCreateView reads an ErrorData from the arguments, turns its string resource
 * ids into text with the view model's Application, and stores the result in
 * errorViewModel.errorDataLiveData for the bound layout. Any ErrorResponse posted to the view
 * model is forwarded to lifecycleEvents and closes the sheet. If the sheet closes before any
 * response was posted, onDismiss supplies DISMISS.
 */
package error.dialog

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseBottomSheetFragment as BaseDialogFragment
import dagger.android.support.AndroidSupportInjection
import app.ui.binding.ErrorDialogBinding
import javax.inject.Inject
import app.result.SingleEventLiveData as ResponseLiveData
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.error.ErrorResponse
import com.google.android.material.bottomsheet.BottomSheetDialog

class ErrorDialogFragment : BaseDialogFragment() {

    companion object {
        const val ERROR_DATA = "error_data"
    }

    @Inject
    lateinit var errorViewModel: ErrorViewModel
    /**
     * Set only between onCreateView and onDestroyView; it is null outside that span.
     */
    var binding: ErrorDialogBinding? = null

    /**
     * The host observes this to receive the ErrorResponse that closed the sheet.
     */
    val lifecycleEvents = ResponseLiveData<ErrorResponse>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects errorViewModel, which onCreateView reads, so injection must come before view
        // creation.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ErrorDialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_error_dialog,
            container,
            false
        )
        binding.viewModel = errorViewModel
        this.binding = binding
        /* -----------------------------------------------------------------------------------------
         * Nav
         * -----------------------------------------------------------------------------------------
         */
        // A button's answer goes to the screen that showed the sheet, and closes the sheet.
        errorViewModel.dismissResponseData.observe(viewLifecycleOwner) { lifecycleEvents.value = it; dismiss() }


        errorViewModel.let { vm ->
            arguments?.let {
                // A missing argument, or one that is not an ErrorData, leaves errorDataLiveData
                // unchanged.
                val data = (it.getSerializable(ERROR_DATA)as? ErrorData)
                data?.let {datum->
                    val application = vm.getApplication<Application>()
                    // closeText and actionText are optional, and a null id for either becomes an
                    // empty string; title and message are always resolved with getString.
                    vm.errorDataLiveData.value = ErrorDataModel(
                        application.getString(datum.title),
                        application.getString(datum.message),
                        application.getStringOrEmpty(datum.closeText),
                        application.getStringOrEmpty(datum.actionText)
                    )
                }
            }
        }

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts DISMISS only while dismissResponse holds no value, so an answer a button already
        // set is not overwritten. This covers closing by back press or an outside tap, which stay
        // possible because the sheet keeps the default cancelable setting.
        errorViewModel.dismissResponse.apply {
            value ?: run { value = ErrorResponse.DISMISS }
        }
    }

    /**
     * Makes the parent container transparent so its color does not show behind the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

    }
}

// Resolves an optional string resource, falling back to an empty string.
private fun Context.getStringOrEmpty(resId: Int?): String =
    resId?.let { getString(it) } ?: ""
