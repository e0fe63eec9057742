/*
 * Loads http and https URIs for an image request pipeline. b accepts only those two schemes. e
 * turns a network-policy bit mask into a Cache-Control header and runs the call synchronously on
 * the shared client. It then returns the body source tagged as coming from the network or from
 * disk. f returns true when no network info is given or the network is connected.
 */
package com.squareup.picasso

import android.net.NetworkInfo
import app.net2.RealCall
import download.Downloader
import okhttp3.CacheControl
import app.net.CacheControlBuilder
import app.net.HttpClientAdapter
import app.net.RequestBuilder
import result.RequestResult
import security.Platform

class u_2(
    val a: Downloader,
    val b: k0_2
) : j0_2() {
    override fun d(): Int = 2

    override fun b(data: h0_2): Boolean {
        val scheme = data.c.scheme
        return ("http" == scheme || "https" == scheme)
    }

    override fun e(data: h0_2, networkPolicy: Int): RequestResult? {
        // A policy of 0 sends no Cache-Control. The OFFLINE bit wins over every other bit.
        // Otherwise NO_CACHE and NO_STORE each set their own directive, so a mask with both bits
        // puts both directives in one header.
        val cacheControl = when {
            networkPolicy == 0 -> null
            (r_2.OFFLINE.index and networkPolicy) != 0 -> CacheControl.OFFLINE
            else -> CacheControlBuilder().apply {
                if ((r_2.NO_CACHE.index and networkPolicy) != 0) noCache = true
                if ((networkPolicy and r_2.NO_STORE.index) != 0) noStore = true
            }.build()
        }

        val request = RequestBuilder().apply {
            url(data.c.toString())
            // An empty built value removes any Cache-Control header instead of sending a blank
            // one.
            cacheControl?.toString()?.let { value ->
                if (value.isEmpty()) removeHeader("Cache-Control") else header("Cache-Control", value)
            }
        }.build()

        val client = a.callFactory as HttpClientAdapter
        val call = RealCall(client, request, false)
        // The call may run only once; a second run fails check with IllegalStateException. The
        // timeout is started before the request goes out.
        check(call.executed.compareAndSet(false, true)) { "Already Executed" }
        call.timeout.enter()
        call.callStackTrace = Platform.current.captureStackTrace()
        // The call is listed among the running sync calls while the interceptor chain runs. The
        // finally block removes it even when the chain throws.
        val response = try {
            synchronized(client.dispatcher) {
                client.dispatcher.runningSyncCalls.add(call)
            }
            call.getResponseWithInterceptorChain()
        } finally {
            client.dispatcher.finished(client.dispatcher.runningSyncCalls, call)
        }

        val responseBody = response.body
        // A failed response has its body closed before t_2 is thrown with the status code, so
        // nothing is left holding the body.
        if (!response.isSuccessful()) {
            responseBody.close()
            throw t_2(response.code)
        }

        // Any cache response marks the result as DISK; only a response with no cache response
        // counts as NETWORK.
        val loadedFrom = if (response.cacheResponse == null) y_2.NETWORK else y_2.DISK

        // Only an exact zero length from disk is rejected; a negative length passes through.
        if (loadedFrom == y_2.DISK && responseBody.contentLength() == 0L) {
            responseBody.close()
            throw s_2("Received response with 0 content-length header.")
        }
        // Only network loads with a positive length are counted. For example, a length of 2048
        // sends message 4 carrying 2048.
        if (loadedFrom == y_2.NETWORK && responseBody.contentLength() > 0L) {
            // report the downloaded byte count to the stats handler
            val handler = b.b
            handler.sendMessage(handler.obtainMessage(4, responseBody.contentLength()))
        }
        return RequestResult(responseBody.source(), loadedFrom)
    }

    override fun f(info: NetworkInfo?): Boolean =
        info == null || info.isConnected

}
