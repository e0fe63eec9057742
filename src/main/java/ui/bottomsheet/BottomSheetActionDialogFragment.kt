/*
 * Shows a bottom sheet built from a BottomSheetDataModel passed in its arguments and relays
 * actions to the host. newInstance stores the model under a bundle key. onCreate injects the view
 * model, and onCreateView binds it and subscribes to its actions. onViewCreated then reads the
 * model back, hands it to the view model, sets cancelability and fills the bullet list. Each
 * ActionClick the view model emits, including the DISMISS one sent on dismissal, is copied into
 * events for the host to observe.
 */
package ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import quebec.artm.chrono.R
import base.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import databinding.BottomSheetActionDialogBinding
import app.result.SingleEventLiveData
import javax.inject.Inject

class BottomSheetActionDialogFragment : BaseBottomSheetFragment() {

    companion object BottomSheetDialogFactory {
        private const val BOTTOM_SHEET_DATA_MODEL = "bottom_sheet_data"

        fun newInstance(customCustomBottomSheetConfirmDataModel: BottomSheetDataModel): BottomSheetActionDialogFragment {
            return BottomSheetActionDialogFragment().apply {
                arguments =  Bundle().apply {
                    putParcelable(BOTTOM_SHEET_DATA_MODEL, customCustomBottomSheetConfirmDataModel)
                }
            }
        }
    }

    @Inject
    lateinit var bottomSheetDialogViewModel: BottomSheetDialogViewModel

    private lateinit var binding: BottomSheetActionDialogBinding

    val events = SingleEventLiveData<ActionClick>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Setting STATE_EXPANDED here makes the sheet open fully expanded.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onCreateView, which reads bottomSheetDialogViewModel; reading
        // that lateinit property before it is set would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_sheet_action_dialog,
            container,
            false
        )
        binding.model = bottomSheetDialogViewModel
        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed.
        bottomSheetDialogViewModel.actions.observe(viewLifecycleOwner, Observer(::notifyResponse))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model emits a DISMISS ActionClick with no booking event, which reaches events
        // through notifyResponse.
        bottomSheetDialogViewModel.onDismiss()
    }

    private fun notifyResponse(actionResponse: ActionClick) {
        events.value = actionResponse
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the binding made in onCreateView. If the argument is missing or is not a
        // BottomSheetDataModel, all setup is skipped and the view model gets no data.
        arguments?.let { args ->
            (args.getParcelable<Parcelable>(BOTTOM_SHEET_DATA_MODEL) as? BottomSheetDataModel)?.let { data ->
                bottomSheetDialogViewModel.setData(data)
                isCancelable = data.isCancelable
                val listMessage = data.listMessage
                // For a null or empty list no adapter is set, so the RecyclerView shows no rows.
                if (!listMessage.isNullOrEmpty()) {
                    val layoutManager = LinearLayoutManager(context)
                    val adapter = BulletListAdapter(listMessage.orEmpty())
                    binding.rvBulletItems.apply {
                        setLayoutManager(layoutManager)
                        setAdapter(adapter)
                    }
                }
            }
        }

    }

}
