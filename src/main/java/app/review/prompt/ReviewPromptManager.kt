/*
 * Decides whether the app may ask the user for a store review. On creation it combines four rating
 * config values and feeds each combination to ReviewPromptSuspendLambda, which copies the
 * thresholds onto this manager and sets reviewEnabled. The install date, favourite count,
 * itinerary count and installed-version marker live in AppPreferences. When a favourite is added,
 * onFavoriteAdded records the install date if needed, increments the favourite counter and calls
 * updateShouldShow, which sets shouldShow once both counts and the install delay are met.
 */
package app.review.prompt

import app.config.ConfigKey
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import app.settings.AppPreferences
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ReviewPromptManager(
    val sharedPreferenceManager: AppPreferences,
    configRepository: ConfigRepository,
) : CoroutineScope {
    var favsThreshold: Int? = null
    var installDelayDays: Int? = null
    var itineraryThreshold: Int? = null
    var reviewEnabled: Boolean = false
    var shouldShow: Boolean = false
    /** Set back to false once the review dialog has been shown (MainActivity.goToHome). */
    var reviewRequested: Boolean = false

    init {
        // Only ConfigRepositoryImpl is accepted; any other ConfigRepository makes this cast throw
        // during construction.
        val repository = configRepository as ConfigRepositoryImpl
        val configCollector = ReviewPromptSuspendLambda(this)
        val flows = arrayOf<Flow<Any?>>(
            repository.observe(ConfigKey.RATING_FAVS_COUNT),
            repository.observe(ConfigKey.RATING_INSTALL_DELAY_DAYS),
            repository.observe(ConfigKey.RATING_ITINERARY_COUNT),
            repository.observe(ConfigKey.RATING_EMAIL),
        )
        // combine emits only after every flow has produced a value, and again on each later
        // change; the array order is the order of the collector's arguments.
        combine(*flows) { configCollector(it[0] as Int?, it[1] as Int?, it[2] as Int?, it[3] as String?) }.launchIn(this)
    }

    /**
     * Collection started by launchIn(this) runs on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun updateShouldShow() {
        // Returns without any change until all three thresholds have arrived from config.
        val totalDaysDelay = installDelayDays ?: return
        val targetFavoriteCount = favsThreshold ?: return
        val targetItineraryCount = itineraryThreshold ?: return
        val preferenceManager = sharedPreferenceManager
        val installDateString = preferenceManager.preferences?.getString("INSTALL_DATE", null)
        val sdf = DateFormat.getDateInstance(DateFormat.LONG, Locale.CANADA_FRENCH)
        val calendar = Calendar.getInstance()
        // When the install date is missing or cannot be parsed, today is passed to saveInstallDate
        // and the delay is counted from today.
        if (installDateString == null) {
            preferenceManager.saveInstallDate(calendar)
        } else {
            try {
                calendar.time = sdf.parse(installDateString)
            } catch (e: Exception) {
                preferenceManager.saveInstallDate(calendar)
            }
        }
        // Example: an install on the 1st with a 7-day delay gives the 8th, and with both counts at
        // or above their thresholds, shouldShow turns true only once now is later than that date.
        calendar.add(Calendar.DAY_OF_MONTH, totalDaysDelay)
        val currentFavoriteCount = preferenceManager.preferences?.getInt("REVIEW_FAV_COUNT", 0) ?: 0
        if (currentFavoriteCount >= targetFavoriteCount) {
            val currentItineraryCount = preferenceManager.preferences?.getInt("REVIEW_ITINERARY_COUNT", 0) ?: 0
            if (currentItineraryCount >= targetItineraryCount) {
                if (calendar < Calendar.getInstance()) {
                    // This method only ever sets shouldShow to true and never clears it.
                    this.shouldShow = true
                }
            }
        }
    }

    fun recordInstallDate() {
        val m = sharedPreferenceManager
        // When the stored INSTALLED_VERSION differs from 21705, the install date and both counters
        // are reset and 21705 is stored, so the reset happens once until that value changes.
        if (m.preferences?.getInt("INSTALLED_VERSION", 0) != 21705) {
            val sdf = DateFormat.getDateInstance(DateFormat.LONG, Locale.CANADA_FRENCH)
            val d = sdf.format(Calendar.getInstance().time)
            // These are three separate asynchronous edits, and a null preferences object skips all
            // of them.
            m.preferences?.edit()?.let {
                it.putString("INSTALL_DATE", d)
                it.apply()
            }
            m.preferences?.edit()?.let {
                it.putInt("REVIEW_FAV_COUNT", 0)
                it.putInt("REVIEW_ITINERARY_COUNT", 0)
                it.apply()
            }
            m.preferences?.edit()?.let {
                it.putInt("INSTALLED_VERSION", 21705)
                it.apply()
            }
        }
    }

    fun onFavoriteAdded() {
        recordInstallDate()
        if (reviewEnabled) {
            val m = sharedPreferenceManager
            // The counter stops at the threshold; for example, with a threshold of 3 and a count
            // of 3 nothing is added, and a null threshold counts as 0.
            if ((m.preferences?.getInt("REVIEW_FAV_COUNT", 0) ?: 0) < (favsThreshold ?: 0)) {
                val favs = m.preferences?.getInt("REVIEW_FAV_COUNT", 0) ?: 0
                m.preferences?.edit()?.let {
                    it.putInt("REVIEW_FAV_COUNT", favs + 1)
                    it.apply()
                }
            }
            updateShouldShow()
        }
    }
}
