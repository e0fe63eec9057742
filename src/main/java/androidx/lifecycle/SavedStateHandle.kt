package androidx.lifecycle

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Key-value state that can be written into a saved-state [Bundle] and restored from it.
 * Only values whose type is listed in [g] are accepted.
 */
class SavedStateHandle {

    /**
     * Values saved into the bundle, kept in insertion order so keys and values come out in the
     * order they were first put.
     */
    val a: LinkedHashMap<String, Any?>

    /**
     * Each entry's a() result is written back under its key by the companion's a() before every
     * save.
     */
    val b = LinkedHashMap<String, i6.f_2>()
    val liveDatas = LinkedHashMap<String, Any>()
    val flows = LinkedHashMap<String, kotlinx.coroutines.flow.MutableStateFlow<Any?>>()
    val e: u1_2

    /**
     * Creates a handle with the `initialState`.
     */
    constructor(initialState: HashMap<String, Any?>) {
        a = LinkedHashMap()
        e = u1_2(this, 0)
        // The incoming map's entries are copied, so later changes to initialState do not reach
        // this handle.
        a.putAll(initialState)
    }

    /**
     * Creates an empty handle.
     */
    constructor() {
        a = LinkedHashMap()
        e = u1_2(this, 1)
    }

    /**
     * Sets a new value for the object associated to the `key` and forwards it to
     * the live data and flow registered for that key, if any.
     */
    fun b(value: Any?, key: String) {
        value?.let {
            // Null is always accepted. A non-null value must be an instance of one of the classes
            // in g, otherwise the call throws and nothing is stored or forwarded.
            if (g.none { (it.isInstance(value)) }) {
                throw IllegalArgumentException(
                    "Can't put value with type ${value.javaClass} into saved state"
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        val savedStateMutableValue = liveDatas[key] as? SavingStateLiveData<Any?>
        // The map is written directly only when no live data is registered for the key. Otherwise
        // the value is handed to that live data instead.
        if (savedStateMutableValue == null) {
            a[key] = value
        } else {
            savedStateMutableValue.k(value)
        }

        // A registered flow receives the value whether or not a live data exists for the key.
        flows[key]?.let {
            @Suppress("UNCHECKED_CAST")
            (it as lm.r1_2<Any?>).i(value)
        }
    }

    companion object {

        /**
         * Refreshes the values of all registered providers and writes every key with its
         * value into a bundle under "keys" and "values".
         */
        @JvmStatic
        fun a(handle: SavedStateHandle): Bundle {
            // Iterates over a copy of b, so changes to b during a provider call do not disturb the
            // loop.
            for (entry in handle.b.toMap().entries) {
                // Goes through b(), so a provider value of an unsupported type throws here and
                // aborts the save.
                handle.b(entry.value.a(), entry.key)
            }
            // keys and value are parallel lists: the same index pairs a key with its value. For
            // example, {x=1, y=null} gives [x, y] and [1, null], and null values are kept.
            val keys = ArrayList<String>(handle.a.keys.size)
            val value = ArrayList<Any?>(handle.a.size)
            for ((k, v) in handle.a) {
                keys.add(k)
                value.add(v)
            }

            return jf.e_2.w(
                "keys" to keys,
                "values" to value
            )
        }

        /**
         * Types accepted by b(). A value passes if it is an instance of any entry, including
         * subclasses and implementers.
         */
        @JvmField
        val g = arrayOf(
            Boolean::class.java,
            BooleanArray::class.java,
            Double::class.java,
            DoubleArray::class.java,
            Int::class.java,
            IntArray::class.java,
            Long::class.java,
            LongArray::class.java,
            String::class.java,
            Array<String>::class.java,
            Binder::class.java,
            Bundle::class.java,
            Byte::class.java,
            ByteArray::class.java,
            Char::class.java,
            CharArray::class.java,
            CharSequence::class.java,
            Array<CharSequence>::class.java,
            ArrayList::class.java,
            Float::class.java,
            FloatArray::class.java,
            Parcelable::class.java,
            Array<Parcelable>::class.java,
            Serializable::class.java,
            Short::class.java,
            ShortArray::class.java,
            SparseArray::class.java,
            Size::class.java,
            SizeF::class.java
        )
    }
}
