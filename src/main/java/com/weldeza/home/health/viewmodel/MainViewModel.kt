package com.weldeza.home.health.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of activity_tool_hw_main. Its binding keeps no observable state of it.
 */
class MainViewModel : BaseViewModel()
