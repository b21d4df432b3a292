/*
 * Empty view model that only fills RichManFragment's base-class type parameter.
 */
package com.garrilix.cddn.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RichManViewModel : BaseViewModel() {
}
