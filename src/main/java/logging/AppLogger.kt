package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash reporter: errors that the app survives (a failed schedule-database update, a
 * schedule row that can't be read, the image loader's TLS set-up) are recorded as non-fatal
 * reports in Crashlytics. One instance for the app.
 */
class AppLogger private constructor() {

    fun logException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun logError(throwable: Throwable) {
        logException(throwable)
    }

    companion object {
        private val shared by lazy { AppLogger() }

        @JvmStatic
        fun getInstance(): AppLogger = shared

        @JvmStatic
        fun logger(): AppLogger = shared
    }
}
