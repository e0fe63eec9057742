package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import quebec.artm.chrono.ui.webview.WebViewActivity

/**
 * The client of the in-app web pages (WebViewActivity, [role] 2 of MultiRoleWebViewClient, whose
 * other roles serve the card payment page and the ad view): only file: pages stay in the web view;
 * every other link opens in the app that handles it.
 */
class WebPageClient(private val target: Any, private val role: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return if (!url.startsWith("file:")) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val activity = (target as WebViewActivity)
            activity.startActivity(browserIntent)
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }
}
