/*
 * Gives several screens a single View.OnClickListener: kindID picks one action from a fixed set,
 * and obj1 and obj2 are cast to whatever that action needs. Each branch reads collaborators from
 * those objects, such as adapters, fragments, view holders or bindings. It then starts an
 * activity, opens a dialog or sheet, or forwards to a callback. The pairing of kindID with object
 * types is set only at construction, so each instance must be built with matching arguments.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.messaging.HostActivity
import app.chrono.support.LinkOpener
import app.itinerary.Itinerary
import app.navigation5.NavItem
import app.navigation5.NavigationMenuAdapter
import app.navigation.WebNavItem
import app.schedule2.StopInfo
import app.search.suggestions.PlaceholderViewHolder2 as ChooseOnMapViewHolder
import app.search.suggestions.PlaceholderViewHolder as MyLocationViewHolder
import app.search.suggestions.SuggestionAdapter
import app.suggestion.BookmarkItem
import app.ui.binding.LoginFormBinding
import app.ui.messages.ClickRouter
import app.ui.sheet.SlidingSheetDialog
import app.nav.placeholder.PlannerDetailAdapter
import planner.SummaryResultHolder
import stopinfo.StopInfoFragment
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment
import quebec.artm.chrono.ui.webview.WebViewActivity

/**
 * Click listener shared by several screens; [kindID] selects the action and
 * [obj1] / [obj2] carry the objects that action works on.
 */
class ClickDispatcher(
    val kindID: Int,
    val obj1: Any,
    val obj2: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch casts obj1 and obj2 to the types it expects, so a mismatched pair throws
        // ClassCastException at click time. Any kindID outside 0 through 9 falls to the last
        // branch.
        when (kindID) {
            0 -> {
                val bar = obj1 as TransientActionBar
                val listener = obj2 as View.OnClickListener
                // The wrapped listener receives the same clicked view and runs before the bar is
                // dismissed.
                listener.onClick(view)
                // Dismiss the bar once its action has run.
                bar.dispatchDismiss(1)
            }

            1 -> {
                val item = obj1 as NavItem
                val adapter =
                    obj2 as NavigationMenuAdapter
                // The item is assumed to be a WebNavItem; its url and title become extras for
                // WebViewActivity.
                val url = (item as WebNavItem).url
                val listener = adapter.navigationClickListener
                val title = item.title
                // The drawer closes even when there is no context and nothing gets launched.
                listener.host.binding.drawer.setOpen(false)
                val context = listener.context
                if (context != null) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("KEY_URL", url)
                    intent.putExtra("KEY_TITLE", title)
                    intent.putExtra("KEY_TYPE", WebViewActivity.WebViewType.CUSTOM.value)
                    context.startActivity(intent)
                }
            }

            2 -> {
                val fragment = obj1 as
                        CreateAccountFragment
                val b = obj2 as
                        LoginFormBinding
                val context = fragment.requireContext()
                val root = b.root
                context?.let {
                    // The agreement link comes from a string resource and is opened against the
                    // form's root view.
                    val string = it.getString(R.string.agreement_url)
                    LinkOpener.openUrl(it, root, string)
                }
            }

            3 -> {
                val adapter = obj1 as PlannerDetailAdapter
                val list = obj2 as ArrayList<*>
                val fragment = adapter.listener.fragment
                val helper = fragment.disruptionsHelper
                val context = fragment.requireContext()
                // The disruption list reaches the fragment's helper unchanged, found through the
                // adapter's listener.
                helper.showDisruptions(context, list)
            }

            4 -> {
                val resultHolder = obj1 as SummaryResultHolder
                val disruptions = obj2 as ArrayList<*>
                // The callback is optional; when none is set, the click does nothing.
                resultHolder.mCallback?.onChipClicked(disruptions)
            }

            5 -> {
                val infoHolder = obj1 as SummaryResultHolder
                val itinerary = obj2 as Itinerary
                // The row is marked clickable before the chosen itinerary's id is reported.
                infoHolder.itemView.isClickable = true
                infoHolder.mCallback?.onPlannerResultClicked(itinerary.id)
            }

            6 -> {
                val item = obj1 as
                        BookmarkItem
                val adapter =
                    obj2 as SuggestionAdapter
                val bookmarkId = item.id
                // A bookmark without an id cannot be edited, so the click is ignored; otherwise
                // the id is widened to Long.
                if (bookmarkId != null) {
                    adapter.clickListener.onEditBookmark(bookmarkId.toLong())
                }
            }

            7 -> {
                val adapter =
                    obj1 as SuggestionAdapter
                val viewHolder =
                    obj2 as MyLocationViewHolder
                // Both placeholder rows report the holder's itemView rather than the view passed
                // to onClick.
                adapter.clickListener.onClickMyLocation(viewHolder.itemView)
            }

            8 -> {
                val adapter =
                    obj1 as SuggestionAdapter
                val viewHolder =
                    obj2 as ChooseOnMapViewHolder
                adapter.clickListener.onClickChooseOnMap(viewHolder.itemView)
            }

            9 -> {
                val fragment = obj1 as StopScheduleFragment
                val anchorView = obj2 as View
                val context = anchorView.context
                // Shows the legend in a bottom sheet.
                val bottomSheetDialog =
                    SlidingSheetDialog(context)
                val sheetView =
                    LayoutInflater.from(context).inflate(R.layout.bottom_sheet_legend_dialog, null)
                sheetView.findViewById<ImageView>(R.id.legend_bottom_sheet_dismiss_icon)
                    .setOnClickListener(
                        ClickRouter(bottomSheetDialog, 21)
                    )
                // The content must be set before show so the sheet opens with the legend.
                bottomSheetDialog.setContentView(sheetView)
                bottomSheetDialog.show()
            }

            else -> {
                val stopScheduleFragment = obj1 as StopScheduleFragment
                val stopInfo =
                    obj2 as StopInfo
                // This is a safe cast. If the fragment is detached or hosted by another activity
                // type, nothing opens.
                val hostActivity =
                    stopScheduleFragment.activity as? HostActivity
                if (hostActivity != null) {
                    val stopInfoFragment = StopInfoFragment()
                    val bundle = Bundle()
                    // Passing the stop as a parcelable argument keeps it available if the fragment
                    // is recreated.
                    bundle.putParcelable("STOP_INFO", stopInfo)
                    stopInfoFragment.arguments = bundle
                    stopInfoFragment.show(
                        hostActivity.supportFragmentManager,
                        "StopScheduleFragment"
                    )
                }
            }
        }
    }
}
