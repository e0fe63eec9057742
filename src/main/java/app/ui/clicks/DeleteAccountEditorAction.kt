package app.ui.clicks

import account.delete.DeleteAccountAction
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import base.BaseFragment
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment

/**
 * Kind 0 of account.delete.EditorActionHandler (one editor-action listener that the shrinker merged
 * from the account and search screens), split out for the delete-account screen: Done or Next sends
 * the delete request with the typed password, or shows the empty-password error. [kind] is the merged
 * class's kind (0).
 */
class DeleteAccountEditorAction(val fragment: BaseFragment, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val deleteAccountFragment = fragment as DeleteAccountFragment
        if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
            val password = deleteAccountFragment.viewModel.formState.value?.passwordData?.value ?: ""
            if (password.isNotEmpty()) {
                deleteAccountFragment.viewModel.apply {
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
}
