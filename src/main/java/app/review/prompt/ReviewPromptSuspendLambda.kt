/*
 * Acts as the collector for ReviewPromptManager's combined config flow, keeping the last values it
 * received in its own fields. invokeSuspend reads only those fields, so it can be rerun without
 * new arguments.
 */
package app.review.prompt

/**
 * Receives the rating configuration values, stores the thresholds on the
 * manager and recomputes whether the review prompt may be shown.
 */
class ReviewPromptSuspendLambda(
    private val owner: ReviewPromptManager,
) : suspend (Int?, Int?, Int?, String?) -> Unit {
    var favsCount: Int? = null
    var itineraryCount: Int? = null
    var installDelayDays: Int? = null
    var ratingEmail: String? = null

    /**
     * The parameter order follows the combined flows: favourites, install delay, itinerary count,
     * then email.
     */
    override suspend fun invoke(favsCount: Int?, installDelayDays: Int?, itineraryCount: Int?, ratingEmail: String?) {
        this.favsCount = favsCount
        this.installDelayDays = installDelayDays
        this.itineraryCount = itineraryCount
        this.ratingEmail = ratingEmail
        invokeSuspend()
    }

    fun invokeSuspend() {
        // Thresholds are copied even when null, which keeps updateShouldShow returning early until
        // all of them arrive.
        owner.favsThreshold = favsCount
        owner.installDelayDays = installDelayDays
        owner.itineraryThreshold = itineraryCount
        var enabled = false
        // Enabling needs all four values, including the email, to be non-null, and a null
        // preferences object passes both preference checks; a stored REVIEW_SHOW_VERSION of 21705
        // or a false REVIEW_CAN_BE_SHOW keeps the prompt disabled.
        if (favsCount != null && installDelayDays != null && itineraryCount != null && ratingEmail != null) {
            val preferenceManager = owner.sharedPreferenceManager
            val preferences = preferenceManager.preferences
            if (preferences == null || preferences.getBoolean("REVIEW_CAN_BE_SHOW", true)) {
                val versionPreferences = preferenceManager.preferences
                // Not asked yet for this version
                if (versionPreferences == null || versionPreferences.getInt("REVIEW_SHOW_VERSION", 0) != 21705) {
                    enabled = true
                }
            }
        }
        // reviewEnabled is reassigned on every emission, so a later config change can turn it off
        // again.
        owner.reviewEnabled = enabled
    }
}
