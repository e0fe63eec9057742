package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Inject
import javax.inject.Provider

/**
 * Factory pour les ViewModel. Et pour Dagger2.
 *
 */
@Suppress("UNCHECKED_CAST")
class TicketingViewModelFactory @Inject constructor(
    private val viewModelsMap: @JvmSuppressWildcards Map<Class<out ViewModel>, 
Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * This overload hands off to the default implementation, which ends up in the single-argument
     * create below.
     */
    @Suppress("DEPRECATION_ERROR")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T = super.create(modelClass, extras)

    /**
     * Tentative de récupérer une dépendance.
     *
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {

        // Trouve le ViewModel qui correspond à la clé.
        val creator = viewModelsMap[modelClass]

        // Si le ViewModel n'est pas trouvé, essaie d'utiliser une assignation compatible.
        if (creator == null) {
            // Fallback: the first map key that is a subtype of the requested class wins. If
            // several keys match, map iteration order decides which one.
            for ((key, value) in viewModelsMap) {
                if (modelClass.isAssignableFrom(key)) {
                    try {
                        return value.get() as T
                    } catch (e: Exception) {
                        // A failure inside the provider is rethrown wrapped in a RuntimeException.
                        throw RuntimeException(e)
                    }
                }
            }
            // Reached only when there is neither an exact key nor a subtype key.
            throw IllegalArgumentException("Unknown ViewModel $modelClass")
        }

        // Récupère le ViewModel correspondant à la clé.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
