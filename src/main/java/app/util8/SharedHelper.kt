/*
 * Combines several unrelated roles in one class, chosen by the constructor and recorded in state:
 * 0 a Volley result or error, 1 a Glide registry builder, 2 and 6 cache-entry editors over va and
 * hn caches, 3 a connectivity monitor, 4 a remote call, 5 per-UserMetadata state and 7 an RFC 3211
 * key wrapper. The fields source, payload and holder take a different type in each role and are
 * cast on every use, so each method assumes they came from its matching constructor. The meaning
 * of flag changes the same way: committed, network present, building, or wrapping mode.
 */
package app.util8

import android.net.ConnectivityManager
import android.os.Trace
import android.util.Log
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.android.volley.VolleyError
import java.io.File
import java.io.FileNotFoundException
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import nf.t_2
import org.bouncycastle.crypto.InvalidCipherTextException
import org.bouncycastle.crypto.Wrapper
import org.json.JSONObject
import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener
import pb.v_2
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.crypto.params.ParametersWithRandom
import okio.Sink
import com.google.android.gms.common.api.internal.RemoteCall

/**
 * Shared holder whose fields are interpreted according to [state].
 */
class SharedHelper : wb.j_2<Any>, v_2, RemoteCall<Any, Any>, Wrapper {

    /**
     * Set by each constructor; only commit and abort branch on it, and the other methods rely on
     * their casts.
     */
    var state = 0
    var source: Any? = null
    var payload: Any? = null
    var flag = false
    val holder: Any?

    constructor(source: nf.e_2, payload: ye.m_2, holder: nf.h_2) {
        state = 4
        this.source = source
        flag = true
        this.payload = payload
        this.holder = holder
    }

    override fun accept(o: Any, o1: Any) {
        val client = o as t_2
        val task = o1 as bg.j_2
        val key: ye.k_2?
        val isSet: Boolean
        // The key and flag are read and the payload's b and c cleared under this object's lock, so
        // the key is handed over once; a later accept sees null and calls b(false) on the task
        // without reaching the holder.
        synchronized(this) {
            key = (payload as ye.m_2).c
            isSet = flag
            val listenerHolder = payload as ye.m_2
            listenerHolder.b = null
            listenerHolder.c = null
        }

        if (key == null) {
            task.b(false)
            return
        }
        (holder as nf.h_2).a(client, key, isSet, task)
    }

    @Synchronized
    fun getFactory(): ye.m_2 = payload as ye.m_2

    constructor(supplier: com.google.android.gms.common.h_2, listener: ConnectivityListener) {
        // State 3: source is a network callback built around this object, payload yields the
        // ConnectivityManager and holder keeps the listener.
        state = 3
        source = c7.h_2(this, 1)
        payload = supplier
        holder = listener
    }

    override fun c(): Boolean {
        // flag records whether a network was already active before registering; a RuntimeException
        // from registration makes c return false instead of propagating.
        flag = ((payload as wb.j_2<*>).get() as ConnectivityManager).activeNetwork != null
        return try {
            ((payload as wb.j_2<*>).get() as ConnectivityManager)
                .registerDefaultNetworkCallback(source as ConnectivityManager.NetworkCallback)
            true
        } catch (e: RuntimeException) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN)
            false
        }
    }

    override fun d() {
        ((payload as wb.j_2<*>).get() as ConnectivityManager)
            .unregisterNetworkCallback(source as ConnectivityManager.NetworkCallback)
    }

    constructor(owner: UserMetadata, internal: Boolean) {
        // State 5: payload starts as an empty AtomicReference, the holder's mark starts false, and
        // internal picks a vi.e_2 capacity of 8192 rather than 1024.
        state = 5
        source = owner
        payload = AtomicReference<Any?>(null)
        flag = internal
        val keys = vi.e_2(if (internal) 8192 else 1024)
        holder = AtomicMarkableReference(keys, false)
    }

    constructor(cache: va.d_2, entry: va.c_2, i: Int) : this(cache, entry) {
        state = 2
    }

    fun commit() {
        when (state) {
            2 -> {
                va.d_2.a(source as va.d_2, this, true)
                flag = true
            }
            else -> {
                // In the hn branch, check(!flag) makes a second commit or abort throw; cache.b
                // runs only while this is still the entry's g, and flag is set either way.
                val cache = source as hn.m_2
                synchronized(cache) {
                    check(!flag)
                    if ((holder as hn.j_2).g == this) {
                        cache.b(this, true)
                    }
                    flag = true
                }
            }
        }
    }

    fun abort() {
        when (state) {
            // Unlike commit, the state 2 abort leaves flag unchanged.
            2 -> va.d_2.a(source as va.d_2, this, false)
            else -> {
                val cache = source as hn.m_2
                synchronized(cache) {
                    check(!flag)
                    if ((holder as hn.j_2).g == this) {
                        cache.b(this, false)
                    }
                    flag = true
                }
            }
        }
    }

    fun getFile(): File {
        // Throws unless this is still the entry's f; for an entry whose e is false it marks slot 0
        // of payload, and it creates directory a on every call.
        synchronized(source as va.d_2) {
            val entry = holder as va.c_2
            if (entry.f !== this) throw IllegalStateException()
            if (!entry.e) (payload as BooleanArray)[0] = true
            val f = entry.d[0]
            (source as va.d_2).a.mkdirs()
            return f
        }
    }

    constructor(cache: hn.m_2, entry: hn.j_2) {
        state = 6
        source = cache
        holder = entry
        payload = if (entry.e) null else BooleanArray(2)
    }

    fun newSink(index: Int): un.q0_2 {
        val cache = source as hn.m_2
        // After commit or abort this throws; if this editor is no longer g, or the file cannot be
        // opened, un.h_2() is returned instead of a sink on d[index].
        synchronized(cache) {
            check(!flag)
            if ((holder as hn.j_2).g == this) {
                if (!(holder as hn.j_2).e) {
                    (payload as BooleanArray?)!![index] = true
                }
                val dirtyFile = (holder as hn.j_2).d[index]
                val sink: Sink
                try {
                    sink = (cache.a as nn.a_2).e(dirtyFile)
                } catch (_: FileNotFoundException) {
                    return un.h_2()
                }
                // The sink's callback runs detach while holding the cache lock, which detach
                // itself does not take.
                return hn.n_2(sink) { synchronized(cache) { detach() } }
            }
            return un.h_2()
        }
    }

    fun detach() {
        // Acts only while this is still the entry's g: with cache.l set it aborts through b(this,
        // false), otherwise it sets the entry's f.
        if ((holder as hn.j_2).g == this) {
            val cache = source as hn.m_2
            if (cache.l) {
                cache.b(this, false)
            } else {
                (holder as hn.j_2).f = true
            }
        }
    }

    override fun get(): Any {
        // flag is true only during the build, so a nested get throws; the finally block clears it
        // and ends the trace section even when the build fails, so a later get can retry.
        if (flag) {
            throw IllegalStateException(
                "Recursive Registry initialization! In your AppGlideModule and"
                        + " LibraryGlideModules, Make sure you're using the provided"
                        + " Registry rather calling glide.getRegistry()!")
        }

        Trace.beginSection("Glide registry")
        flag = true
        try {
            return com.bumptech.glide.l_2.a(
                holder as com.bumptech.glide.c_2,
                payload as List<Nothing>,
                source as qb.a_2
            )
        } finally {
            flag = false
            Trace.endSection()
        }
    }

    override fun init(forWrapping: Boolean, params: org.bouncycastle.crypto.h_2) {
        // true selects wrapping, which a requires and b rejects. Plain params must be
        // ParametersWithIV themselves; when unwrapping with them, source keeps its previous value.
        flag = forWrapping
        if (params is ParametersWithRandom) {
            source = params.a
            val inner = params.b
            if (inner !is ParametersWithIV) throw IllegalArgumentException("RFC3211Wrap requires an IV")
            payload = inner
        } else {
            if (forWrapping) {
                // A random source is created only for wrapping; ParametersWithRandom params carry both the random
                // source and the IV.
                source = org.bouncycastle.crypto.k_2.a()
            }
            if (params !is ParametersWithIV) throw IllegalArgumentException("RFC3211Wrap requires an IV")
            payload = params
        }
    }

    // RFC 3211 key wrap: length byte, three check bytes, key, random padding, encrypted twice
    override fun a(input: ByteArray, inLen: Int): ByteArray {
        if (!flag) throw IllegalStateException("not set for wrapping")
        if (inLen > 255 || inLen < 0) throw IllegalArgumentException("input must be from 0 to 255 bytes")
        (holder as lp.c_2).init(true, payload as ParametersWithIV)
        val len = (holder as lp.c_2).e.b()
        val wrapBytes = inLen + 4
        // Output is at least two blocks, otherwise rounded up to whole blocks: with 8-byte blocks
        // a 16-byte key gives wrapBytes 20, so pad is (20 / 8 + 1) * 8 = 24; a 5-byte key gives 9,
        // so pad stays 16.
        var pad = 2 * len
        if (wrapBytes >= pad) {
            pad = if (wrapBytes % len == 0) wrapBytes else (wrapBytes / len + 1) * len
        }
        val wrappedKey = ByteArray(pad)
        wrappedKey[0] = inLen.toByte()
        System.arraycopy(input, 0, wrappedKey, 4, inLen)
        val padLen = wrappedKey.size - wrapBytes
        val padding = ByteArray(padLen)
        (source as SecureRandom).nextBytes(padding)
        System.arraycopy(padding, 0, wrappedKey, wrapBytes, padLen)
        // Bytes 1 to 3 invert key bytes 0 to 2, stored at positions 4 to 6; for keys shorter than
        // three bytes they invert random padding.
        wrappedKey[1] = wrappedKey[4].toInt().inv().toByte()
        wrappedKey[2] = wrappedKey[5].toInt().inv().toByte()
        wrappedKey[3] = wrappedKey[6].toInt().inv().toByte()
        // Both passes cover every block in place, with no re-initialisation between them.
        var i = 0
        while (i < wrappedKey.size) {
            (holder as lp.c_2).a(i, i, wrappedKey, wrappedKey)
            i += len
        }
        var j = 0
        while (j < wrappedKey.size) {
            (holder as lp.c_2).a(j, j, wrappedKey, wrappedKey)
            j += len
        }
        return wrappedKey
    }

    @Throws(InvalidCipherTextException::class)
    override fun b(input: ByteArray, inLen: Int): ByteArray {
        if (flag) throw IllegalStateException("not set for unwrapping")
        val len = (holder as lp.c_2).e.b()
        if (inLen < 2 * len) throw InvalidCipherTextException("input too short")
        val wrappedKey = ByteArray(inLen)
        val iv = ByteArray(len)
        System.arraycopy(input, 0, wrappedKey, 0, inLen)
        System.arraycopy(input, 0, iv, 0, len)
        (holder as lp.c_2).init(false, ParametersWithIV((payload as ParametersWithIV).b, iv, 0, len))
        // Blocks from index len onward use the input's first block as IV; the last block of that
        // result then becomes the IV for block 0, and a final pass runs over all blocks with the
        // stored IV.
        var i = len
        while (i < inLen) {
            (holder as lp.c_2).a(i, i, wrappedKey, wrappedKey)
            i += len
        }
        System.arraycopy(wrappedKey, inLen - len, iv, 0, len)
        (holder as lp.c_2).init(false, ParametersWithIV((payload as ParametersWithIV).b, iv, 0, len))
        (holder as lp.c_2).a(0, 0, wrappedKey, wrappedKey)
        (holder as lp.c_2).init(false, payload as ParametersWithIV)
        i = 0
        while (i < inLen) {
            (holder as lp.c_2).a(i, i, wrappedKey, wrappedKey)
            i += len
        }
        // Read unsigned, 0 to 255; when it exceeds inLen - 4, only inLen - 4 bytes are copied so
        // the copy stays in bounds, and the failure is raised after the check bytes are compared.
        val keyLength = wrappedKey[0].toInt() and 0xff
        val invalidLen = if (keyLength > inLen - 4) 1 else 0
        val extractedKey = if (invalidLen != 0) ByteArray(inLen - 4) else ByteArray(keyLength)
        System.arraycopy(wrappedKey, 4, extractedKey, 0, extractedKey.size)
        // bytes 1..3 must hold the inverted first three key bytes
        var nonEqual = 0
        for (k in 0 until 3) {
            // Mismatches are ORed so all three bytes are compared; a key byte 0x3C needs check
            // byte 0xC3 to give zero.
            nonEqual = nonEqual or (wrappedKey[k + 4].toInt() xor wrappedKey[k + 1].toInt().inv())
        }
        gr.a_2.a(wrappedKey)
        if ((if (nonEqual != 0) 1 else 0) or invalidLen != 0) {
            throw InvalidCipherTextException("wrapped key corrupted")
        }
        return extractedKey
    }

    override fun getAlgorithmName(): String {
        return (holder as lp.c_2).e.algorithmName + "/RFC3211Wrap"
    }

    constructor(engine: org.bouncycastle.crypto.d_2) {
        state = 7
        holder = lp.c_2(engine)
    }

    constructor(result: JSONObject, cacheEntry: CacheEntry) {
        state = 0
        flag = false
        holder = result
        payload = cacheEntry
        source = null
    }

    constructor(error: VolleyError) {
        state = 0
        flag = false
        holder = null
        payload = null
        // A success leaves source null, so a non-null source marks the error form of state 0.
        source = error
    }

    constructor(glide: com.bumptech.glide.c_2, modules: List<*>, annotationModule: qb.a_2) {
        state = 1
        holder = glide
        payload = modules
        source = annotationModule
    }

    constructor(cache: va.d_2, entry: va.c_2) {
        state = 2
        source = cache
        holder = entry
        // Null when entry.e is true, otherwise cache.g flags, of which getFile marks slot 0.
        payload = if (entry.e) null else BooleanArray(cache.g)
    }
}
