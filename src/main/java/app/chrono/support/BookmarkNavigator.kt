/*
 * Starts the app's screens from any Context. Each method builds an explicit Intent, attaches the
 * string-keyed extras for the target, and launches it. The bookmark create and update paths use
 * startActivityForResult with request code 100, so they need an Activity and report back to its
 * onActivityResult. The other methods use plain startActivity, and openUrl hands the link to
 * whatever app handles ACTION_VIEW.
 */
package app.chrono.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.messages.MessageHelper
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.bookmark.create.BookmarkActivity
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity
import quebec.artm.chrono.ui.meltario.station.accessories.CarAccessoriesActivity
import quebec.artm.chrono.ui.contactus.ContactUsActivity
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity

object BookmarkNavigator {
    fun openCarAccessories(context: Context, vehicleId: Long) {
        val intent = Intent(context, CarAccessoriesActivity::class.java)
        intent.putExtra("meltario_station_vehicle_id", vehicleId)
        context.startActivity(intent)
    }

    fun openBookmarkCreate(
        context: Context?,
        completeAddress: String,
        backToAddressAvailable: Boolean
    ) {
        // The context must be an Activity; a null or non-Activity context fails this cast with an
        // exception before anything is launched.
        val activity = context as Activity
        val intent = Intent(context, BookmarkActivity::class.java)
        intent.putExtra("backToAddressAvailable", backToAddressAvailable)
        intent.putExtra("CompleteAddress", completeAddress)
        intent.putExtra("action", "create")
        // Request code 100 is shared with openCreateBookmark and openBookmarkUpdate, so a result
        // handler cannot tell these flows apart by code alone; between create and update, only the
        // "action" extra differs.
        activity.startActivityForResult(intent, 100)
    }

    fun openContactUs(context: Context?) {
        // A null context is ignored silently, unlike the bookmark methods, which cast it.
        if (context == null) return
        context.startActivity(Intent(context, ContactUsActivity::class.java))
    }

    fun openCreateBookmark(context: Context?) {
        val activity = context as Activity
        activity.startActivityForResult(
            Intent(context, CreateBookmarkActivity::class.java),
            100
        )
    }

    /** The address picker for the saved address [bookmarkId] (it hands the new address back to the form). */
    fun launchEditBookmarkIntent(bookmarkId: Long, context: Context): Intent =
        Intent(context, CreateBookmarkActivity::class.java).putExtra("bookmarkId", bookmarkId)

    fun openBookmarkUpdate(context: Context?, bookmarkId: Long) {
        val activity = context as Activity
        val intent = Intent(context, BookmarkActivity::class.java)
        intent.putExtra("bookmarkId", bookmarkId)
        intent.putExtra("action", "updateFromId")
        activity.startActivityForResult(intent, 100)
    }

    /** Opens the sales outlet's detail (RalriVioDetailActivity reads its id from "sale_point_id"). */
    fun goToRalriVioDetail(context: Context, ralriVioId: Long, gtmExtra: String?) {
        val intent = Intent(context, RalriVioDetailActivity::class.java)
        intent.putExtra("sale_point_id", ralriVioId)
        context.startActivity(intent)
    }

    fun openUrl(context: Context?, view: View?, url: String) {
        if (context == null) return
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        // Checking for a resolving activity first avoids the exception startActivity throws when
        // no app handles the URL. In that case a snackbar is shown, but only if a view was passed.
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            if (view != null) MessageHelper.showSnackbarAndFocus(
                view,
                R.string.no_browser_installed
            )
        }
    }
}
