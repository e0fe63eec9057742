package app.messaging

import android.os.Bundle
import savedstate.StateProvider
import savedstate.StateRegistry

/**
 * A saved-state provider that either saves the state of an activity's delegate or
 * records the names of the classes to restore.
 */
public class SavedStateRestarter : StateProvider {

    /**
     * 0 wraps an activity, 1 tracks class names for a registry.
     */
    val kind:Int
    val classesToRestore: Any

    /**
     * Create a new instance of this [StateProvider] that is registered with a [StateRegistry].
     *
     * @param registry The registry where we register ourselves.
     */
    public constructor(registry: StateRegistry) {
        kind = 1
        // LinkedHashSet keeps names in insertion order and drops duplicates.
        classesToRestore = LinkedHashSet<String>()
        // Register under the restarter key.
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: CompatActivity) {
        kind=0
        classesToRestore = activity
    }

    override fun saveState(): Bundle {
        return when(kind) {
            0-> {
                val bundle = Bundle()
                (classesToRestore as CompatActivity).getDelegate().saveInstanceState(bundle)
                bundle
            }
            else-> {
                val bundle = Bundle()
                // putStringArrayList needs an ArrayList. The copy keeps the set's insertion order.
                val classNamesList:ArrayList<String> =ArrayList(classesToRestore as Set<String>)
                bundle.putStringArrayList("classes_to_restore",classNamesList)
                bundle
            }
        }
    }

}
