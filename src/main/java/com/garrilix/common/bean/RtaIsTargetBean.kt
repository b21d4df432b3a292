package com.garrilix.common.bean

/**
 * Reply of the RTA target check; the home presenter only receives it.
 */
class RtaIsTargetBean
