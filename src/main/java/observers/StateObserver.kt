package observers

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.binding.ButtonLayoutBinding
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryState as State

/**
 * The password-recovery screen's observer of its step ([kind] 7 of an observer the shrinker merged
 * from several screens; only this kind is called). The first step shows the email field, the second
 * the code and the new password; once the password is changed the screen goes back to the login form.
 */
class StateObserver(private val kind: Int, private val binding: ButtonLayoutBinding, private val fragment: PasswordRecoveryFragment) :
    Observer<State?> {

    override fun onChanged(value: State?) {
        binding.headerView.root.visibility = if (value == State.REQUEST_PASSWORD_RESET) View.VISIBLE else View.GONE
        binding.footerView.root.visibility = if (value == State.REQUEST_PASSWORD_CHANGE) View.VISIBLE else View.GONE
        if (value == State.DONE) fragment.findNavController().navigateUp()
    }
}
