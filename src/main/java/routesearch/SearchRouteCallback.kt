/*
 * Bundles several unrelated callbacks into one function object, chosen by kind. Kind 0 shows a
 * missing-schedule error on the search fragment, and kind 1 tests a schedule entry against the
 * target's trip for today. Kind 2 handles a tutorial dialog's result, and kind 3 turns an
 * account-link status into an error message. Any other kind finishes a widget refresh. target must
 * have the type the chosen kind casts it to, or a ClassCastException follows. Only kind 1 returns
 * a Boolean; the others return Unit.
 */
package routesearch

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import base.ShowMissingScheduleData
import base.UiEvent
import bixi.BixiAuthViewModel
import kotlin.jvm.internal.Lambda
import quebec.artm.chrono.R
import quebec.artm.chrono.data.dataprovider.BixiAuthProvider
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment
import app.schedule2.StopScheduleData
import app.chrono.support.ZeroPairHolder
import app.tutorial2.TutorialDialogFragment
import app.widget.LineupWidgetFactory
import app.widget.WidgetAlarms
import java.util.Calendar

// kind picks which callback this instance stands for; target is the object it acts on
class SearchRouteCallback(val target: Any, val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(results: Any?): Any {
        when(kind) {
            0 -> {
                // Any UiEvent other than ShowMissingScheduleData is ignored.
                val result = results as UiEvent
                if (result is ShowMissingScheduleData) {
                    val error = result.errorData

                    (target as SearchRouteFragment).showError(error)
                }

            }
            1 -> {
                val results = results as StopScheduleData
                // A match needs the same gtfsTripId and a scheduleSimpleDate equal to the current
                // time after ZeroPairHolder.truncateToDay. An entry for the same trip on another
                // day gives false.
                return results.gtfsTripId == (target as StopScheduleData).gtfsTripId && results.scheduleSimpleDate.time == ZeroPairHolder.truncateToDay(Calendar.getInstance().time).time

            }
            2 -> {
                // The pair's first value says whether to close the dialog. A second value of
                // VERSION also opens the app's details page through a VIEW intent.
                val first = (results as Pair<Boolean, String?>).first
                if (results.second == "VERSION") {
                    (target as TutorialDialogFragment).context?.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=quebec.artm.chrono")))
                }
                if (first) {
                    val factory = target as TutorialDialogFragment
                    // Before dismissing, the dialog reports result code 0 and an empty Intent to
                    // its target fragment under its own request code, if a target fragment is set.
                    factory.targetFragment?.onActivityResult(factory.requestCode, 0, Intent())
                    factory.dismiss()
                }

            }
            3 -> {
                // A null status changes nothing. LINKED and UNLINKED clear the message, each known
                // error status maps to its own ErrorData, and any other status maps to
                // BIXI_LOGIN_UNKNOWN.
                val response = results as BixiAuthProvider.BixiAuthStatus?
                if (response != null) {
                    when (response) {
                        BixiAuthProvider.BixiAuthStatus.LINKED, BixiAuthProvider.BixiAuthStatus.UNLINKED-> {
                            (target as BixiAuthViewModel).messages.value = null
                        }
                        BixiAuthProvider.BixiAuthStatus.ERROR_ACCOUNT_LINKED -> {

                            (target as BixiAuthViewModel).messages.value = ErrorData.BIXI_LOGIN_ACCOUNT_LINKED
                        }
                        BixiAuthProvider.BixiAuthStatus.ERROR_SIGN_IN -> {
                            (target as BixiAuthViewModel).messages.value = ErrorData.BIXI_LOGIN_SIGNIN
                        }
                        BixiAuthProvider.BixiAuthStatus.ERROR_COMMUNICATION -> {
                            (target as BixiAuthViewModel).messages.value = ErrorData.BIXI_LOGIN_COMMUNICATION
                        }
                        BixiAuthProvider.BixiAuthStatus.ERROR_UNKNOWN_HOST -> {
                            (target as BixiAuthViewModel).messages.value = ErrorData.UNKNOWN_HOST_EXCEPTION
                        }
                        else -> {
                            (target as BixiAuthViewModel).messages.value = ErrorData.BIXI_LOGIN_UNKNOWN
                        }
                    }
                    (target as BixiAuthViewModel).messages.value = null
                }
            }
            else -> {
                val news2 = target as LineupWidgetFactory

                // A missing appWidgetId extra falls back to INVALID_APPWIDGET_ID.
                val widgetId = news2.intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID)
                val context = news2.context
                // It broadcasts ACTION_FINISH_REFRESH to the widget and clears skipNextRefresh. It
                // then asks AppWidgetManager to reload the widget_list collection.
                context.sendBroadcast(WidgetAlarms.buildWidgetIntent(context, widgetId, "ACTION_FINISH_REFRESH"))
                news2.skipNextRefresh = false
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(news2.intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID), R.id.widget_list)
            }
        }
        return Unit
    }
}
