package app.ui.clicks

import android.view.View
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.card.ui.AppUtils
import app.dashboard.BixiLinkLambda
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment

/**
 * Kind 23 of app.ui.messages.ClickRouter (one listener class that the shrinker merged from many
 * screens' click listeners), split out for the bike-share login screen: its login button hides the
 * keyboard, logs the attempt and starts the link request with the two fields (the newest request
 * replaces any one still running). [action] is the merged class's kind (23).
 */
class BixiLoginClick(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as BixiAuthFragment
        val binding = fragment.binding!!
        AppUtils.hideKeyboard(binding.root)
        val username = binding.secondInput.text.toString()
        val password = binding.firstInput.text.toString()
        val viewModel = fragment.bixiAuthViewModel
        viewModel.analytics.logEvent(AnalyticsEvent.BIXI_LOGIN, *emptyArray<AnalyticParameter>())
        val authViewModel = viewModel.authRepository
        // The request is under way until BixiLinkLambda sets it back to false.
        authViewModel.mStatusData.value = true
        authViewModel.job?.cancel(null)
        authViewModel.job = authViewModel.launch { BixiLinkLambda(authViewModel, username, password).invoke(this) }
    }
}
