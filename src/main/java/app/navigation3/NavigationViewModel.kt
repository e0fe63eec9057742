/*
 * Exposes the injected NavigationTaskFactory as the secretDataSource that BaseViewModel declares;
 * reading it before field injection throws because the property is lateinit.
 */
package app.navigation3

import android.app.Application
import app.binding.adapters.BaseViewModel
import app.navigation.NavigationTaskFactory
import javax.inject.Inject

class NavigationViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

  @Inject
  lateinit var navigationTaskFactory: NavigationTaskFactory

  override val secretDataSource: NavigationTaskFactory get() {
    return navigationTaskFactory
  }
}
