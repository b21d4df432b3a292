/*
 * Immutable event that carries a single position value and nothing else.
 */
package com.garrilix.common.bean.walk

class GuideTouchEvent(val position: Int) {
}
