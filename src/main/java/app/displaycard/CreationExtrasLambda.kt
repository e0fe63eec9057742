/*
 * Supplies the default view model creation extras of a back stack entry, whatever the kind. The
 * Lazy entry is only resolved when the lambda is invoked, so the entry need not exist when the
 * lambda is built.
 */
package app.displaycard

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasLambda(
    val entry: Lazy<NavBackStackEntry>,
    val kind: Int,
) : Function0<CreationExtras> {
    fun extras(): CreationExtras {
        when (kind) {
            0 -> return entry.value.defaultViewModelCreationExtras
            1 -> return entry.value.defaultViewModelCreationExtras
            2 -> return entry.value.defaultViewModelCreationExtras
            else -> return entry.value.defaultViewModelCreationExtras
        }
    }

    override operator fun invoke(): CreationExtras {
        when (kind) {
            0 -> return extras()
            1 -> return extras()
            2 -> return extras()
            else -> return extras()
        }
    }
}
