/*
 * Lets a logged-in user edit account information in a data-bound form. onCreate registers five
 * UpdateAccountViewModel streams, each with an ObserverAdapter around an AccountObserverCallback
 * numbered 0 to 4. onCreateView then inflates the form, binds the view model into it, attaches two
 * AccountFieldWatcher instances to the text fields, logs a screen view and returns the binding's
 * view.
 */
package quebec.artm.chrono.ui.account.loggedAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.ui.binding.AlertFormBinding as FragmentAccountUpdateBinding
import app.ui.binding.LoginFragmentBinding as FragmentAccountUpdateBindingImpl
import adapters.ObserverAdapter

import androidx.databinding.DataBindingUtil

import quebec.artm.chrono.R

import accountupdate.AccountFieldWatcher
import accountupdate.AccountObserverCallback
import base.BaseFragment
import accountupdate.UpdateAccountViewModel

/**
 * Fragment used to Update Account info.
 */
class UpdateAccountFragment : BaseFragment() {

    var binding: FragmentAccountUpdateBinding? = null

    val accountViewModel: UpdateAccountViewModel by viewModels()

    /**
     * These are built once per fragment instance, so when the view is recreated the same watchers
     * are added to the new text fields.
     */
    val firstFieldWatcher : AccountFieldWatcher = AccountFieldWatcher(this, 0)
    val secondFieldWatcher : AccountFieldWatcher = AccountFieldWatcher(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountViewModel.submitRequest.e(this, ObserverAdapter(20, AccountObserverCallback(this, 0)))
        accountViewModel.formValueChanged.e(this, ObserverAdapter(20, AccountObserverCallback(this, 1)))
        accountViewModel.onError.e(this, ObserverAdapter(20, AccountObserverCallback(this, 2)))
        accountViewModel.onLoading.e(this, ObserverAdapter(20, AccountObserverCallback(this, 3)))
        accountViewModel.onUpdate.e(this, ObserverAdapter(20, AccountObserverCallback(this, 4)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentAccountUpdateBinding>(inflater, R.layout.fragment_account_update, container, false) as FragmentAccountUpdateBinding
        val viewModel = accountViewModel
        // The same binding object is cast to the implementation alias to set boundViewModel, and
        // the cast throws if the inflated binding is another type.
        val bindingImpl = binding!! as FragmentAccountUpdateBindingImpl
        bindingImpl.boundViewModel = viewModel
        synchronized(bindingImpl) {
            // dirtyFlags is read and written under the binding's monitor, so other code locking
            // the same object sees the OR applied as one step.
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 0x20L
        }
        bindingImpl.d(90)
        bindingImpl.s()
        binding!!.A(this)
        binding!!.let {
            it.firstField.addTextChangedListener(firstFieldWatcher)
            it.secondField.addTextChangedListener(secondFieldWatcher)
        }
        firebaseAnalytics.logScreenView("EditerCompte", "Profil")
        return binding!!.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
