/*
 * Gives Glide an OkHttp client whose TLS uses the TrustKit socket factory and trust manager for
 * the API host, so Glide's URL-based image loads go through it. If TrustKit throws
 * IllegalStateException, the exception goes to Crashlytics and Glide keeps its previously
 * registered loader.
 */
package quebec.artm.chrono.misc

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry

import okhttp3.OkHttpClient

import com.bumptech.glide.load.model.GlideUrl

import java.io.InputStream
import java.net.URL

import com.bumptech.glide.module.AppGlideModule

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.datatheorem.android.trustkit.TrustKit

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory
import app.flags.LocationDefaults

class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Replace the OkHttp client with our modified client that has trustkit
        try {
            // Only the host matters here, because TrustKit keys its socket factory and trust
            // manager by host name.
            val url = URL(System.getProperty(LocationDefaults.BASE_URL_SETTING, "https://api.transit.example"))
            val trustKit = TrustKit.getInstance()
            val client = OkHttpClient()
                .newBuilder()
                .sslSocketFactory(
                    trustKit.getSSLSocketFactory(url.host),
                    trustKit.getTrustManager(url.host)
                )
                .build()

            // replace drops every existing GlideUrl-to-InputStream loader and uses this client in
            // their place.
            registry.replace(GlideUrl::class.java, InputStream::class.java, Factory(client))
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
