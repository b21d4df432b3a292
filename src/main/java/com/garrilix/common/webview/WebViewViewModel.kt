package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The view model of the web screens; they keep their page state in the web view itself. */
class WebViewViewModel : BaseViewModel()
