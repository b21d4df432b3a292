/*
 * Stores the assigned value only in a WeakReference; null clears it, and each read asks the
 * reference again, so a read can become null whenever the value has no other strong holders.
 */
package com.garrilix.common.reference

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds its value weakly: the property reads null once the value has been
 * collected, so a long-lived helper never keeps a screen alive.
 */
class KWeakReference<T> : ReadWriteProperty<Any?, T?> {
    private var ref: WeakReference<T>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        ref = if (value == null) null else WeakReference(value)
    }
}
