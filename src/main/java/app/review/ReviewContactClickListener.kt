package app.review

import android.view.View

/**
 * Handles the clicks on the buttons of [ReviewContactSheet]; [index] tells which button was clicked.
 */
class ReviewContactClickListener(private val sheet: ReviewContactSheet, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                sheet.dismiss()
            }
            else -> {
                // Any index other than 0 also opens the support contact flow after calling E on
                // the sheet.
                sheet.dismiss()
                sheet.emailUtils.contactSupport(sheet.requireActivity(), null, null)
            }
        }
    }
}
