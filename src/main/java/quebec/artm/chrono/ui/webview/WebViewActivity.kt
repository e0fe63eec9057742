/*
 * Shows a web page inside the app, picked by the type and URL extras of the launching intent.
 * onCreate inflates the layout, reads KEY_TYPE (0, ABOUT, when missing) and KEY_URL (empty when
 * missing), then sets up one of two client setups before loading the page. Every type except
 * CUSTOM gets a WebPageClient and loads from a coroutine, while CUSTOM gets a chrome client plus a
 * CustomWebViewClient given the same URL. onStart logs an analytics event only for ABOUT, and
 * openExternalUrl hands a URL to another app and closes this screen.
 */
package quebec.artm.chrono.ui.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import app.ui.binding.AbstractWebViewBinding
import app.utility.CustomWebViewClient
import app.utility.DatabaseViewModel
import app.webview.WebPageClient
import base.BaseViewModelActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

class WebViewActivity : BaseViewModelActivity<DatabaseViewModel>(), CoroutineScope {

    private lateinit var binding: AbstractWebViewBinding

    /**
     * Launched blocks run on the main dispatcher, the thread a WebView has to be used from.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    init {
        initViewModelClass(DatabaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)

        val dbViewModel = viewModel

        // Configure the WebView
        val webView = binding.webView
        webView.settings.defaultTextEncodingName = "utf-8"

        // A missing extra reads as 0, which is ABOUT, so it takes the non-custom branch and is
        // tracked in onStart.
        val webviewType = intent.getIntExtra(KEY_TYPE, 0)
        val webviewUrl = intent.getStringExtra(KEY_URL) ?: ""
        binding.iconView.visibility = View.INVISIBLE
        // The page's title, as the opening screen names it (the drawer's row, the help row).
        binding.titleView.text = intent.getStringExtra("KEY_TITLE")

        // Any value other than 1 lands here, including values matching no WebViewType.
        if (webviewType != WebViewType.CUSTOM.value) {
            webView.webViewClient = WebPageClient(this, 2)
            launch {
                binding.webView.loadUrl(webviewUrl)
            }
        } else {
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = CustomWebViewClient(this, webviewUrl)


            binding.iconView.visibility = View.INVISIBLE
            webView.loadUrl(webviewUrl)
            binding.titleView.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        if(intent.getIntExtra(KEY_TYPE, 0) == WebViewType.ABOUT.value) {
            analytics.trackSelectContent("APropos", "General")
        }
    }

    /**
     * `value` is the integer stored in the KEY_TYPE extra and compared in onCreate and onStart.
     */
    enum class WebViewType(val value: Int) {
        ABOUT(0),
        CUSTOM(1);
    }

    companion object {

        const val KEY_TYPE = "KEY_TYPE"
        const val KEY_URL = "KEY_URL"

        /**
         * `binding` must already be set by onCreate or this throws. If no app handles ACTION_VIEW
         * for the URI, startActivity throws before finish runs.
         */
        fun openExternalUrl(activity: WebViewActivity, url: String) {
            activity.binding.iconView.visibility = View.VISIBLE

            val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse(url)
            activity.startActivity(myIntent)
            activity.finish()

        }
    }

}
