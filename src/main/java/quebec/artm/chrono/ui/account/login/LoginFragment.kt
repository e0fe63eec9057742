/*
 * Shows the login form, bound to a LoginViewModel that the hosting activity owns rather than this
 * fragment. onCreate fetches that view model and must run before onCreateView, which binds it into
 * the layout. Messages and navigation events go to LoginNavigationHandler instances, and the
 * input's keyboard action goes to an EditorActionHandler.
 */
package quebec.artm.chrono.ui.account.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import account.delete.EditorActionHandler
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.login.LoginViewModel
import app.login.navigation.LoginNavigationHandler
import quebec.artm.chrono.R
import app.ui.binding.FormFieldsBinding as FragmentLoginBinding

class LoginFragment : BaseFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the view model is scoped to requireActivity(), other fragments of the same
        // activity get this same instance. mViewModelFactory must already be injected, or the
        // lateinit read throws.
        loginViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(LoginViewModel::class.java)
        // These observers use the fragment as lifecycle owner, not the view, so they stay
        // registered while the view is recreated.
        loginViewModel.messages.observe(this, LoginNavigationHandler(this, 0))
        loginViewModel.navigation.observe(this, LoginNavigationHandler(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(
                inflater,
                R.layout.fragment_login,
                container,
                false
        )
        binding.viewModel = loginViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.inputEdit.setOnEditorActionListener(EditorActionHandler(this, 1))
        return binding.root
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
