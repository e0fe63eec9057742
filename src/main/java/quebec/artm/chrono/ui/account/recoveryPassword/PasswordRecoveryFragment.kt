/*
 * Shows the password recovery screen, driven by a PasswordRecoveryViewModel that this fragment
 * owns. onCreate fetches the view model, and onCreateView binds it into the layout. onCreateView
 * also starts observing state and messages on the view's lifecycle, so those observers are removed
 * with each destroyed view and added again for the next one. One editor action handler serves both
 * text inputs.
 */
package quebec.artm.chrono.ui.account.recoveryPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.dialog.DispatchingObserver
import account.delete.EditorActionHandler
import app.injection.ViewModelFactory
import javax.inject.Inject
import observers.StateObserver
import app.passwordrecovery.PasswordRecoveryViewModel
import quebec.artm.chrono.R
import app.ui.binding.RecoveryEmailBinding as FragmentPasswordRecoveryBinding
class PasswordRecoveryFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var passwordRecoveryViewModel: PasswordRecoveryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the view model is scoped to this fragment, other fragments of the activity get
        // their own instance.
        passwordRecoveryViewModel = ViewModelProvider(this, viewModelFactory)
            .get(PasswordRecoveryViewModel::class.java)
    }

    /**
     * This handler is created when the fragment is constructed, and both input fields below share
     * this one instance.
     */
    private val editorActionListener = EditorActionHandler(this, 2)

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so each return to the screen is tracked again.
        mAnalytics.trackSelectContent("OublieMotDePasse", "Profil")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentPasswordRecoveryBinding>(
                inflater,
                R.layout.fragment_password_recovery,
                container,
                false
        )
        binding.setBookingViewModel(passwordRecoveryViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.headerView.inputText.setOnEditorActionListener(editorActionListener)
        binding.footerView.codeInput.setOnEditorActionListener(editorActionListener)
        // StateObserver receives this binding. It is registered on viewLifecycleOwner, so it is
        // dropped when this view is destroyed.
        passwordRecoveryViewModel.state.observe(viewLifecycleOwner, StateObserver(7, binding, this))
        passwordRecoveryViewModel.messages.observe(
                viewLifecycleOwner,
                DispatchingObserver(this, 11)
        )
        return binding.root
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
