package com.garrilix.common.network

/** A page that can load its content again, e.g. after its error page was tapped. */
interface RetryCallback : RetryListener
