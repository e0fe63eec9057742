/*
 * Supplies the view model store of a lazily resolved back stack entry, the same for every kind, so
 * view models obtained through it are scoped to that entry.
 */
package app.displaycard

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreLambda(
    val entry: Lazy<NavBackStackEntry>,
    val kind: Int,
) : Function0<ViewModelStore> {
    fun store(): ViewModelStore {
        when (kind) {
            0 -> return entry.value.viewModelStore
            1 -> return entry.value.viewModelStore
            2 -> return entry.value.viewModelStore
            else -> return entry.value.viewModelStore
        }
    }

    override operator fun invoke(): ViewModelStore {
        when (kind) {
            0 -> return store()
            1 -> return store()
            2 -> return store()
            else -> return store()
        }
    }
}
