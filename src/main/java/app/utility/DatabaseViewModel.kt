package app.utility

import android.app.Application
import base.BaseViewModel
import javax.inject.Inject

/**
 * The view model of the screens that show no data of their own (the in-app web page): it gives
 * them the base view model's scope and messages.
 */
class DatabaseViewModel @Inject constructor(application: Application) : BaseViewModel(application)
