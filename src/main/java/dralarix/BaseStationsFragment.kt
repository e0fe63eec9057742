package dralarix

import dagger.android.support.DaggerFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the station list screens: a fragment that runs its work in its own coroutine scope, its
 * members set by the app's injector (the graph's injector map).
 */
abstract class BaseStationsFragment : DaggerFragment(), CoroutineScope
