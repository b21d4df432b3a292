@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.random.Random

open class RandomProvider : SuppressAddingHelper() {
    /**
     * Returns a new PlatformThreadLocalRandom on each call.
     */
    override fun defaultPlatformRandom(): Random {
        return kotlin.random.jdk8.PlatformThreadLocalRandom()
    }

}
