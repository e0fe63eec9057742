package app.webview

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.RemoteException
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.android.gms.internal.ads.el2
import com.google.android.gms.internal.ads.t20
import com.google.android.gms.internal.ads.w20
import com.google.android.gms.internal.ads.zzasj

import quebec.artm.chrono.ticketing.ui.opus.creditcardwebview.CreditCardWebViewFragment
import quebec.artm.chrono.ui.webview.WebViewActivity

/**
 * Role 0 serves a [LoginRouter], role 1 a [CreditCardWebViewFragment], any other role a [WebViewActivity].
 */
class MultiRoleWebViewClient(private val target: Any, private val role: Int) : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (role) {
            // Role 0 reports the failure twice, as el2.C1(1, null, null) and as the plain code 0,
            // and skips super. Each call has its own try, so a RemoteException from the first
            // still lets the second run.
            0 -> {
                val loginRouter = (target as LoginRouter)
                val headerViewHolder = loginRouter.adListener
                try {
                    headerViewHolder?.onAdFailedToLoadWithError(el2.C1(1, null, null))
                } catch (e: RemoteException) {
                    w20.g("#007 Could not call remote method.", e)
                }
                try {
                    loginRouter.adListener?.onAdFailedToLoad(0)
                } catch (e: RemoteException) {
                    w20.g("#007 Could not call remote method.", e)
                }
            }
            // Role 1 runs the default handling first. It then reports with the request's
            // main-frame flag and a second flag fixed at true, whichever frame failed; a null
            // request counts as not main frame.
            1 -> {
                super.onReceivedError(view, request, error)
                val fragment = (target as CreditCardWebViewFragment)
                CreditCardWebViewFragment
                    .onWebViewError(
                        fragment,
                        request?.isForMainFrame ?: false,
                        true,
                        "Webview error -> IsMainFrame = ${request?.isForMainFrame} error code : ${error?.errorCode}  description : ${error?.description}, request: $request."
                    )
            }
            else -> {
                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (role) {
            // Only role 1 reacts to HTTP error statuses. Here both flags follow isForMainFrame, so
            // a failed subresource such as an image is reported with both false.
            1 -> {
                super.onReceivedHttpError(view, request, errorResponse)
                val fragment = (target as CreditCardWebViewFragment)
                CreditCardWebViewFragment
                    .onWebViewError(
                        fragment,
                        request?.isForMainFrame ?: false,
                        request?.isForMainFrame ?: false,
                        "Http Error -> IsMainFrame = ${request?.isForMainFrame}, status code ${errorResponse?.statusCode}, reason: ${errorResponse?.reasonPhrase}, url: ${request?.url}"
                    )
            }
            else -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when (role) {
            1 -> {
                // Role 1 refuses the certificate and reports it with both flags true. Other roles
                // fall to the default handler, which also cancels the load.
                handler.cancel()//Stop loading on ssl error
                val fragment = (target as CreditCardWebViewFragment)
                CreditCardWebViewFragment
                    .onWebViewError(
                        fragment,
                        true,
                        true,
                        "SSL error -> url :${error.url}, code: ${error.primaryError}"
                    )
            }
            else -> {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    /**
     * Returning true stops the WebView from loading url itself; false lets it proceed.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (role) {
            0 -> {
                val loginRouter = (target as LoginRouter)
                return when {
                    url.startsWith(loginRouter.baseUrl()) -> {
                        false
                    }
                    // A no-ad message reports code 3 in both listener forms and collapses the ad
                    // to height 0. The URL is consumed and never loaded.
                    url.startsWith("gmsg://noAdLoaded") -> {
                        try {
                            loginRouter.adListener?.onAdFailedToLoadWithError(el2.C1(3, null, null))
                        } catch (e: RemoteException) {
                            w20.g("#007 Could not call remote method.", e)
                        }
                        try {
                            loginRouter.adListener?.onAdFailedToLoad(3)
                        } catch (e: RemoteException) {
                            w20.g("#007 Could not call remote method.", e)
                        }
                        loginRouter.setAdHeight(0)
                        true
                    }
                    // A script failure reports the same pair as onReceivedError, 1 and 0, and also
                    // collapses the ad.
                    url.startsWith("gmsg://scriptLoadFailed") -> {
                        try {
                            loginRouter.adListener?.onAdFailedToLoadWithError(el2.C1(1, null, null))
                        } catch (e: RemoteException) {
                            w20.g("#007 Could not call remote method.", e)
                        }
                        try {
                            loginRouter.adListener?.onAdFailedToLoad(0)
                        } catch (e: RemoteException) {
                            w20.g("#007 Could not call remote method.", e)
                        }
                        loginRouter.setAdHeight(0)
                        true
                    }
                    url.startsWith("gmsg://adResized") -> {
                        try {
                            loginRouter.adListener?.onAdLoaded()
                        } catch (e: RemoteException) {
                            w20.g("#007 Could not call remote method.", e)
                        }
                        val parse = Uri.parse(url)
                        val _height = parse.getQueryParameter("height")
                        var height = 0
                        if (!TextUtils.isEmpty(_height)) {
                            height = try {
                                t20.l(loginRouter.context,
                                    Integer.parseInt(parse.getQueryParameter("height"))
                                )
                            } catch (e2: NumberFormatException) {
                                0
                            }
                        }
                        loginRouter.setAdHeight(height)
                        true
                    }
                    url.startsWith("gmsg://") -> {
                        true
                    }
                    else -> {
                        // Any remaining URL is treated as a click that leaves the app, so the
                        // listener is told before the link opens externally.
                        val adListener = loginRouter.adListener
                        if (adListener != null) {
                            try {
                                adListener.onAdClicked()
                                loginRouter.adListener!!.onAdLeftApplication()
                            } catch (e: RemoteException) {
                                w20.g("#007 Could not call remote method.", e)
                            }
                        }
                        var uri = Uri.parse(url)
                        val webViewHelper = loginRouter.webViewHelper
                        if (webViewHelper != null) {
                            try {
                                val sourceUri = uri
                                // When webViewHelper is set, uri is replaced by what
                                // webViewHelper.a returns. If that throws zzasj, the parsed
                                // original is opened instead.
                                uri = webViewHelper.a(sourceUri, loginRouter.context, null, null)
                            } catch (e3: zzasj) {
                                w20.h(5)
                            }
                        }
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = uri
                        loginRouter.context.startActivity(intent)
                        true
                    }
                }
            }
            // Role 1 never loads a navigation in the WebView. Each URL goes to onPaymentReceived,
            // and true is returned.
            1 -> {
                val fragment = (target as CreditCardWebViewFragment)
                if (url != null) {
                    fragment.viewModel.onPaymentReceived(url)
                }
                return true
            }
            else -> {
                // Other roles open every non-file: link in an outside app through the
                // WebViewActivity. file: URLs go to the default, which returns false, so the
                // WebView loads them itself.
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
    }
}
