package app.ui.clicks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import base.BaseFragment
import quebec.artm.chrono.ui.account.login.LoginFragment

/**
 * Kind 1 of account.delete.EditorActionHandler (one editor-action listener that the shrinker merged
 * from the account and search screens), split out for the login screen: Done or Next on the password
 * field logs in. [kind] is the merged class's kind (1).
 */
class LoginEditorAction(val fragment: BaseFragment, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val loginFragment = fragment as LoginFragment
        if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
            loginFragment.loginViewModel.login()
            return true
        }
        return false
    }
}
