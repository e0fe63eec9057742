/*
 * Hosts the account screens. onCreate sets the data-bound layout and inflates the account
 * navigation graph, taking its start destination from the launching intent. It then hands
 * ProfileViewModel to the binding and makes the toolbar the action bar, with no title and no up
 * arrow. Navigation goes through the LoginNavigator that an injected Provider supplies, and any
 * event that navigator emits closes the activity.
 */
package quebec.artm.chrono.ui.account

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.login2.LoginNavigator
import app.login2.ProfileViewModel
import app.ui.binding.ActivityAccountLayoutBinding
import app.ui.binding.CollapsingToolbarBaseBinding
import base.BaseViewModelActivity
import kotlinx.coroutines.Job
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import quebec.artm.chrono.R

class AccountActivity : BaseViewModelActivity<ProfileViewModel>(), CoroutineScope {

    companion object {}

    init {
        // This runs during construction, so the view model class is registered before any
        // lifecycle callback of the base activity.
        initViewModelClass(ProfileViewModel::class.java)
    }
    @Inject lateinit var loginFlowNavigator: Provider<LoginNavigator>
    lateinit var binding: CollapsingToolbarBaseBinding

    /**
     * The getter calls Job() on every access, so coroutines launched at different times do
     * not share one parent job unless Job returns the same instance.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_account_layout
        )
        // Missing extras, or a missing key, read as false, so the login screen becomes the start.
        val isUserLoggedIn = intent.extras?.getBoolean("extra_is_user_logged_in") ?: false
        val loginDestination = if (isUserLoggedIn) R.id.updateAccountFragment else R.id.loginFragment

        // The start destination depends on whether the user is already logged in
        navigator.navController.apply {
            // The start destination is set on the inflated graph before the graph is assigned,
            // because assigning a graph navigates to its start at once.
            graph = navInflater
                .inflate(R.navigation.nav_graph_account)
                .apply { setStartDestination(loginDestination) }
        }

        (binding as ActivityAccountLayoutBinding).viewModel = viewModel as ProfileViewModel?
        binding.lifecycleOwner = this
        binding.accountToolbar.run {
            setSupportActionBar(this)
        }
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        // The event's value is ignored: whatever the navigator emits ends the activity.
        navigator.navigationEvents.observe(this) {
            finish()
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Each read calls Provider.get(), and onCreate reads it twice.
     */
    val navigator: LoginNavigator
        get() = loginFlowNavigator.get()
}
