/*
 * Looks up, at each invoke rather than at construction, either a back stack entry by destination
 * id from the fragment's nav controller or a state holder's entry at id, casting owner to match
 * the kind.
 */
package app.displaycard

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import app.state.StateHolder

// kinds 0 to 3 look up a back stack entry of the fragment's nav controller, any other kind asks a state holder
class FragmentLookupLambda(
    val owner: Any,
    val id: Int,
    val kind: Int,
) : Function0<Any?> {
    fun backStackEntry(): NavBackStackEntry {
        when (kind) {
            // getBackStackEntry throws IllegalArgumentException when no entry with this id is on
            // the back stack.
            0 -> return NavHostFragment.findNavController(owner as Fragment).getBackStackEntry(id)
            1 -> return NavHostFragment.findNavController(owner as Fragment).getBackStackEntry(id)
            2 -> return NavHostFragment.findNavController(owner as Fragment).getBackStackEntry(id)
            else -> return NavHostFragment.findNavController(owner as Fragment).getBackStackEntry(id)
        }
    }

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> return backStackEntry()
            1 -> return backStackEntry()
            2 -> return backStackEntry()
            3 -> return backStackEntry()
            else -> return (owner as StateHolder).entries.entryAt(id)
        }
    }
}
