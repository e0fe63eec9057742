/*
 * Handles the two buttons of ReviewEvaluateAppSheet: index 0 only dismisses the sheet, and any
 * other index dismisses it and then opens the app's store page. It builds a market URI from the
 * package name of the sheet's context. If no activity can handle that URI, it retries with the web
 * store address.
 */
package app.review

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Handles the clicks on the buttons of [ReviewEvaluateAppSheet]; [index] tells which button was clicked.
 */
class ReviewEvaluateAppClickListener(private val sheet: ReviewEvaluateAppSheet, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                sheet.dismiss()
            }
            else -> {
                sheet.dismiss()
                val uri = Uri.parse("market://details?id=" + sheet.context?.packageName)
                val goToMarketIntent = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store screen out of the history stack once the user leaves
                // it, and NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
                val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                goToMarketIntent.addFlags(flags)
                try {
                    sheet.startActivity(goToMarketIntent)
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: open the store page in the browser
                    sheet.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?" +
                                    "id=" + sheet.context?.packageName)))
                }
            }
        }
    }
}
