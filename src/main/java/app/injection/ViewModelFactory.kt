/*
 * Creates ViewModels for ViewModelProvider from a Dagger-built map of ViewModel class to Provider,
 * asking the matching Provider for each instance.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Custom ViewModelFactory that allows to create ViewModel indicating the specific type of the needed ViewModel.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory @Inject constructor(private val viewModelsMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class key wins. Otherwise it uses the first entry, in map iteration order,
        // whose key is a subclass of modelClass. If neither is found, it throws
        // IllegalArgumentException.
        val creator = viewModelsMap[modelClass] ?: viewModelsMap.entries.find {
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("Unknown ViewModel $modelClass")

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
