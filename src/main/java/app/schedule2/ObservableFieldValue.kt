package app.schedule2

import androidx.databinding.ObservableField

/**
 * An ObservableField's value under the name the lines and stops view models read and write it by
 * (as a LiveData's): get() and set(), which notifies the bound views.
 */
var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)

/** [value]'s setter as a function, for the callers that hand it on as a reference. */
@JvmName("setFieldValue")
fun <T> ObservableField<T>.setValue(value: T?) = set(value)
