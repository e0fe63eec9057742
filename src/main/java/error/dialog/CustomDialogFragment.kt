/*
 * Shows a bottom sheet that cannot be cancelled. Its content is a CustomDialogDataModel passed in
 * the arguments under ERROR_DATA and bound through an injected DialogViewModel. After injection in
 * onCreate, onCreateView binds the layout, pushes the model into the view model's dialogState and
 * copies each value of its actions into loadingHelper for the host to observe. When the sheet
 * closes, onDismiss posts DISMISS to the view model's actionEvents.
 */
package error.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseBottomSheetFragment as BaseDialogFragment
import app.binding.LayoutCustomDialogBinding
import quebec.artm.chrono.R
import dagger.android.support.AndroidSupportInjection
import dialog.CustomDialogDataModel
import ui.bottomsheet.ActionType2 as DialogEvent
import dialog.DialogViewModel
import javax.inject.Inject
import app.result.SingleEventLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog

class CustomDialogFragment : BaseDialogFragment()   {

    companion object {
        const val ERROR_DATA = "error_data"
    }

    @Inject
    lateinit var customDialogViewModel: DialogViewModel
    /**
     * This is the stream the host observes; onCreateView copies every value from the view model's
     * actions into it.
     */
    val loadingHelper = SingleEventLiveData<DialogEvent>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads the lateinit customDialogViewModel.
        AndroidSupportInjection.inject(this)
        // Back press and outside taps cannot close the sheet.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: LayoutCustomDialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_custom_dialog,
            container,
            false
        )
        binding.viewModel = customDialogViewModel
        // The observer is tied to the view lifecycle, so this relay stops when the view is
        // destroyed.
        customDialogViewModel.actions.observe(viewLifecycleOwner) { loadingHelper.value = it }
        customDialogViewModel.let { vm ->
            arguments?.let {
                // If there are no arguments, or the stored Parcelable is not a
                // CustomDialogDataModel, dialogState is left untouched.
                val data = it.getParcelable<Parcelable>(ERROR_DATA)
                (data as? CustomDialogDataModel)?.let {
                    vm.dialogState.value = it
                }
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        customDialogViewModel.actionEvents.value = DialogEvent.DISMISS
    }

    /**
     * Clears the background of the view's parent container so its color does not show behind the
     * layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }
}
