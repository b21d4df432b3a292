// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.typeArgumentClass

/**
 * Fragment base with data binding: [mDatabind] is inflated from [layoutId], or, when layoutId is
 * 0, through the static `inflate(LayoutInflater, ViewGroup, boolean)` of the binding class named
 * as the second type argument. The binding observes the fragment's view lifecycle.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mDatabind: DB

    override fun layoutId(): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val id = layoutId()
        mDatabind = if (id != 0) {
            DataBindingUtil.inflate(inflater, id, container, false)
        } else {
            val bindingClass = typeArgumentClass(javaClass, 1)
            val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            inflate.invoke(null, inflater, container, false) as DB
        }
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }
}
