/*
 * Bundles many unrelated helpers into one class that holds an integer kind and three untyped
 * slots, first, second and third. Each constructor sets kind and fills the slots for one role: NFC
 * card transport, reading and decoding images from a rewindable stream, drawable transcoding,
 * ViewModel lookup, HTTPS GET and retried network requests, constraint layout measuring,
 * reflective instance creation, contract date checks and object encoding. Methods cast the slots
 * back to the types their matching constructor stored. A method called on an instance built by a
 * different constructor fails with a ClassCastException or reads unrelated data. State lives only
 * in the three slots, and several methods reuse or overwrite what they hold between calls.
 */
package app.continuation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.SystemClock
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import app.card.ui.ErrorFactory
import app.card.ui.ErrorPair
import app.contracts.DefaultContractFactory
import app.contracts.ProductSelector
import app.drawable.GifDrawable
import app.encoding.ObjectEncoder
import app.engine.Engine
import app.engine.EngineJob
import app.engine.Resource
import app.input.SearchRequest
import app.messaging.ConstructorProvider
import app.messaging.LocationCache
import app.process.Diagnostics
import app.util4.DateUtil
import app.util4.ErrorLog
import app.util4.HexUtil
import app.util4.UsageTracker
import app.util8.Request
import app.util8.VolleyLog
import cards.ContractRepository
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.InputStreamRewinder
import com.google.android.gms.internal.ads.b80
import com.google.firebase.encoders.EncodingException
import constraints.ConstraintContainer
import constraints.ConstraintWidget
import constraints.DimensionBehavior
import customtabs.ipc.ChangeListener
import datasources.DataCallback
import datasources.DataSource
import db.ArrayPool
import db.BitmapPool
import dispatch.Dispatcher
import futures.Completable
import futures.Futures
import futures.ListenableFuture
import futures.ListenableResult
import holders.ValueHolder
import http.HttpResponse
import imagecache.ImageCache
import imagedecode.BitmapUtils
import imagedecode.ImageReader
import imagedecode.StreamReader
import imagesupply.ImageSupplier
import jobs.JobHandle
import kotlin.coroutines.CoroutineContext
import loading.ImageTypeReader
import loading.Options
import mapcore.FallbackInstanceCreator
import com.google.gson.InstanceCreator
import mapcore.InstanceMethodInvoker
import mapcore.IntArgMethodInvoker
import mapcore.Producer
import mapcore.StaticMethodInvoker
import measure.MeasureState
import measure.MeasurerCallback
import netstack.ByteArrayPool
import netstack.HttpHelper
import netstack.HttpResponseData
import netstack.HttpStack
import netstack.UrlConnectionStack
import org.json.JSONObject
import registry.ListenerRegistry
import reporting.ErrorReporter
import requests.RequestBuilder
import resources.ResourceEncoder
import settings.ConfigHolder
import settings.ConfigLoader
import support.Component
import transcode.Transcoder
import transport.CardTransport
import validity.ContractValidity
import values.LiveValue
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import writers.ObjectWriter
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import javax.net.ssl.HttpsURLConnection

/**
 * Kind values set by the constructors: 1 image cache, 2 location, 3 value holder chain, 4
 * constraint measuring, 5 row tables, 6 ViewModel store, 8 NFC IsoDep, 9 network stack, 10 engine
 * job, 11 image stream, 15 data source, 16 dispatcher listener, 18 HTTPS GET, 20 instance creator;
 * the two generic constructors take any kind.
 */
class TaggedHolder : CardTransport, ImageReader, Transcoder, Component,
                     Completable, Producer, ContractValidity {

    /** Selects which of the wrapped roles this instance plays. */
    @JvmField var kind: Int

    /**
     * Meaning depends on kind, for example the NFC Tag (8), the ViewModelStore (6), the base URL
     * (18), the InputStreamRewinder (11) or the widget list (4).
     */
    @JvmField var first: Any? = null
    /**
     * Meaning depends on kind, for example the IsoDep (8), the ViewModel Factory (6), the query
     * map (18), the HttpStack (9) or the shared MeasureState (4).
     */
    @JvmField var second: Any? = null
    /**
     * Meaning depends on kind, for example the application Context (8), the CreationExtras (6),
     * the request header map (18), the ByteArrayPool (9), the root container (4) or the parent
     * holder (3).
     */
    @JvmField var third: Any? = null

    /**
     * Parameters come in the order third, first, second, kind, which differs from the kind-first
     * generic constructor further down; swapping them silently fills the wrong slots.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, kindValue: Int) {
        kind = kindValue
        third = thirdValue
        first = firstValue
        second = secondValue
    }

    companion object {
        /**
         * Shared static slot that starts as null; nothing in this class assigns it.
         */
        @JvmField
        var instance: TaggedHolder? = null

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQuery(s: String, map: Map<*, *>): String {
            if (map.isEmpty()) return s
            val sb = StringBuilder()
            val iterator = map.entries.iterator()
            // The first entry is written before the loop so that "&" goes only between pairs,
            // never before the first one.
            var e = iterator.next() as Map.Entry<*, *>

            sb.append(e.key as String?)
            sb.append("=")
            sb.append(if (e.value != null) URLEncoder.encode(e.value as String?, "UTF-8") else "")

            while (iterator.hasNext()) {
                e = iterator.next() as Map.Entry<*, *>
                sb.append("&")
                sb.append(e.key as String?)
                sb.append("=")
                sb.append(if (e.value != null) URLEncoder.encode(e.value as String?, "UTF-8") else "")
            }

            val queryString: String = sb.toString()
            var url = s
            if (queryString.isEmpty()) return url

            // A URL that already has a query gets "&" plus the new pairs, and one that already
            // ends in "&" gets no second "&". Otherwise "?" starts the query.
            if (url.contains("?")) {
                if (!url.endsWith("&")) url = "$url&"
                url += queryString
            } else {
                url += "?$queryString"
            }

            return url
        }
    }

    /**
     * Generic constructor with the kind first; the caller decides what each slot means.
     */
    constructor(kindValue: Int, firstValue: Any?, secondValue: Any?, thirdValue: Any?) {
        kind = kindValue
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    /**
     * NFC role (kind 8). It keeps the application context for the adapter checks in transceive and
     * connects to the tag at once. A connection failure is only logged, so afterwards isReady
     * reports whether the connection really opened.
     */
    constructor(tag: Tag?, context: Context) {
        kind = 8
        first = null
        second = null
        third = null
        // Keeps the application-wide context rather than the caller's context, so the holder does
        // not hold on to a short-lived component.
        third = context.applicationContext
        if (tag != null) {
            first = tag
            val dep = IsoDep.get(tag)
            second = dep
            try {
                dep.connect()
            } catch (e: Exception) {
                ErrorLog.logError("ExternalCardAndroidTransceiver", TaggedHolder::class.java, e, "")
            }
        }
    }

    /**
     * ViewModel role with empty default creation extras.
     */
    constructor(store: ViewModelStore, factory: Factory) : this(store, factory, 0)

    /**
     * Owners that supply default creation extras pass them through, and every other owner gets
     * CreationExtras.Empty.
     */
    constructor(owner: ViewModelStoreOwner, factory: Factory) : this(
        owner.viewModelStore, factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    /**
     * ViewModel role (kind 6): get(...) reads the store from first, the factory from second and
     * the base extras from third.
     */
    constructor(store: ViewModelStore, factory: Factory, defaultCreationExtras: CreationExtras) {
        kind = 6
        first = store
        second = factory
        third = defaultCreationExtras
    }

    /**
     * The Int argument is not read, and the extras are always Empty.
     */
    constructor(store: ViewModelStore, factory: Factory, i: Int) : this(store, factory, CreationExtras.Empty)

    /**
     * Delegates with the default image cache and a fresh ImageSupplier built on the given
     * reporter.
     */
    constructor(errorReporter: ErrorReporter, workContext: CoroutineContext) : this(
        workContext, ImageCache.DEFAULT, ImageSupplier(errorReporter)
    )

    /**
     * Kind 1: the work context, the image cache and the supplier are kept in first, second and
     * third.
     */
    constructor(workContext: CoroutineContext, imageCache: ImageCache, imageSupplier: ImageSupplier) {
        kind = 1
        first = workContext
        second = imageCache
        third = imageSupplier
    }

    /**
     * Kind 15: the data source, the error factory and the callback are kept in first, second and
     * third.
     */
    constructor(dataSource: DataSource, errorFactory: ErrorFactory, callback: DataCallback) {
        kind = 15
        first = dataSource
        second = errorFactory
        third = callback
    }

    /**
     * Kind 16: registers a ChangeListener bound to this holder with the dispatcher during
     * construction. third must be assigned before addListener, because the call reads it back from
     * that slot.
     */
    constructor(dispatcher: Dispatcher, registry: ListenerRegistry) {
        kind = 16
        first = registry
        second = dispatcher
        third = ChangeListener(this, 1)
        dispatcher.addListener(third as ChangeListener)
    }

    /**
     * HTTPS GET role (kind 18). execute() appends the query map in second to the URL in first and
     * sends the headers held in third, which starts empty.
     */
    constructor(url: String, queryParams: HashMap<*, *>) {
        kind = 18
        first = url
        second = queryParams
        third = HashMap<String, String>()
    }

    /**
     * Location role (kind 2), with a fresh LocationCache in third; getLastLocation reads the
     * LocationManager in second.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 2
        third = LocationCache()
        first = context
        second = locationManager
    }

    /**
     * Measuring role (kind 4). first collects the widgets found by updateHierarchy, second is one
     * MeasureState reused by every measure call, and third is the container laid out by
     * solveLinearSystem.
     */
    constructor(container: ConstraintContainer) {
        kind = 4
        first = ArrayList<Any?>()
        second = MeasureState()
        third = container
    }

    /**
     * Uses a new ByteArrayPool for response buffers.
     */
    constructor(stack: UrlConnectionStack) : this(stack, ByteArrayPool())

    /**
     * Network role (kind 9). The stack goes into both first and second; performRequest uses
     * second, and third is the buffer pool used when reading bodies.
     */
    constructor(stack: UrlConnectionStack, pool: ByteArrayPool) {
        kind = 9
        second = stack
        first = stack
        third = pool
    }

    /**
     * Image stream role (kind 11). The pool is checked before the list, so a null pool is reported
     * first. The source is wrapped in an InputStreamRewinder so that each reader can reset to the
     * start.
     */
    constructor(arrayPool: ArrayPool?, source: RequestBuilder, list: List<*>?) {
        kind = 11
        if (arrayPool == null) {
            throw NullPointerException("Argument must not be null")
        }
        second = arrayPool
        if (list == null) {
            throw NullPointerException("Argument must not be null")
        }
        third = list
        first = InputStreamRewinder(source, arrayPool)
    }

    /**
     * Row table role (kind 5): three parallel arrays of length i, all entries null until setRow
     * fills them; a negative i throws NegativeArraySizeException.
     */
    constructor(i: Int) {
        kind = 5
        val strArr = arrayOfNulls<Array<String>>(i)
        val entitityIntArr = arrayOfNulls<IntArray>(i)
        val entitiyFallbackIntArr = arrayOfNulls<IntArray>(i)
        first = strArr
        second = entitityIntArr
        third = entitiyFallbackIntArr
    }

    /**
     * Kind 10: the job, the encoder and the engine are kept in first, second and third.
     */
    constructor(engine: Engine, encoder: ResourceEncoder, job: EngineJob) {
        kind = 10
        third = engine
        second = encoder
        first = job
    }

    /**
     * Value chain role (kind 3). second snapshots holder.value at construction time, and third
     * links to the parent holder, which may be null, for isTrafficLooper.
     */
    constructor(holder: ValueHolder, parent: TaggedHolder?) {
        kind = 3
        first = holder
        third = parent
        second = holder.value
    }

    /**
     * Instance creator role (kind 20). Each allocation route is tried in turn, and any exception
     * moves on to the next one; FallbackInstanceCreator is used only if all three reflective
     * routes fail.
     */
    constructor(provider: ConstructorProvider, underlyingType: Class<*>) {
        kind = 20
        third = provider
        second = underlyingType

        var invoker: InstanceCreator? = null
        // Prefer sun.misc.Unsafe.allocateInstance when it can be reached
        try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val theUnsafeField = unsafeClass.getDeclaredField("theUnsafe")
            theUnsafeField.isAccessible = true
            // theUnsafe is a static field, so it is read with a null receiver.
            val unsafe = theUnsafeField.get(null)
            val allocateInstanceMethod =
                unsafeClass.getMethod("allocateInstance", Class::class.java)
            invoker = InstanceMethodInvoker(allocateInstanceMethod, unsafe)
        } catch (ignored: Exception) {
            // Then ObjectStreamClass.newInstance with the constructor id of Object
            try {
                val getConstructorId = ObjectStreamClass::class.java.getDeclaredMethod(
                    "getConstructorId", Class::class.java
                )
                getConstructorId.setAccessible(true)
                // The constructor id of Object is passed later as the int argument of
                // ObjectStreamClass.newInstance.
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java.getDeclaredMethod(
                    "newInstance", Class::class.java, Int::class.javaPrimitiveType
                )
                newInstance.setAccessible(true)

                invoker = IntArgMethodInvoker(constructorId, newInstance)
            } catch (ignored2: Exception) {
                // Then ObjectInputStream.newInstance
                try {
                    val newInstance = ObjectInputStream::class.java.getDeclaredMethod(
                        "newInstance", Class::class.java, Class::class.java
                    )
                    newInstance.setAccessible(true)
                    invoker = StaticMethodInvoker(newInstance)
                } catch (ignored3: Exception) {
                    invoker = FallbackInstanceCreator()
                }
            }
        }

        // Holds whichever creator was found first, for produce().
        first = invoker
    }

    /**
     * The minimum sizes are cleared while the new width and height are set, then restored, with a
     * negative saved minimum written back as 0. Example: a saved minWidth of -5 is restored as 0,
     * while 40 stays 40.
     */
    fun solveLinearSystem(container: ConstraintContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        // Sets the pass on the container stored at construction, not on the argument, and lays
        // that container out.
        val root = third as ConstraintContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Rebuilds the list in first from scratch: a child is kept when either its horizontal or its
     * vertical behavior is MATCH_CONSTRAINT.
     */
    fun updateHierarchy(container: ConstraintContainer) {
        (first as ArrayList<Any?>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as ConstraintWidget
            val behaviors = widget.dimensionBehaviors
            val horizontal = behaviors[0]
            val matchConstraint = DimensionBehavior.MATCH_CONSTRAINT
            if (horizontal == matchConstraint || behaviors[1] == matchConstraint) {
                (first as ArrayList<Any?>).add(widget)
            }
        }
        // Marks the dependency graph so that it is rebuilt after the hierarchy scan.
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Reads the start-of-day date from DDVContract in the JSON held in first, appending " 00:00"
     * before parsing with dd/MM/yyyy HH:mm. A missing key, or a value containing "1997", gives
     * null.
     */
    override fun getDdvDate(): Date? {
        var ddv: Date? = null
        val rmJson = first as JSONObject
        if (rmJson.has("DDVContract") && !rmJson.optString("DDVContract").contains(
                "1997"
            )
        ) {
            ddv = DateUtil.parse(
                rmJson.optString("DDVContract") + " 00:00",
                "dd/MM/yyyy HH:mm"
            )
        }

        return ddv
    }

    /**
     * Same rule as getDdvDate but reads DEVContract from the JSON in second and appends " 23:59",
     * so the date covers the whole final day.
     */
    override fun getDevDate(): Date? {
        var dev: Date? = null
        val mJson = second as JSONObject
        if (mJson.has("DEVContract") && !mJson.optString("DEVContract").contains(
                "1997"
            )
        ) {
            dev = DateUtil.parse(
                mJson.optString("DEVContract") + " 23:59",
                "dd/MM/yyyy HH:mm"
            )
        }

        return dev
    }

    /**
     * Looks up the products for NumeroProduit, which optInt reads as 0 when it is missing, and
     * matches them against the JSON in first. Jeton is read from the JSON in second only on a
     * match, and a matched JSON without Jeton gives 0 rather than null.
     */
    override fun getJeton(): Int? {
        val mNum = (first as JSONObject).optInt("NumeroProduit")
        val mStatement = ((third as DefaultContractFactory).selector as ProductSelector).selectProduct(
            ContractRepository.getInstance().getProducts(mNum), (first as JSONObject)
        )
        return if (mStatement.isMatch) (second as JSONObject).optInt("Jeton") else null
    }

    /**
     * Does nothing when no IsoDep was obtained.
     */
    @Throws(IOException::class)
    override fun close() {
        val info = second as IsoDep? ?: return
        info.close()
    }

    /**
     * Fetches a fresh IsoDep for the stored tag and replaces second on every call, connecting only
     * when it is not already connected. Failures are logged rather than thrown.
     */
    override fun connectTag() {
        val dep = IsoDep.get(first as Tag?)
        second = dep
        try {
            if (!dep.isConnected) {
                (second as IsoDep).connect()
            }
        } catch (e: Exception) {
            ErrorLog.logError(
                "ExternalCardAndroidTransceiver",
                TaggedHolder::class.java,
                e, ""
            )
        }
    }

    override fun isEmptyResult(): Boolean {
        return false
    }

    /**
     * Rewinds the shared stream before reading the orientation, because an earlier type or decode
     * read may have moved it; the header parsers come from third.
     */
    @Throws(IOException::class)
    override fun readData(): Int {
        val parsers = third as List<*>?
        val stream = (first as InputStreamRewinder).b as StreamReader
        stream.reset()
        return ImageTypeReader.getOrientation(second as ArrayPool?, stream, parsers)
    }

    /**
     * Needs an IsoDep, a context, an NFC service and an enabled adapter. The first and last
     * missing conditions raise UNAVAILABLE_TARGET exceptions, while any failure during the
     * exchange, including an empty response, is rethrown as CARD_LOST with only the original
     * message. Both timing labels are stopped on success and on failure.
     */
    @Throws(Exception::class)
    override fun transceive(bs: ByteArray): ByteArray {
        if (second as IsoDep? == null) {
            throw Exception("UNAVAILABLE_TARGET : isoDep is null")
        }
        val context = third as Context?
        if (context != null) {
            val systemService = context.getSystemService("nfc") as NfcManager?
            if (systemService != null) {
                val defaultAdapter: NfcAdapter? = systemService.defaultAdapter
                if (defaultAdapter != null && defaultAdapter.isEnabled) {
                    // The label contains the command hex, so each distinct command is timed under
                    // its own name next to the overall cardTime label.
                    val s = "APDU[" + HexUtil.toHex(bs) + "]"
                    try {
                        UsageTracker.getInstance().start(s)
                        UsageTracker.getInstance().start("cardTime")
                        val response: ByteArray? = (second as IsoDep).transceive(bs)
                        if (response == null || response.size < 1) {
                            throw Exception(
                                "APDU_RARE_ERROR: tag was lost probably, because RAPDU is null or < 1 bytes long ("
                                        + HexUtil.toHex(response) + ") " + response
                            )
                        }
                        UsageTracker.getInstance().stop("cardTime")
                        UsageTracker.getInstance().stop(s)
                        return response
                    } catch (e: Exception) {
                        UsageTracker.getInstance().stop("cardTime")
                        UsageTracker.getInstance().stop(s)
                        throw Exception("UNAVAILABLE_TARGET OR CARD_LOST : " + e.message + " ")
                    }
                }
            }
        }
        // Reached when the context, the NFC service or the adapter is missing, or the adapter is
        // disabled.
        throw Exception("UNAVAILABLE_TARGET : NFC is not activated")
    }

    @Throws(Exception::class)
    override fun transceiveHex(s: String): ByteArray {
        // Converts the hex string to bytes and sends it through transceive, so the same checks and
        // exceptions apply.
        return transceive(HexUtil.fromHex(s))
    }

    /**
     * A null request logs code 5 and resolves at once to null. Otherwise the config load and the
     * client fetch start together, and the combined future completes with both results in that
     * order.
     */
    override fun then(obj: Any?): ListenableFuture {
        val request = obj as SearchRequest?
        val future: ListenableResult

        // A missing request resolves to an empty result
        if (request == null) {
            Diagnostics.instance.log(5)
            future = Futures.immediateFuture(null)
        } else {
            // The fetch gets the custom URL from second only when useCustomUrl is set, otherwise
            // null, and always runs on the Executor in first.
            val futures = arrayOf<ListenableFuture?>(
                ConfigLoader.loadConfig((third as ConfigHolder).loader),
                (third as ConfigHolder).loader.client.fetch(
                    if ((third as ConfigHolder).useCustomUrl) second as String? else null,
                    first as Executor?
                )
            )
            future = Futures.allAsList(Arrays.asList(*futures))
        }

        return future
    }

    override fun isReady(): Boolean {
        // Ready only when an IsoDep exists and is currently connected.
        val dep = second as IsoDep?
        return dep != null && dep.isConnected
    }

    /**
     * Rewinds first so that decoding starts at byte 0 even after header reads on the same stream.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val stream = (first as InputStreamRewinder).b as StreamReader
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    /**
     * Bitmap drawables are wrapped with the pool in first and passed to the transcoder in second,
     * and GIF drawables go to the transcoder in third. Any other drawable type, or a null
     * drawable, gives null.
     */
    override fun transformDrawable(o0: Resource, i1: Options): Resource? {
        val t = o0.get() as Drawable?
        if (t is BitmapDrawable) {
            return (second as Transcoder).transformDrawable(
                BitmapUtils.obtain(t.bitmap, first as BitmapPool?),
                i1
            )
        } else if (t is GifDrawable) {
            return (third as Transcoder).transformDrawable(o0, i1)
        }
        return null
    }

    /**
     * Raises the mark limit to the full buffer size while holding the reader's lock, so reset can
     * return to the mark over everything buffered so far.
     */
    override fun resetMark() {
        val q = (first as InputStreamRewinder).b as StreamReader
        synchronized(q) {
            q.markLimit = q.buf.size
        }
    }

    override fun release() {
    }

    /**
     * For kind 20, asks the creator chosen in the constructor for an instance of the class in
     * second. Any failure is rethrown as RuntimeException with the original as cause.
     */
    override fun produce(): Any? {
        when (kind) {
            20 -> {
                try {
                    return (first as InstanceCreator).newInstance(second as Class<*>?)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + (second as Class<*>?)
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                b80.B(first)
                throw NullPointerException()
            }
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        // Same rewind-then-read order as readData, but returns the detected image type.
        val parsers = third as List<*>?
        val stream = (first as InputStreamRewinder).b as StreamReader
        stream.reset()
        return ImageTypeReader.getType(second as ArrayPool?, stream, parsers)
    }

    /**
     * first maps each exact runtime class to its encoder and is handed to the writer together with
     * the map in second and the fallback encoder in third. A null object writes nothing, and a
     * class without its own entry throws EncodingException even if a superclass has one.
     */
    @Throws(IOException::class)
    fun encodeTo(outputStream: ByteArrayOutputStream, `object`: Any?) {
        val objectEncoder = first as Map<*, *>?
        val objectWriter = ObjectWriter(
            outputStream,
            objectEncoder,
            second as Map<*, *>?,
            third as ObjectEncoder?
        )
        if (`object` != null) {
            val objectEncoder2 = objectEncoder!![`object`.javaClass] as ObjectEncoder?
                ?: throw EncodingException("No encoder for " + `object`.javaClass)
            objectEncoder2.encode(`object`, objectWriter)
        }
    }

    /**
     * Sends a GET with 10-second connect and read timeouts and the headers from third, then reads
     * the UTF-8 body in 8192-char chunks. The stream and the connection are released in finally
     * even when an exception escapes. A non-HTTPS URL fails the cast, and getInputStream throws
     * for error status codes, so those surface as IOException.
     */
    @Throws(IOException::class)
    fun execute(): HttpResponse {
        var body: String? = null
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            val url = appendQuery(first as String, second as Map<*, *>)
            Diagnostics.instance.log(2)
            connection = URL(url).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((key, value) in third as Map<*, *>) {
                connection.addRequestProperty(key as String?, value as String?)
            }
            connection.connect()
            val responseCode = connection.responseCode
            stream = connection.inputStream
            if (stream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
            return HttpResponse(responseCode, body)
        } finally {
            stream?.close()
            connection?.disconnect()
        }
    }

    /**
     * Keys by canonical class name. Local and anonymous classes have none, so they are rejected
     * before the store is touched.
     */
    fun get(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    /**
     * A stored instance of the requested class is returned, after onRequery when the factory
     * supports it. Otherwise a new one is created with the key added to the extras. A factory
     * without the extras overload raises AbstractMethodError, and the class-only create is then
     * used instead.
     */
    fun get(modelClass: Class<*>, key: String): ViewModel {
        val store = first as ViewModelStore
        val viewModel = store.a[key] as ViewModel?
        if (modelClass.isInstance(viewModel)) {
            val factory = second as Factory?
            val requeryFactory = if (factory is OnRequeryFactory) factory else null
            if (requeryFactory != null) {
                requeryFactory.onRequery(viewModel!!)
            }
            return viewModel!!
        }
        val extras = MutableCreationExtras(third as CreationExtras)
        extras.set(ViewModelProvider.VIEW_MODEL_KEY, key)
        val created: ViewModel = try {
            (second as Factory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (second as Factory).create(modelClass)
        }
        // Anything already stored under the key, such as an instance of another class, is replaced
        // and gets onCleared.
        val previous = (first as ViewModelStore).a.put(key, created) as ViewModel?
        previous?.onCleared()
        return created
    }

    override fun toString(): String {
        // Kind 0 prints the job handle and kind 8 prints "{}"; every other kind uses the default
        // Object text.
        return when (kind) {
            0 -> (first as JobHandle).toString()
            8 -> "{}"
            else -> super.toString()
        }
    }

    /**
     * Returns null when the provider is disabled, and also when any exception is thrown, such as a
     * missing location permission.
     */
    fun getLastLocation(provider: String): Location? {
        val lastLocation: Location?
        try {
            lastLocation = if ((second as LocationManager).isProviderEnabled(provider)) {
                (second as LocationManager).getLastKnownLocation(provider)
            } else {
                return null
            }
        } catch (ex: Exception) {
            return null
        }

        return lastLocation
    }

    /** True when the captured value has changed here or in any parent holder. */
    fun isTrafficLooper(): Boolean {
        // Compares by reference, so an equal but distinct object counts as a change. The recursion
        // returns false only if every holder up to the root still holds its original value.
        if ((first as LiveValue).value === second) {
            if (third == null || !(third as TaggedHolder).isTrafficLooper()) {
                return false
            }
        }
        return true
    }

    fun isActive(): Boolean {
        // Only meaningful when first holds a JobHandle.
        return (first as JobHandle).isActive()
    }

    /** Measures a widget through the callback, fixing ratio-driven dimensions first. */
    fun measure(strategy: Int, widget: ConstraintWidget, measurer: MeasurerCallback): Boolean {
        // The single MeasureState in second is overwritten on every call, so its values hold only
        // until the next measure call.
        val state = second as MeasureState
        val behaviors = widget.dimensionBehaviors
        state.horizontalBehavior = behaviors[0]
        state.verticalBehavior = behaviors[1]
        state.horizontalDimension = widget.getWidth()
        (second as MeasureState).verticalDimension = widget.getHeight()
        val current = second as MeasureState
        current.measuredNeedsSolverPass = false
        current.measureStrategy = strategy
        val horizontalBehavior = current.horizontalBehavior
        val matchConstraint = DimensionBehavior.MATCH_CONSTRAINT
        val horizontalMatch = horizontalBehavior == matchConstraint
        val verticalMatch = current.verticalBehavior == matchConstraint
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.matchConstraintDefaults
        // A MATCH_CONSTRAINT side with a positive ratio and match default 4 is passed to the
        // measurer as FIXED. Example: a ratio of 1.5 with a horizontal default of 4 fixes only the
        // horizontal side.
        if (horizontalRatio && matchDefaults[0] == 4) {
            current.horizontalBehavior = DimensionBehavior.FIXED
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            current.verticalBehavior = DimensionBehavior.FIXED
        }
        // The measurer fills the measured fields, which are then copied back onto the widget.
        measurer.measure(widget, current)
        widget.setWidth((second as MeasureState).measuredWidth)
        widget.setHeight((second as MeasureState).measuredHeight)
        val measured = second as MeasureState
        widget.hasBaseline = measured.measuredHasBaseline
        widget.setBaselineDistance(measured.measuredBaseline)
        val finished = second as MeasureState
        // The strategy is cleared after each call. The return value tells the caller whether the
        // measurer asked for another solver pass.
        finished.measureStrategy = 0
        return finished.measuredNeedsSolverPass
    }

    /**
     * Loops until a 2xx response, a 304, a non-retryable error or an exhausted retry policy. A
     * cached entry adds If-None-Match from its ETag and, when lastModified is positive,
     * If-Modified-Since in GMT HTTP date format.
     */
    fun performRequest(request: Request): NetworkResponse {
        val requestStart = SystemClock.elapsedRealtime()
        while (true) {
            Collections.emptyList<Any>()
            var httpResponse: HttpResponseData? = null
            var data: ByteArray? = null
            val error: IOException = try {
                val cacheEntry = request.cacheEntry
                val headers: Map<String, String>
                if (cacheEntry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val conditionalHeaders = HashMap<String, String>()
                    val etag = cacheEntry.etag
                    if (etag != null) {
                        conditionalHeaders["If-None-Match"] = etag
                    }
                    val lastModified = cacheEntry.lastModified
                    if (lastModified > 0L) {
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        conditionalHeaders["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    headers = conditionalHeaders
                }
                val response = (second as HttpStack).executeRequest(request, headers)
                httpResponse = response
                val statusCode = response.statusCode
                val responseHeaders = response.getHeaders()
                // A 304 returns straight away from the cached metadata without reading any body.
                if (statusCode == 304) {
                    return HttpHelper.notModifiedResponse(
                        request, SystemClock.elapsedRealtime() - requestStart, responseHeaders
                    )
                }
                val content = response.getContent()
                data = if (content != null) {
                    HttpHelper.inputStreamToBytes(content, response.contentLength, third as ByteArrayPool?)
                } else {
                    ByteArray(0)
                }
                HttpHelper.logSlowRequests(SystemClock.elapsedRealtime() - requestStart, request, data, statusCode)
                // A non-2xx status is thrown as IOException, so it is classified below with
                // httpResponse and data already set.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                return NetworkResponse(
                    statusCode, data, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders
                )
            } catch (e: IOException) {
                e
            }

            val retryInfo: ErrorPair
            // Timeouts, 401 and 403 responses, and responses with no body read are retried.
            // Malformed URLs, a missing response, other 4xx codes (ClientError) and all remaining
            // codes (ServerError) are thrown at once.
            if (error is SocketTimeoutException) {
                retryInfo = ErrorPair("socket", TimeoutError())
            } else {
                val badUrl = error is MalformedURLException
                val url = request.url
                if (badUrl) {
                    throw RuntimeException("Bad URL $url", error)
                }
                if (httpResponse == null) {
                    throw NoConnectionError(error)
                }
                val statusCode = httpResponse.statusCode
                VolleyLog.error("Unexpected response code %d for %s", statusCode, url)
                if (data != null) {
                    val responseHeaders = httpResponse.getHeaders()
                    val networkResponse = NetworkResponse(
                        statusCode, data, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders
                    )
                    if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                            throw ClientError(networkResponse)
                        }
                        throw ServerError(networkResponse)
                    }
                    retryInfo = ErrorPair("auth", AuthFailureError(networkResponse))
                } else {
                    retryInfo = ErrorPair("network", NetworkError())
                }
            }

            // The count is incremented and the timeout grown before the limit check. Example:
            // timeout 2500 and multiplier 1.0 give 5000, and with maxRetries 1 the first failure
            // retries while the second gives up. Retries follow immediately with no wait.
            val retryPolicy = request.retryPolicy
            val timeout = retryPolicy.timeoutMs
            try {
                val volleyError = retryInfo.error as VolleyError
                val retryCount = ++retryPolicy.retryCount
                retryPolicy.timeoutMs = (timeout * retryPolicy.backoffMultiplier).toInt() + timeout
                if (retryCount > retryPolicy.maxRetries) {
                    throw volleyError
                }
            } catch (e: VolleyError) {
                // The marker records the timeout from before it was grown.
                request.addMarker(String.format("%s-timeout-giveup [timeout=%s]", retryInfo.reason as String?, timeout))
                throw e
            }
            request.addMarker(String.format("%s-retry [timeout=%s]", retryInfo.reason as String?, timeout))
        }
    }

    /**
     * Writes the same index in all three parallel arrays; an index outside the length given at
     * construction throws ArrayIndexOutOfBoundsException.
     */
    fun setRow(i: Int, ints: IntArray?, fallbackInts: IntArray?, strings: Array<String>?) {
        (first as Array<Array<String>?>)[i] = strings
        (second as Array<IntArray?>)[i] = ints
        (third as Array<IntArray?>)[i] = fallbackInts
    }
}
