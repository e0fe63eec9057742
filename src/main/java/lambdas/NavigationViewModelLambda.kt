package lambdas

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.adapters.BaseViewModel
import app.navigation3.NavigationViewModel

/**
 * Builds the navigation view model of a host activity, scoped to [activity]; [kind] names the host
 * (29: the mobile-fare activity, the only one).
 */
class NavigationViewModelLambda(private val activity: ComponentActivity, private val kind: Int) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel = ViewModelProvider(activity)[NavigationViewModel::class.java]
}
