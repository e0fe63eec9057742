/*
 * Handles the password step of account deletion. navGraphViewModels on delete_navigation_graph
 * supplies the view model, so this fragment shares one DeleteAccountViewModel with the reasons
 * screen while that graph is on the back stack. Form changes rebind the whole layout. Navigation
 * events go back, close the account activity with RESULT_OK, or open password recovery through the
 * activity's navigator.
 */
package quebec.artm.chrono.ui.account.delete

import android.app.Activity
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import account.delete.DeleteAccountViewModel
import account.delete.EditorActionHandler
import app.injection.ViewModelFactory
import app.login2.DeleteAccountGraphToPasswordRecoveryTask
import app.ui.binding.ActionFormBinding
import base.BaseFragment
import androidx.activity.addCallback
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.login.LoginNavigation

class DeleteAccountFragment : BaseFragment() {

    companion object {
        const val initialPosition = 0
    }

    var binding: ActionFormBinding? = null
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * The lambda runs lazily on first access in onCreate, so viewModelFactory must be injected by
     * then, and the graph must be on the back stack or the lookup throws.
     */
    val viewModel by navGraphViewModels<DeleteAccountViewModel>(R.id.delete_navigation_graph) {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so the back key calls navigateUp only
        // while the callback is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) { findNavController().navigateUp() }

        viewModel.run {
            formState.observe(this@DeleteAccountFragment) {
                // invalidateAll re-evaluates every binding expression, and binding?. skips the
                // call when no view exists.
                binding?.invalidateAll()
            }

            // Cancel goes back to the reasons; a deleted account closes the account flow with
            // RESULT_OK; the forgotten-password link opens the password recovery.
            navigationEvent.observe(this@DeleteAccountFragment) {
                when (it) {
                    LoginNavigation.FINISH -> findNavController().navigateUp()
                    LoginNavigation.DELETE_SUCCESS -> requireActivity().run { setResult(Activity.RESULT_OK); finish() }
                    // The cast holds only when AccountActivity hosts the fragment.
                    LoginNavigation.FORGOTTEN_PASSWORD -> (requireActivity() as AccountActivity).navigator.navigate(DeleteAccountGraphToPasswordRecoveryTask.INSTANCE)
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, container, false)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A password transformation method masks the typed text, so the password is not shown
        // on screen.
        binding!!.inputField.transformationMethod = PasswordTransformationMethod.getInstance()
        binding!!.inputField.setOnEditorActionListener(EditorActionHandler(this, 0))
    }
}
