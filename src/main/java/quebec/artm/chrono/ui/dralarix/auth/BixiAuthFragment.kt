/*
 * Runs a login form: onCreate gets a fragment-scoped BixiAuthViewModel from the injected factory,
 * and onCreateView inflates and binds the layout to it. onCreateView also attaches focus, text and
 * click listeners to the two inputs and the button. onViewCreated then observes the view model's
 * email, password, message and login-result LiveData. onCreate must run before onCreateView
 * because both rely on lateinit fields, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package quebec.artm.chrono.ui.dralarix.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.j3_2
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import bixiauth.AuthFocusListener
import bixiauth.AuthObserver
import bixiauth.BixiAuthViewModel
import app.ui.clicks.BixiLoginClick
import app.ui.binding.FormBindingBase as FragmentBixiAuthBinding
import app.ui.binding.BixiLoginBinding as FragmentBixiAuthBindingImpl
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import app.ui.clicks.BixiEmailErrorObserver
import androidx.databinding.DataBindingUtil

class BixiAuthFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    /**
     * Nullable so the view tree is not held after onDestroyView; the !! reads are only valid while
     * a view exists.
     */
    var binding: FragmentBixiAuthBinding? = null

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var injectedDependency: MainNavigator

    lateinit var bixiAuthViewModel: BixiAuthViewModel
    /**
     * A single watcher, created with the fragment, is added to both inputs, so it receives edits
     * from either field.
     */
    val textWatcher = j3_2(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bixiAuthViewModel = ViewModelProvider(this, mViewModelFactory).get(BixiAuthViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bixi_auth, container, false)
        binding = DataBindingUtil.bind<FragmentBixiAuthBinding>(view) as FragmentBixiAuthBinding
        // Cast to the implementation class to reach formViewModel and dirtyFlags; a layout bound
        // to another binding class would throw ClassCastException here.
        val bindingImpl = binding!! as FragmentBixiAuthBindingImpl
        // Bind the view model and schedule a rebind of the layout
        bindingImpl.formViewModel = bixiAuthViewModel
        // The bit is ORed in under the binding's lock, so pending bits set elsewhere are kept.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.notifyPropertyChanged(8)
        bindingImpl.invalidateAll()
        binding!!.secondInput.onFocusChangeListener = AuthFocusListener(this, 0)
        binding!!.secondInput.addTextChangedListener(textWatcher)
        binding!!.firstInput.onFocusChangeListener = AuthFocusListener(this, 1)
        binding!!.firstInput.addTextChangedListener(textWatcher)
        binding!!.secondaryButton.setOnClickListener(BixiLoginClick(this, 23))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner drops these observers with the view, so a recreated
        // view does not stack duplicates.
        bixiAuthViewModel.emailError.observe(viewLifecycleOwner, BixiEmailErrorObserver(4, this, view))
        bixiAuthViewModel.passwordError.observe(viewLifecycleOwner, AuthObserver(this, 0))
        bixiAuthViewModel.messages.observe(viewLifecycleOwner, AuthObserver(this, 1))
        bixiAuthViewModel.loginResult.observe(viewLifecycleOwner, AuthObserver(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
