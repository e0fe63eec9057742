package quebec.artm.chrono.ui.account.recoveryPassword

enum class PasswordRecoveryState {

    REQUEST_PASSWORD_RESET,
    REQUEST_PASSWORD_CHANGE,
    DONE;

    // returns the following state, wrapping around to the first after the last
    fun next(): PasswordRecoveryState {
        // Wraps around. For example, DONE has ordinal 2, and (2 + 1) % 3 = 0 gives
        // REQUEST_PASSWORD_RESET. Reordering the entries changes the sequence.
        return mEnums[(ordinal + 1) % mEnums.size]
    }

    companion object {
        /**
         * Cached once because values() returns a new array copy on every call.
         */
        private val mEnums = PasswordRecoveryState.values()
    }
}
