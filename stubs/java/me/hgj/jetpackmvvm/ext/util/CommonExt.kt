// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

/** The context's LayoutInflater, or null when the context provides none. */
val Context.layoutInflater: LayoutInflater?
    @JvmName("layoutInflaterOf")
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater

/** The context's LayoutInflater, or null when the context provides none. */
fun Context.getLayoutInflater(): LayoutInflater? = layoutInflater
