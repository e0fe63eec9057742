/*
 * Hosts the transit fare screens. It uses the main transit fare layout, installs the toolbar as
 * the action bar with an up button, and hands NavHostActivity the injected DismissAction provider
 * and a lazily built view model.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.main

import android.os.Bundle
import app.binding.adapters.BaseViewModel
import app.binding.adapters.NavHostActivity
import lambdas.NavigationViewModelLambda
import app.navigation.DismissAction
import app.resources.LayoutRes
import app.resources.ResourceIds
import javax.inject.Inject
import javax.inject.Provider

class TransitFareActivity : NavHostActivity() {

    @Inject
    lateinit var navigator: Provider<DismissAction>
    /**
     * The view model is built only on the first read of viewModel, and Kotlin's default lazy is
     * synchronized, so one instance is kept.
     */
    private val component = lazy(NavigationViewModelLambda(this, 29))

    override val layoutId get() = LayoutRes.activity_transit_fare_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(ResourceIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    override val navigatorProvider: Provider<DismissAction> get() = navigator

    override val viewModel: BaseViewModel get() = component.value

}
