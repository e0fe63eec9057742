package app.map.viewmodel

import androidx.lifecycle.Observer

/**
 * An observer of the map's navigation state that hands each value to [onChange]. [lifecycleOwner] names the object
 * that registers it (MapViewModel, which adds and removes it itself).
 */
class NavigationStateObserver<T>(val lifecycleOwner: Any, private val onChange: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onChange(value)
    }
}

/** The navigation state MapViewModel observes under this name. */
typealias NavigatorStateHolder = app.map.element.NavigationStateHolder
