// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.typeArgumentClass

/**
 * Activity base with data binding: [mDatabind] is bound from [layoutId], or, when layoutId is 0,
 * inflated through the static `inflate(LayoutInflater)` of the binding class named as the second
 * type argument. Bindings get this activity as lifecycle owner.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun layoutId(): Int = 0

    override fun setContentLayout(layoutId: Int) {
        mDatabind = DataBindingUtil.setContentView(this, layoutId)
        mDatabind.lifecycleOwner = this
    }

    @Suppress("UNCHECKED_CAST")
    override fun createContentView(savedInstanceState: Bundle?): View {
        val bindingClass = typeArgumentClass(javaClass, 1)
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        mDatabind = inflate.invoke(null, layoutInflater) as DB
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
