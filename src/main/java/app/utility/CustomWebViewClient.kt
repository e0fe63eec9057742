package app.utility

import android.webkit.WebView
import android.webkit.WebViewClient
import quebec.artm.chrono.ui.webview.WebViewActivity

/**
 * The client of a partner's page shown in the app (WebViewActivity's CUSTOM type): the page and
 * what lies under [url] stay in the web view; a link that leaves it opens in the app that handles
 * it, and the screen closes.
 */
class CustomWebViewClient(private val activity: WebViewActivity, private val url: String) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith(this.url)) {
            return false
        }
        WebViewActivity.openExternalUrl(activity, url)
        return true
    }
}
