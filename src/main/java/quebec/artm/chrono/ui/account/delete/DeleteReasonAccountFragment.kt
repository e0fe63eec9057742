/*
 * Shows the reasons form that starts account deletion, bound to the DeleteAccountViewModel scoped
 * to delete_navigation_graph. Apart from redrawing when reasonsState changes, the fragment acts
 * only on navigation events.
 */
package quebec.artm.chrono.ui.account.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import account.delete.DeleteAccountViewModel
import app.injection.ViewModelFactory
import app.login2.ReasonToDeleteAccountTask
import app.ui.binding.DeleteAccountFormBinding
import base.BaseFragment
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.login.LoginNavigation

class DeleteReasonAccountFragment : BaseFragment() {

    companion object {
        const val initialPosition = 0
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * This is the same instance DeleteAccountFragment gets, so whatever is set here is still there
     * on the next step.
     */
    private val viewModel by navGraphViewModels<DeleteAccountViewModel>(R.id.delete_navigation_graph) {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            reasonsState.observe(this@DeleteReasonAccountFragment) {
                // This only redraws the root view; unlike the password step, this fragment keeps
                // no binding to invalidate.
                view?.invalidate()
            }

            // Cancel goes back to the account; the reasons given lead on to the password screen.
            navigationEvent.observe(this@DeleteReasonAccountFragment) {
                when (it) {
                    LoginNavigation.FINISH -> findNavController().navigateUp()
                    // The step goes through the activity's navigator, so the host must be
                    // AccountActivity or the cast throws.
                    LoginNavigation.DELETE_ACCOUNT -> (requireActivity() as AccountActivity).navigator.navigate(ReasonToDeleteAccountTask.INSTANCE)
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept local, so nothing has to be cleared in onDestroyView; setting
        // lifecycleOwner lets LiveData read by the layout keep the views current.
        val binding: DeleteAccountFormBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_delete_reason_account, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
