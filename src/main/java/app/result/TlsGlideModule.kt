/*
 * Registers a Glide loader for ImageUrl whose HTTP client uses TLS built on the system's default
 * X509 trust manager. The trust manager is checked to be the only one the factory returns and is
 * wrapped in a TLS SSLContext. That context's socket factory, together with the trust manager,
 * goes to HttpClientBuilder. If the check fails, the error is logged and no loader is registered.
 */
package app.result

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import glide.BaseGlideModule
import java.io.InputStream
import java.security.KeyStore
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import loader.UrlLoaderFactory
import logging.AppLogger
import model.ImageUrl
import network.HttpClient
import app.net.HttpClientBuilder

// Loads image URLs through an HTTP client that uses the platform's default trust manager
class TlsGlideModule : BaseGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        try {
            val trustManagerFactory: TrustManagerFactory
            trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // Passing a null KeyStore makes the factory fall back to the platform's default
            // trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager?> = trustManagerFactory.trustManagers
            // check throws IllegalStateException, which the catch below logs instead of letting
            // registration crash.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + Arrays.toString(
                    trustManagers
                )
            }

            val trustManager = trustManagers[0] as X509TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers and a null random source mean no client certificate is offered and
            // the default randomness is used.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            val sslSocketFactory = sslContext.socketFactory

            val factory = HttpClientBuilder().apply {
                setSslSocketFactory(sslSocketFactory, trustManager)
            }

            registry.d(
                ImageUrl::class.java, InputStream::class.java,
                UrlLoaderFactory(
                    HttpClient(
                        factory
                    )
                )
            )
        } catch (e: IllegalStateException) {
            AppLogger.getInstance().logException(e)
        }
    }

}
