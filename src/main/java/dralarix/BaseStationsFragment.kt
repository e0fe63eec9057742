package dralarix

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the station list screens: a fragment that runs its work in its own coroutine scope.
 */
abstract class BaseStationsFragment : Fragment(), CoroutineScope
