package androidx.lifecycle

/**
 * State to event helper functions.
 */
class x_2 private constructor() {

    /**
     * The argument is ignored.
     */
    constructor(i: Int) : this()

    companion object {

        /**
         * @return the event that leaves [state] downwards, or null if there is none.
         */
        @JvmStatic
        fun downFrom(state: Lifecycle.State): Lifecycle.Event? {
            // INITIALIZED and DESTROYED have no downward event, so they map to null.
            return when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
                else -> null
            }
        }

        /**
         * @return the event that leaves [state] upwards, or null if there is none.
         */
        @JvmStatic
        fun upFrom(state: Lifecycle.State): Lifecycle.Event? {
            // RESUMED is the top state and DESTROYED is terminal, so both map to null.
            return when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_START
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_RESUME
                Lifecycle.State.INITIALIZED -> Lifecycle.Event.ON_CREATE
                else -> null
            }
        }

        /**
         * @return the event that moves up into [state], or null if there is none.
         */
        @JvmStatic
        fun upTo(state: Lifecycle.State): Lifecycle.Event? {
            // Unlike upFrom, this names the event arriving in the state. For example,
            // upFrom(CREATED) is ON_START, while upTo(CREATED) is ON_CREATE.
            return when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                else -> null
            }
        }
    }
}
