package app.help

import android.content.Intent
import app.chrono.OpenBlockedPageLambda
import app.chrono.support.BookmarkNavigator
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.help.HelpActivity
import quebec.artm.chrono.ui.help.HelpType
import quebec.artm.chrono.ui.webview.WebViewActivity

/**
 * Opens what a tapped help row leads to ([kind] 21, the help screen's; [target] is its
 * HelpActivity): the contact form, the about page, the FAQ or the blog. No type does nothing.
 */
class HelpTypeDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val activity = target as HelpActivity
        when (p0 as HelpType?) {
            HelpType.WRITE -> BookmarkNavigator.openContactUs(activity)
            HelpType.ABOUT -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.KEY_URL, activity.getString(R.string.url_about))
                intent.putExtra("KEY_TITLE", activity.getString(R.string.menu_about))
                intent.putExtra(WebViewActivity.KEY_TYPE, WebViewActivity.WebViewType.ABOUT.value)
                activity.startActivity(intent)
            }
            HelpType.FAQ -> activity.helpNavigator.goToFaq(activity)
            HelpType.BLOG -> activity.helpTracker.launch { OpenBlockedPageLambda(activity.helpTracker, activity)() }
            null -> {}
        }
    }
}
