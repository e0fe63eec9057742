package androidx.lifecycle

/**
 * Registers the provider of a [SavedStateHandle] under [key] and stops observing the
 * lifecycle once it is destroyed.
 */
class SavedStateHandleController(
    val key: String,
    val handle: SavedStateHandle
) : LifecycleEventObserver {

    /**
     * True from a() until ON_DESTROY is received.
     */
    var isAttached = false

    fun a(lifecycle: Lifecycle, registry: i6.g_2) {
        // Attaching twice without an intervening ON_DESTROY throws.
        if (isAttached) {
            throw IllegalStateException("Already attached to lifecycleOwner")
        }
        isAttached = true
        lifecycle.a(this)
        registry.c(key, handle.e)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY detaches, which allows a() to be called again afterwards.
        if (event == Lifecycle.Event.ON_DESTROY) {
            isAttached = false
            source.lifecycle.c(this)
        }
    }
}
