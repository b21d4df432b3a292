/*
 * Builds one instance lazily from the argument of the first call, with a double-checked lock on
 * this; later arguments are ignored, and the creator is released after it runs.
 */
package com.garrilix.common.utils

/**
 * 带外部参数的单例创建
 */
open class ArgLazy<T,A>(creator:(arg:A)->T) {
    private var creator : ((arg: A) -> T)? = creator
    @Volatile  //@Volatile 变量在读之前，会从内存中（而非缓存）读最新值; 变量在写之后，会不等写缓存，立即刷新至内存。
    private var value: T? = null
    operator fun get(arg:A): T {
        value?.let { return it }
        return synchronized(this){
            var result = value
            if (result == null){
                result = creator!!.invoke(arg)
                value = result
                creator =null
            }
            result as T
        }
    }

    fun getInstance(arg: A): T = get(arg)
}
