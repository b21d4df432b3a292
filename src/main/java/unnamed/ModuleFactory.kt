package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Factory that builds the AdapterModule for a given BaseQuickAdapter.
 */
interface ModuleFactory {
    fun createModule(adapter: BaseQuickAdapter<*, *>): AdapterModule
}
