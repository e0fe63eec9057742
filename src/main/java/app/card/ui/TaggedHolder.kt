/*
 * A general-purpose holder whose integer type tag and two untyped slots, first and second, are
 * filled by one of many constructors and then read back by the interface methods. Each method
 * casts the slots to the kinds its matching constructor stored, so it only works on an instance
 * built that way; any other instance fails with a ClassCastException. The uses include a
 * cross-process file lock, image-load callbacks that report to a SourceGenerator, bitmap encoding,
 * gradient color stops, output byte buffers, keyset preference editors, key alias descriptions and
 * transaction completion. Only toString and produce branch on type.
 */
package app.card.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.RemoteException
import android.preference.PreferenceManager
import android.security.keystore.KeyGenParameterSpec
import android.util.Log

import androidx.cardview.widget.CardView
import androidx.datastore.preferences.protobuf.CodedOutputStream

import adsruntime.Registry
import adsutil.AdUtils
import adsutil.UiHandler

import api.ApiResult
import app.transaction.Transaction

import bitmap.PooledBitmap

import cache.DirectorySupplier

import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.internal.ads.s20
import com.google.android.gms.internal.ads.w20
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.gson.JsonIOException

import fetch.ResourceHolder
import fetch.SourceGenerator

import flow.MessageTransformer
import flow.TransactionTask

import gradient.ColorStops

import imageload.EncodeMode
import imageload.HeaderParser
import imageload.LoadOptions
import imageload.OrientationSource
import imageload.ResourceWriter

import inject.ValueProvider

import jobs.TaggedCallable

import json.InstanceFactory

import keys.KeysetSink

import messaging.ResultMapper
import messaging.RpcClient

import model.FetchData

import pool.ArrayCache
import pool.BitmapCache

import remote.RemoteService

import report.ErrorReporter

import store.DataSource

import tasks.PendingResult
import tasks.ResultContinuation
import tasks.SuccessStep

import ui.TaskHost

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

open class TaggedHolder : OrientationSource, DataFetcher.DataCallback<Any?>, ResourceWriter, ValueProvider, DirectorySupplier, s20, ColorStops,
    ResultContinuation, i0_2, KeysetSink, SuccessStep, InstanceFactory {
    /**
     * Set by every constructor. Only toString (5, 16) and produce (28) read it; the other methods
     * rely on what the slots hold.
     */
    @JvmField
    var type: Int = 0

    /**
     * Its meaning depends on the constructor. For example, in a gradient it holds the IntArray of
     * colors, and in the lock it holds the FileChannel.
     */
    @JvmField
    var first: Any? = null

    /**
     * The companion value to first. For example, it holds the FloatArray of positions for a
     * gradient and the FileLock for the lock.
     */
    @JvmField
    var second: Any? = null

    companion object {
        /**
         * Takes an exclusive file lock shared across processes; returns null when it cannot be acquired.
         */
        @JvmStatic
        fun acquireLock(context: Context): TaggedHolder? {
            // These are declared outside the try so the error path can release whatever was
            // acquired before the failure.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var failure: Throwable? = null
            try {
                // Every process of the app that opens this same file in its files directory
                // contends for one OS-level lock.
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // This blocks until the exclusive lock is granted. It throws
                // OverlappingFileLockException if this JVM already holds an overlapping lock on
                // the file.
                lock = channel.lock()
                // The channel goes into first and the lock into second, which is the order
                // releaseLock casts them back in.
                return TaggedHolder(channel, lock, 27)
            } catch (e: IOException) {
                failure = e
            } catch (e: Error) {
                // Errors are caught as well, so they also end in a logged null result rather than
                // propagating.
                failure = e
            } catch (e: OverlappingFileLockException) {
                failure = e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", failure)
            // The lock is released before the channel is closed. Cleanup failures are swallowed
            // because null is returned anyway.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }
    }

    @Throws(IOException::class)
    final override fun decodeStream(parser: HeaderParser): Int {
        // The stream in first is parsed with the array pool in second. The finally block rewinds
        // the stream to its last mark whether parsing succeeds or throws.
        return try {
            parser.parse(first as InputStream?, second as ArrayCache?)
        } finally {
            (first as InputStream).reset()
        }
    }

    /**
     * The failure is reported only if the generator's current load data is identical to the one
     * this holder was built with, so callbacks from a superseded load are dropped.
     */
    final override fun onLoadFailed(exception: Exception) {
        val generator = second as SourceGenerator
        val loadData = first as FetchData?
        val current = generator.loadData
        if (current != null && current === loadData) {
            val callback = generator.callback
            val originalKey = generator.originalKey
            val fetcher = current.fetcher
            callback.onFetchFailed(originalKey, exception, fetcher, fetcher.c())
        }
    }

    /**
     * Adds param under the key held in second to the result of first's copy(), and returns that
     * result rather than first.
     */
    final override fun c(param: p_2): ParamBundle {
        val copy: ParamBundle = (first as ParamBundle).copy()
        copy.put(second as String?, param)
        return copy
    }

    /**
     * Delegates to the writer in second.
     */
    final override fun resolve(options: LoadOptions): EncodeMode {
        return (second as ResourceWriter).resolve(options)
    }

    /**
     * The data must be a ResourceHolder wrapping a BitmapDrawable. Its bitmap is wrapped with the
     * BitmapCache from first, and encoding is delegated to the writer in second.
     */
    final override fun encodeBitmapToFile(data: Any, file: File, options: LoadOptions): Boolean {
        val holder = data as ResourceHolder
        val bitmap = PooledBitmap((holder.get() as BitmapDrawable).bitmap, first as BitmapCache?)
        return (second as ResourceWriter).encodeBitmapToFile(bitmap, file, options)
    }

    /**
     * This uses the same staleness guard as onLoadFailed. Non-null data whose source the cache
     * policy accepts is stored on the generator and the callback is asked to reschedule. Null or
     * uncacheable data goes straight to onFetchReady along with both keys.
     */
    final override fun onDataReady(data: Any?) {
        val generator = second as SourceGenerator
        val loadData = first as FetchData?
        val current = generator.loadData
        if (current != null && current === loadData) {
            val cachePolicy = generator.helper.cachePolicy
            if (data != null && cachePolicy.isDataCacheable(current.fetcher.c())) {
                generator.dataToCache = data
                generator.callback.reschedule()
            } else {
                val callback = generator.callback
                val sourceKey = current.sourceKey
                val fetcher = current.fetcher
                callback.onFetchReady(sourceKey, data, fetcher, fetcher.c(), generator.originalKey)
            }
        }
    }

    /**
     * The original request is re-sent only when the task succeeded and its Bundle contains
     * "google.messenger". The result is mapped through ResultMapper.shared. In every other case,
     * including failure, the incoming task is returned unchanged.
     */
    final override fun handleResult(task: PendingResult): Any? {
        val client = first as RpcClient
        val request = second as Bundle?
        var result: PendingResult = task
        if (task.isSuccessful()) {
            val bundle = task.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.send(request).continueWith(RpcClient.executor, ResultMapper.shared)
            }
        }
        return result
    }

    /**
     * The Context must be in first. The result is null if the service lookup yields null.
     */
    final override fun get(): Any? {
        return (first as Context).getSystemService("connectivity") as ConnectivityManager?
    }

    /**
     * Submits a TaggedCallable tagged 10, carrying this holder and the flag, to the executor of
     * the host in second.
     */
    final override fun scheduleTask(value: Any?): PendingResult {
        val flag = value as Boolean?
        return (second as TaskHost).executor.submit(TaggedCallable(10, this, flag))
    }

    /**
     * The File is created on first access from the Context in second and cached in first, so later
     * calls return the same object.
     */
    val volleyCacheDir: File
        get() {
            if ((first as File?) == null) first = File((second as Context).cacheDir, "volley")
            return first as File
        }

    /**
     * Without a pool in second, a fresh array of exactly size bytes is returned; with a pool, the
     * array comes from its acquire.
     */
    fun allocateBuffer(size: Int): ByteArray? {
        val pool = second as ArrayCache? ?: return ByteArray(size)
        return pool.acquire(size, ByteArray::class.java) as ByteArray?
    }

    /**
     * Passes the Context in first, the string in second and value to AdUtils.dispatch, and always
     * returns true.
     */
    final override fun l(value: String?): Boolean {
        val handler: UiHandler = AdUtils.handler
        val adUtils: AdUtils = Registry.instance.adUtils
        AdUtils.dispatch(first as Context?, second as String?, value)
        return true
    }

    /**
     * Both branches clear the transaction's inProgress flag and the class-wide anyInProgress flag
     * before calling complete. On success, warnings are copied into the JSON response only when
     * they are non-empty and a response exists. Any exception, including one thrown from complete,
     * is swallowed.
     */
    fun onTaskComplete(result: Any?) {
        val task = first as TransactionTask
        val apiResult = result as ApiResult
        val apiError: Exception? = apiResult.error
        try {
            if (apiError == null) {
                val jsonResp = apiResult.json
                val transaction = task.transaction as Transaction
                val warnings = transaction.warnings
                if (warnings != null && warnings.length != 0 && jsonResp != null) {
                    jsonResp.put("warnings", (task.transaction as Transaction).warnings)
                }
                val current = task.transaction as Transaction
                current.inProgress = false
                Transaction.anyInProgress = false
                current.complete(jsonResp, null)
            } else {
                val current = task.transaction as Transaction
                current.inProgress = false
                Transaction.anyInProgress = false
                current.complete(null, apiError)
            }
        } catch (e: Exception) {
            // failures while delivering the result are ignored
        }
    }

    /**
     * Resets the same flags as onTaskComplete. The transaction then completes with an error naming
     * its id; for example, id 7 gives "timeout for transaction 7 ".
     */
    fun onTimeout() {
        val task = first as TransactionTask
        val transaction = task.transaction as Transaction
        transaction.inProgress = false
        Transaction.anyInProgress = false
        transaction.complete(null, Exception("timeout for transaction " + (task.transaction as Transaction).id + " "))
    }

    @Suppress("UNCHECKED_CAST")
    final override fun produce(): Any? {
        // Type 28 throws with the message stored in first. Every other type treats first as an
        // EnumSet type: EnumSet<TimeUnit> yields an empty EnumSet of TimeUnit, while a raw EnumSet
        // or a non-Class argument throws.
        return when (type) {
            28 -> throw JsonIOException(first as String?)
            else -> {
                val enumSetType = first as Type?
                if (enumSetType !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + (first as Type).toString())
                }
                // Only the first type argument is used.
                val elementType: Type = enumSetType.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + (first as Type).toString())
                }
                // the element class is only known at runtime; the generic cast is erased
                EnumSet.noneOf(elementType as Class<TimeUnit>)
            }
        }
    }

    /**
     * Releases the lock and then closes the channel; an IOException is logged instead of thrown.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Each argument is added to the matching side of cardView.c before the call; for example, i1 =
     * 8 with c.left = 4 passes 12.
     */
    fun updateCardPadding(i1: Int, i2: Int, i3: Int, i4: Int) {
        (second as CardView).d.set(i1, i2, i3, i4)
        val cardView = second as CardView
        CardView.a(cardView, i1 + cardView.c.left,
            i2 + cardView.c.top,
            i3 + cardView.c.right,
            i4 + cardView.c.bottom)
    }

    override fun toString(): String {
        // Type 5 reports the alias in first and whether the Android keystore currently contains
        // it; any keystore error leaves that value false. Type 16 returns the cached name, or ""
        // if it is null.
        return when (type) {
            5 -> {
                val builder = StringBuilder("MasterKey{keyAlias=").append(first as String?)
                    .append(", isKeyStoreBacked=")
                var bool = false
                try {
                    // The keystore is fetched and loaded afresh on every toString call.
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    bool = keyStore.containsAlias(first as String?)
                } catch (ignored: KeyStoreException) {
                } catch (ignored: CertificateException) {
                } catch (ignored: NoSuchAlgorithmException) {
                } catch (ignored: IOException) {
                }
                builder.append(bool).append("}").toString()
            }
            16 -> (first as String?) ?: ""
            else -> super.toString()
        }
    }

    /**
     * Builds a type 21 buffer and discards the second argument.
     */
    constructor(size: Int, ignored: Any?) : this(size, 21, null)

    /**
     * The argument order is (type, second, first), unlike the (first, second, type) constructor
     * below.
     */
    constructor(type: Int, second: Any?, first: Any?) {
        this.type = type
        this.second = second
        this.first = first
    }

    constructor(messageTransformer: MessageTransformer, errorReporter: ErrorReporter) {
        type = 1
        first = messageTransformer
        second = errorReporter
    }

    constructor(first: Any?, second: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * The service's describe() result is cached in first. A RemoteException leaves it null, which
     * toString then shows as "".
     */
    constructor(service: RemoteService) {
        type = 16
        second = service
        var name: String?
        try {
            name = service.describe()
        } catch (e: RemoteException) {
            w20.d("", e)
            name = null
        }
        first = name
    }

    constructor(value: String?) {
        type = 22
        first = value
    }

    /**
     * second is a HolderCallback built from this holder, the source and the value 3.
     */
    constructor(source: DataSource) {
        type = 0
        first = source
        second = HolderCallback(this, source, 3)
    }

    /**
     * A null keysetName throws. first is an editor for the default preferences when prefFileName
     * is null, otherwise for the named file opened in private mode; both come from the application
     * context.
     */
    constructor(context: Context, keysetName: String?, prefFileName: String?) {
        type = 24
        if (keysetName == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        second = keysetName
        val applicationContext = context.applicationContext
        if (prefFileName == null) {
            first = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            first = applicationContext.getSharedPreferences(prefFileName, 0).edit()
        }
    }

    /**
     * Type 5 is the tag toString uses to describe the alias.
     */
    constructor(keyAlias: String?, spec: KeyGenParameterSpec?) {
        type = 5
        first = keyAlias
        second = spec
    }

    /**
     * Type 25 stores the context in first and every other type stores it in second, where
     * volleyCacheDir and get expect their values.
     */
    constructor(context: Context?, type: Int) {
        this.type = type
        if (type != 25) {
            second = context
            first = null
        } else {
            first = context
            second = null
        }
    }

    /**
     * Sizing follows colors, so positions needs at least as many entries, otherwise indexing
     * throws. Elements must be Int and Float respectively.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        type = 3
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two stops, placed at 0 and 1.
     */
    constructor(i1: Int, i2: Int) {
        type = 3
        first = intArrayOf(i1, i2)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three stops, with the middle color at 0.5.
     */
    constructor(i1: Int, i2: Int, i3: Int) {
        type = 3
        first = intArrayOf(i1, i2, i3)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * The card view goes into second, where updateCardPadding reads it.
     */
    constructor(cardView: CardView?) {
        type = 2
        second = cardView
    }

    /**
     * Builds a type 4 buffer, so the CodedOutputStream branch is used.
     */
    constructor(size: Int) : this(size, 4, null)

    /**
     * The writer in first spans the whole array, from offset 0 to size.
     */
    constructor(size: Int, type: Int, ignored: Any?) {
        this.type = type
        // Type 21 wraps the array with r7_2 and any other type uses CodedOutputStream's. In both cases the array
        // of the given size is kept in second.
        if (type != 21) {
            val bytes = ByteArray(size)
            second = bytes
            val logger: Logger = CodedOutputStream.logger
            first = CodedOutputStream.newInstance(bytes, 0, size)
        } else {
            val bytes = ByteArray(size)
            second = bytes
            val logger: Logger = s7_2.b
            first = r7_2(bytes, size)
        }
    }
}
