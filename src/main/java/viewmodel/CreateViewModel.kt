package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view model of [type] in the provider's store, built by its factory when absent: ViewModelProvider.get
 * under the name the car-share screens call it by.
 */
fun <T : ViewModel> ViewModelProvider.createViewModel(type: Class<T>): T = get(type)
