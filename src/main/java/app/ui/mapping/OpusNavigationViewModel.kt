/*
 * View model that hands its injected NavigationTaskFactory to the base class as secretDataSource.
 */
package app.ui.mapping

import android.app.Application
import app.binding.adapters.BaseViewModel
import app.navigation.NavigationTaskFactory
import javax.inject.Inject

class OpusNavigationViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory

    /**
     * This reads the lateinit field, so access before injection throws.
     */
    override val secretDataSource: NavigationTaskFactory
        get() = navigationTaskFactory
}
