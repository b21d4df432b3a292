// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The view-model class named as the first type argument of [obj]'s generic superclass, e.g.
 * `MyFragment : BaseVmDbFragment<MyViewModel, MyBinding>` gives `MyViewModel::class.java`.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM = typeArgumentClass(obj.javaClass, 0) as VM

/**
 * The class given as type argument [index] of the nearest generic superclass of [clazz] that
 * names a concrete class there (walking up past generic intermediate bases).
 */
fun typeArgumentClass(clazz: Class<*>, index: Int): Class<*> {
    // JetpackMvvm's getVmClazz reads only the direct superclass's first type argument; this also
    // climbs past bases naming no class.
    var current: Class<*>? = clazz
    while (current != null && current != Any::class.java) {
        val superType: Type? = current.genericSuperclass
        if (superType is ParameterizedType) {
            val argument = superType.actualTypeArguments.getOrNull(index)
            when (argument) {
                is Class<*> -> return argument
                is ParameterizedType -> (argument.rawType as? Class<*>)?.let { return it }
            }
        }
        current = current.superclass
    }
    throw IllegalStateException("${clazz.name} names no class as type argument $index")
}
