package com.garrilix.common.bean

/**
 * Reply of the red envelope rain coin update; the screen only waits for it before showing the
 * result dialog.
 */
class RedUpdateInfoBean
