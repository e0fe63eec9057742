package app.ui.clicks

import android.content.Intent
import android.view.View
import app.navigation5.AnnouncementItem
import app.navigation5.NavigationMenuAdapter
import quebec.artm.chrono.ui.webview.WebViewActivity

/**
 * Kind 1 of app.ui.listeners.ClickDispatcher (a click listener the shrinker merged from several
 * screens), split out for the drawer menu: an announcement row's button closes the drawer and opens
 * the announcement's page in the in-app web view. [kindID] is the merged class's kind (1).
 */
class AnnouncementClick(val kindID: Int, val obj1: Any, val obj2: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = obj1 as AnnouncementItem
        val listener = (obj2 as NavigationMenuAdapter).navigationClickListener
        // The drawer closes even when no context is available to launch the page.
        listener.activity.binding.drawerLayout.closeDrawers()
        val context = listener.context
        if (context != null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("KEY_URL", item.url)
            intent.putExtra("KEY_TITLE", item.title)
            intent.putExtra("KEY_TYPE", WebViewActivity.WebViewType.CUSTOM.value)
            context.startActivity(intent)
        }
    }
}
