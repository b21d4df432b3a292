package com.garrilix.common.app

/** The process-wide [AppViewModel] (the one [AppKT] holds). */
val appViewModel: AppViewModel
    get() = AppKT.getViewModel()
