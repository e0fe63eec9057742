/*
 * Routes taps on the six views of ReviewLikeAppSheet by index. Indexes 0 and 1 close it and open
 * ReviewEvaluateAppSheet, 2 and 3 close it and open ReviewContactSheet, 4 only closes it, and any
 * other index turns review prompts off for good. Follow-up sheets are shown through the sheet's
 * mSupportFragmentManager, which must be assigned before any tap.
 */
package app.review

import android.view.View

/**
 * Handles the clicks on the buttons of [ReviewLikeAppSheet]; [index] tells which button was clicked.
 */
class ReviewLikeAppClickListener(private val sheet: ReviewLikeAppSheet, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                sheet.dismiss()
                ReviewEvaluateAppSheet().show(sheet.mSupportFragmentManager, ReviewEvaluateAppSheet.REVIEW_LIKE_APP_DIALOG_TAG)
            }
            1 -> {
                sheet.dismiss()
                ReviewEvaluateAppSheet().show(sheet.mSupportFragmentManager, ReviewEvaluateAppSheet.REVIEW_LIKE_APP_DIALOG_TAG)
            }
            2 -> {
                sheet.dismiss()
                ReviewContactSheet().show(sheet.mSupportFragmentManager, ReviewContactSheet.REVIEW_LIKE_APP_DIALOG_TAG)
            }
            3 -> {
                sheet.dismiss()
                ReviewContactSheet().show(sheet.mSupportFragmentManager, ReviewContactSheet.REVIEW_LIKE_APP_DIALOG_TAG)
            }
            4 -> {
                sheet.dismiss()
            }
            else -> {
                // Never ask for a review again
                val preferences = sheet.reviewManager.sharedPreferenceManager.preferences
                // If preferences is null, nothing is stored, and only the in-memory flag below is
                // cleared.
                preferences?.edit()?.apply {
                    putBoolean("REVIEW_CAN_BE_SHOW", false)
                    apply()
                }
                // Clears the flag in memory as well, so prompts stop in this session even though
                // the stored value only matters on a later read.
                sheet.reviewManager.reviewEnabled = false
                sheet.dismiss()
            }
        }
    }
}
