package account.delete

import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.card.ui.hideKeyboard
import base.BaseFragment
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment
import quebec.artm.chrono.ui.account.login.LoginFragment
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment
import quebec.artm.chrono.ui.search.SearchFullscreenFragment

/**
 * Editor-action listener shared by four text fields, where kind selects the fragment and what the
 * keyboard action triggers. Kind 0 deletes the account, 1 logs in, 2 submits password recovery,
 * and any other kind moves accessibility focus into search results. A true return consumes the
 * action, and false lets the system handle it.
 */
class EditorActionHandler (val fragment:BaseFragment, val kind:Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int,event: KeyEvent?): Boolean {

        when (kind) {
            0 ->  {
                val deleteAccountFragment=fragment as DeleteAccountFragment

                // Both DONE and NEXT submit; every other action returns false.
                if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
                val password = deleteAccountFragment.viewModel.formState.value?.passwordData?.value ?: ""
                // An empty password gets an inline error instead of a server call.
                if (password.isNotEmpty()) {
                    deleteAccountFragment.viewModel.apply {
                        // Runs the suspend action in a coroutine started from the view model, so
                        // the listener returns at once.
                        launch {
                            DeleteAccountAction(this@apply)()
                        }
                    }

                } else {
                   deleteAccountFragment.viewModel.setErrorMessage(R.string.delete_account_empty_password)
                }
                return true
            }

                return false
        }
            1 ->{
                val loginFragment=fragment as LoginFragment
                if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
                    loginFragment.loginViewModel.login()
                    return true
                }
                return false
            }
            2 ->{
               val passwordRecoveryFragment=fragment as PasswordRecoveryFragment
                if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
                    passwordRecoveryFragment.passwordRecoveryViewModel.submit()
                    return true
                }
                return false
            }
            else -> {
                val searchFullscreenFragment = fragment as SearchFullscreenFragment

                // The search field reacts only to NEXT. It hides the keyboard and sends a focus
                // event to the row at accessibilityFocusPosition. Nothing is sent when the list is
                // empty or that row has no bound view holder.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(searchFullscreenFragment.view)
                    searchFullscreenFragment.recycler.adapter?.let {
                        if (it.itemCount > 0) {
                            searchFullscreenFragment.recycler.findViewHolderForAdapterPosition(
                                searchFullscreenFragment.accessibilityFocusPosition)?.itemView?.let {
                                it.sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }
                        }
                    }
                    return true
                }
                return false
            }
        }
    }
}
