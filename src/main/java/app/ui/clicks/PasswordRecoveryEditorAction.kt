package app.ui.clicks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import base.BaseFragment
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment

/**
 * Kind 2 of account.delete.EditorActionHandler (one editor-action listener that the shrinker merged
 * from the account and search screens), split out for the password-recovery screen: Done or Next
 * submits the form. [kind] is the merged class's kind (2).
 */
class PasswordRecoveryEditorAction(val fragment: BaseFragment, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val passwordRecoveryFragment = fragment as PasswordRecoveryFragment
        if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
            passwordRecoveryFragment.passwordRecoveryViewModel.submit()
            return true
        }
        return false
    }
}
